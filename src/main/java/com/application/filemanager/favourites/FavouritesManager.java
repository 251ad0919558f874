/*
 * Reads the favourite folders stored in a FavouriteFolderDatabase and returns only those whose
 * exists() check passes, and keeps a list of change listeners in which each listener appears at
 * most once.
 */
package com.application.filemanager.favourites;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.files.favourites.FavouriteFolderDatabase;

/**
 * The favourite folders kept in FavouriteFolderDatabase, and the screens that show them.
 */
public class FavouritesManager {

    public interface FavouritesListener {
        void onFavouritesChanged(FavouritesManager manager);
    }

    private final FavouriteFolderDatabase database;
    /**
     * Kept in registration order; contains() compares by equals, so adding the same listener twice
     * leaves one entry.
     */
    private final List<FavouritesListener> listeners = new ArrayList<>();

    public FavouritesManager(Context context) {
        database = new FavouriteFolderDatabase(context);
    }

    /** The stored folders that still exist on the storage. */
    public List<FavouriteFolder> getFolders() {
        // A new list is built on every call, so a folder gone from storage is left out without
        // being removed from the database.
        List<FavouriteFolder> folders = new ArrayList<>();
        for (FavouriteFolder folder : database.selectAll(FavouriteFolder.class)) {
            if (folder.exists()) {
                folders.add(folder);
            }
        }
        return folders;
    }

    public void addFavouritesListener(FavouritesListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeFavouritesListener(FavouritesListener listener) {
        listeners.remove(listener);
    }
}
