#!/usr/bin/env bash
# Starts the app in its host, Robolectric: builds, lets Robolectric create App from the manifest,
# starts the manifest's launcher activity and prints what the first screen shows. On x86_64, where
# Robolectric's native graphics run, it also saves a picture of the screen to target/screen.png.
cd "$(dirname "$0")/.."
mode=LEGACY
if [ "$(uname -m)" = x86_64 ]; then mode=NATIVE; fi
mvn -q test -Dtest=AppStartTest -Drobolectric.graphicsMode=$mode 2>&1 | grep -E "^(First screen|Picture)|ERROR|FAIL"
exit "${PIPESTATUS[0]}"
