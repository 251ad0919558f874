/*
 * Loads one square thumbnail into an ImageView with Picasso. doInBackground returns the first path
 * unchanged, or null. onPostExecute loads that file resized to size by size and center-cropped,
 * showing placeholderRes meanwhile; a null path loads the placeholder image itself.
 */
package app.media.chooser;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;

public class ThumbnailLoader extends ThumbnailType<String, String, String> {
    public ImageView imageView;
    public int placeholderRes;

    public int size;

    public ThumbnailLoader(Context context, ImageView imageView, int size, int placeholderRes) {
        this.imageView = imageView;
        this.placeholderRes = placeholderRes;
        this.size = size;
    }

    @Override
    public String doInBackground(String... strings) {
        // Only the first argument is used; any further paths are ignored.
        if (strings[0] != null) {
            return strings[0].toString();
        }
        return null;
    }

    @Override
    public void onPostExecute(String result) {
        if (result != null) {
            RequestCreator creator = Picasso.get().load(new File(result)).placeholder(placeholderRes);
            creator.resize(size, size).centerCrop().into(imageView);
        }else {
            RequestCreator creator = Picasso.get().load(placeholderRes).placeholder(placeholderRes);
            creator.resize(size, size).centerCrop().into(imageView);
        }
    }


}
