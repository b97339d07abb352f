#!/usr/bin/env bash
# Build step (Maven's generate-sources): unpacks the AARs that Maven copied to target/aars, puts
# their classes on the class paths, and runs aapt once over the app's and the libraries'
# resources. That one run makes R for every package, so all R classes hold the same ids, and the
# resources file that Robolectric loads through com/android/tools/test_config.properties.
set -euo pipefail
target=$1 gen=$2
root=$(cd "$(dirname "$0")/.." && pwd)
fw=/usr/share/android-framework-res/framework-res.apk
if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f $fw ]; then
  echo "aapt, unzip or framework-res is missing: apt-get install -y aapt android-framework-res unzip" >&2
  exit 1
fi
mkdir -p "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res=() packages=com.ralrefen.openlauncher.core
for aar in "$target"/aars/all/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/unpacked/$name
  rm -rf "$dir"
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  out=$target/test-classes
  if [ -f "$target/aars/main/$name.aar" ]; then out=$target/classes; fi
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qqo "$jar" -x 'META-INF/*' -d "$out"; fi
  done
  if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
  if [ -s "$dir/R.txt" ]; then
    packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" -I $fw \
  -S "$root/src/main/res" "${res[@]}" -A "$root/src/main/assets" \
  --custom-package com.ios.iphone.ios13.launcherios14 --extra-packages "$packages" \
  -J "$gen" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.ios.iphone.ios13.launcherios14
PROPS
