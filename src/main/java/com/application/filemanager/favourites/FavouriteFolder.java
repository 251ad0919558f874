package com.application.filemanager.favourites;

import java.io.File;

import app.files.model.FileItem;

/**
 * A folder kept in the favourites table (one row: path and label); shown in the drawer, where a
 * tap opens it in the folder browser.
 */
public class FavouriteFolder extends FileItem {
    public String path;
    public String label;

    /**
     * Empty constructor, for a folder built field by field from a row.
     */
    public FavouriteFolder() {
    }

    public FavouriteFolder(String path, String label) {
        this.path = path;
        this.label = label;
    }

    public FavouriteFolder(File file, String label) {
        this(file.getAbsolutePath(), label);
    }

    @Override
    public File getFile() {
        return new File(path);
    }

    /**
     * A path that is now a file, or is gone, counts as missing.
     */
    public boolean exists() {
        return getFile().isDirectory();
    }

    @Override
    public String toString() {
        // Shown as its label wherever a list calls toString.
        return label;
    }
}
