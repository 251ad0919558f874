/*
 * Sets up the process-wide application object. onCreate records the screen size in static fields,
 * installs a ViewPump with a Calligraphy interceptor for the default font, registers a single
 * Picasso instance and enlarges the cursor window by reflection. The favourites database,
 * favourites manager and icon cache are each built from the application context on the first
 * getter call and reused after that. The drawer fragment reaches the favourites manager through
 * this object.
 */
package com.app.filemanager;

import android.content.Context;
import android.database.CursorWindow;

import androidx.multidex.MultiDex;

import com.application.filemanager.favourites.FavouritesManager;
import com.calldorado.Calldorado;
import com.squareup.picasso.Picasso;

import app.thumbs.FileClickHandler;

import app.files.favourites.FavouriteFolderDatabase;

import lib.base.BaseApplication;

import io.github.inflationx.calligraphy3.CalligraphyConfig;
import io.github.inflationx.calligraphy3.CalligraphyInterceptor;
import io.github.inflationx.viewpump.ViewPump;

import java.lang.reflect.Field;

public class FileManagerApplication extends BaseApplication {

    /**
     * These are pixel sizes taken in onCreate and stay 0 until it runs.
     */
    public static int screenHeight, screenWidth;
    /**
     * The three fields below are null until their getter first runs, so read them through the
     * getters.
     */
    public FavouriteFolderDatabase database = null;
    public FavouritesManager favouritesManager = null;
    public FileClickHandler iconCache = null;

    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // MultiDex.install must run here, before code from secondary dex files is loaded.
        MultiDex.install(context);
    }

    public FavouriteFolderDatabase getDatabase() {
        if (database == null) {
            database = new FavouriteFolderDatabase(getApplicationContext());
        }
        return database;
    }

    public FavouritesManager getFavouritesManager() {
        if (favouritesManager == null) {
            favouritesManager = new FavouritesManager(getApplicationContext());
        }
        return favouritesManager;
    }

    public FileClickHandler getIconCache() {
        if (iconCache == null) {
            iconCache = new FileClickHandler(getApplicationContext());
        }
        return iconCache;
    }

    /**
     * Reflection sets CursorWindow's private static size field so larger rows fit in one window.
     * If the field is missing or access is refused, the exception is swallowed and the platform
     * default stays.
     */
    public final void enlargeCursorWindow() {
        try {
            Field field = CursorWindow.class.getDeclaredField("sCursorWindowSize");
            field.setAccessible(true);
            // 100 * 1024 * 1024 = 104857600 bytes.
            field.set(null, 100 * 1024 * 1024); //100 MB
        } catch (Exception e) {
        }
    }

    public void onCreate() {
        super.onCreate();
      Calldorado.o(this);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;

        // The font interceptor applies to views inflated after ViewPump.init below, so it is set
        // up before any activity starts.
        ViewPump.Builder initForNew = ViewPump.builder();
        initForNew.addInterceptor(new CalligraphyInterceptor(
                        new CalligraphyConfig.Builder()
                                .setDefaultFontPath("fonts/Montserrat-Regular.ttf")
                                .setFontAttrId(R.attr.fontPath)
                                .build()
                )
        );

        ViewPump.init(initForNew.build());
        try {
            // Picasso.get() has no context of its own: the library's provider is not in the manifest.
            Picasso.setSingletonInstance(new Picasso.Builder(this).build());
        } catch (IllegalStateException alreadySet) {
            // one Picasso for the process: an application made again in it (as in tests) keeps the first
        }
        // This runs last, and it affects only cursor windows created after it.
        enlargeCursorWindow();
    }
}
