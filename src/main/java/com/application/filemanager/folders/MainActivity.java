package com.application.filemanager.folders;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;

/** Placeholder so that other areas compile; its owner writes the screen. */
public class MainActivity extends AppCompatActivity {
    public static int apiLevel = android.os.Build.VERSION.SDK_INT;

    public File getCurrentDirectory() {
        return null;
    }

    public void openDirectory(String path) {
    }
}
