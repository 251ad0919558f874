package app.ui.files;

import android.content.Context;

import app.files.favourites.FavouriteFolderDatabase;

/**
 * The app's database (file_manager.db, the favourite folders), one instance per process.
 */
public class AppDatabase extends FavouriteFolderDatabase {
    private static AppDatabase instance;

    private AppDatabase(Context context) {
        super(context);
    }

    public static synchronized AppDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabase(context.getApplicationContext());
        }
        return instance;
    }
}
