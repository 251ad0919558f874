/*
 * Backs a swipeable pager of full-screen, zoomable images taken from the paths in SelectionState,
 * and offers per-image actions keyed by pager position: edit, view, set as, share, show details
 * and delete. Each page is built in instantiateItem by decoding the file at half size and rotating
 * it to match its EXIF orientation. The path list is the same list object SelectionState holds, so
 * deleteItem's removal also changes the shared selection. Several actions cast the context to
 * Activity, so the adapter must be created with one.
 */
package app.mediabrowser;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.filemanager.R;
import com.application.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public List<String> paths;
    public Bitmap cachedBitmap;

    public ImagePagerAdapter(Context context) {
        this.context = context;
        // The paths must be set in SelectionState before construction, since getCount and every
        // action read this list.
        this.paths = SelectionState.getInstance().getSelectedPaths();
    }

    public void openInEditor(int position) {
        Intent intent = new Intent(Intent.ACTION_EDIT);
        // From Android N on, the file is exposed through the app's FileProvider, whose authority
        // is the package name plus ".provider", with a read grant; older versions pass a file URI
        // typed image/jpeg.
        if((Build.VERSION.SDK_INT>= Build.VERSION_CODES.N)){
            intent.setDataAndType(FileProvider.getUriForFile(this.context,context.getPackageName() + ".provider", new File(this.paths.get(position))),
                    FileUtils.getMimeType(new File(this.paths.get(position))));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }else {
            intent.setDataAndType(Uri.fromFile(new File(this.paths.get(position))), "image/jpeg");
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Oops! No Applications found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    public String getPath(int position) {
        return this.paths.get(position);
    }

    /**
     * Dialog text is the name, size and absolute path, separated by blank lines.
     */
    public void showInfo(int position) {
        File f = new File(this.paths.get(position));
        StringBuilder str = new StringBuilder();

        str.append(context.getString(R.string.name_s,  f.getName()));
        str.append("\n\n");

        str.append(context.getString(R.string.size_s, FileUtils.getFileSize(f)));
        str.append("\n\n");
        str.append(context.getString(R.string.path_s,  f.getAbsolutePath()));

        new AlertDialog.Builder(context).setTitle("Image Description").setMessage(str)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public final void openFile(String url,String fileType) {
        File file = new File(url);
        Intent intent;
        String type = null;
        if(null!=fileType)
            type=fileType;
        else
            type= "*/*";
        try {
            intent = new Intent(Intent.ACTION_VIEW);
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)) {
                intent.setDataAndType(FileProvider.getUriForFile(this.context,context.getPackageName() + ".provider", file),
                        type);
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }else
                intent.setDataAndType(Uri.fromFile(file), type);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Oops! No Applications found to open this file", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((ImageView) object);
    }

    public void viewFile(int position) {
        openFile(this.paths.get(position),"image/*");
    }

    public final Bitmap loadRotatedBitmap(String imagePath) {
        int rotate = 0;
        Uri uri = Uri.fromFile(new File(imagePath));

        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes every second pixel in each direction, e.g. a 4000 x 3000 photo becomes 2000 x
        // 1500, a quarter of the pixels.
        options.inSampleSize = 2;

        cachedBitmap = null;
        try {
            File imageFile = new File(uri.getPath());

            ExifInterface exif = new ExifInterface(imageFile.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);

            // Only the three rotation tags change the angle; any other orientation, flips
            // included, keeps 0.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotate = 270;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotate = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotate = 90;
                    break;
            }

            Matrix matrix = new Matrix();
            matrix.postRotate(rotate);

            Bitmap bitmap = BitmapFactory.decodeFile(uri.getPath(), options);
            if (bitmap != null) {
                // The rotated copy replaces cachedBitmap; a failed decode leaves it null.
                cachedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);
            }
        } catch (Exception e) {
            // unreadable image: null is returned
        }

        return cachedBitmap;
    }

    public void deleteItem(ViewPager pager, int position) {
        // The adapter is detached before the list changes and reattached afterwards, so the pager
        // rebuilds its pages from the shorter list.
        pager.setAdapter(null);
        FileUtils.deleteFile(context.getContentResolver(), new File(this.paths.get(position)));
        destroyItem(pager, position, pager.getChildAt(position));
        this.paths.remove(position);
        pager.setAdapter(this);
        // Keeps the same index, which now holds the next image; e.g. deleting position 2 of 5
        // shows what was position 3.
        pager.setCurrentItem(position);
        // With the last image gone the screen is closed; context must be an Activity here.
        if (this.paths.size() == 0) {
            ((Activity) context).finish();
        }
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    public void setAs(int position) {
        String str = this.paths.get(position);
        Intent share = new Intent("android.intent.action.ATTACH_DATA");
        // Text after the last dot, e.g. "IMG.png" gives "png"; the MIME type looked up from it is
        // null for an extension MimeTypeMap does not know.
        String extenstion = str.substring(str.lastIndexOf('.') + 1);

        MimeTypeMap mime = MimeTypeMap.getSingleton();
        String type = mime.getMimeTypeFromExtension(extenstion);
        // Unlike openInEditor, the FileProvider URI is used on every Android version.
        Uri fUri = FileProvider.getUriForFile(this.context,context.getPackageName() + ".provider", new File(str));
        share.setDataAndType(fUri, type);
        share.putExtra("mimeType", type);
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        ((Activity)context).startActivity(Intent.createChooser(share, "Set Picture as"));
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Each page object is the ImageView itself, as returned by instantiateItem.
        return arg0 == ((ImageView) arg1);
    }

    public void shareItem(int position) {
        List<String> fileList = new ArrayList();
        fileList.add(this.paths.get(position));
        FileUtils.shareFiles(this.context, fileList, null);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page fills the pager (-1 is MATCH_PARENT); if decoding fails the bitmap is null and
        // the page shows no image.
        ImageView imageView = new uk.co.senab.photoview.PhotoView(context);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setImageBitmap(loadRotatedBitmap(this.paths.get(position)));
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }
}
