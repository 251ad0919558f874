package com.application.filemanager.custom.systembackup;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that other areas compile; its owner writes the screen. */
public class AllBackupActivity extends AppCompatActivity {
}
