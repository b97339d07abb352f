package com.ralrefen.openlauncher.activity.settings;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A settings sub-screen. It has no content yet; its title is its label in the manifest.
 */
public class SettingsHomeBar extends AppCompatActivity {
}
