package com.application.filemanager.folders;

import androidx.appcompat.app.AppCompatActivity;

/** Placeholder so that other areas compile; its owner writes the screen. */
public class DashboardActivity extends AppCompatActivity {
}
