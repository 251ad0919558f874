package com.application.filemanager.custom;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

/** Placeholder so that other areas compile; its owner writes the provider. */
public class SearchResultsProvider extends ContentProvider {
    public static final Uri SEARCH = Uri.parse("content://com.app.filemanager.search/results");
    public static final Uri contentUri = SEARCH;

    @Override public boolean onCreate() { return true; }
    @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) { return null; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}
