/*
 * Base class for list entries backed by a File: subclasses supply getFile, and the subtitle, icon
 * and click handling are all derived from that file.
 */
package app.files.model;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.application.filemanager.folders.MainActivity;
import com.application.utils.FileUtils;

import java.io.File;

import app.ui.files.model.FolderAdapter;

public abstract class FileItem implements FolderAdapter.ClickableItem {

    public abstract File getFile();

    @Override
    public CharSequence getSubTitle(Context context) {
        return FileUtils.getSubtitle(getFile());
    }

    @Override
    public boolean onClicked(MainActivity activity) {
        // Tapping the directory already on screen does nothing. Any other file is handed to
        // activity.openDirectory as its absolute path, and the click is reported as handled either
        // way.
        if (getFile().equals(activity.getCurrentDirectory())) {
            // Already showing this directory
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("directory", getFile().getAbsolutePath());
            activity.openDirectory(getFile().getAbsolutePath());
        }
        return true;
    }

    @Override
    public void setImageToView(ImageView imageView) {
        imageView.setImageResource(FileUtils.getFileIconResource(getFile()));
    }

    @Override
    public int getViewType() {
        return 0;
    }
}
