package com.application;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.mediabrowser.MediaItem;

/** Placeholder so that other areas compile; its owner writes the screen. */
public class FolderDetailsActivity extends AppCompatActivity {
    public boolean shouldSetResult;
    public List<MediaItem> folderFiles;
    public String folderPath;
}
