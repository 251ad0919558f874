/*
 * Creates the favourites database and seeds it with default folders when the database is first
 * created. The constructor hands the superclass the name file_manager.db, version 1 and the
 * FavouriteFolder class. onCreate lets the superclass run its creation step first. It then builds
 * a list of candidate folders and passes each one that exists to h_2.i along with the new
 * database.
 */
package app.files.favourites;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.app.filemanager.R;
import com.application.filemanager.favourites.FavouriteFolder;
import com.application.utils.FileUtils;

import h.o.a.h_2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FavouriteFolderDatabase extends h_2 {

    /**
     * Kept so that getString can resolve the folder labels while onCreate runs.
     */
    private final Context context;

    public FavouriteFolderDatabase(Context context) {
        super(context, "file_manager.db", null, 1, new Class[]{FavouriteFolder.class});
        this.context = context;
    }

    public String getString(int resId) {
        return context.getString(resId);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        super.onCreate(db);

        List<FavouriteFolder> favouriteFolders = new ArrayList<>();
        // If the external storage root is a directory, up to two folders are offered: the path
        // from FileUtils and the public downloads folder, each only when it is a directory.
        // Otherwise a single root entry is offered.
        if (Environment.getExternalStorageDirectory().isDirectory()) {
            String whatsAppDir = FileUtils.getWhatsAppPath();
            if (new File(whatsAppDir).exists() && new File(whatsAppDir).isDirectory()) {
                favouriteFolders.add(new FavouriteFolder(whatsAppDir, "WhatsApp"));
            }

            if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).isDirectory()) {
                favouriteFolders.add(new FavouriteFolder(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), getString(R.string.downloads)));

            }
        } else {
            favouriteFolders.add(new FavouriteFolder(Environment.getExternalStoragePublicDirectory("/"), getString(R.string.root)));
        }

        // Entries whose folder does not exist are skipped, so onCreate writes between zero and two
        // folders.
        for (FavouriteFolder favouriteFolder : favouriteFolders) {
            if (favouriteFolder.exists()) {
                h_2.i(db, favouriteFolder);
            }
        }
    }

}
