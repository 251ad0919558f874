/*
 * Lets Picasso load thumbnails for URIs with the "video" scheme: the URI path is treated as a
 * video file path, a small MINI_KIND frame is extracted from it, and the result is reported as
 * loaded from disk.
 */
package app.recent;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

public class VideoThumbnailHandler extends RequestHandler {
    public static String VIDEO_SCHEME = "video";

    @Override
    public boolean canHandleRequest(Request data) {
        String scheme = data.uri.getScheme();
        return (VIDEO_SCHEME.equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) {
        Bitmap b = ThumbnailUtils.createVideoThumbnail
                (request.uri.getPath(), MediaStore.Video.Thumbnails.MINI_KIND);
        return new Result(b, Picasso.LoadedFrom.DISK);
    }
}
