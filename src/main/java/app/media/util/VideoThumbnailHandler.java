/*
 * Lets Picasso load thumbnails for local video files. A shared Picasso instance is built with this
 * handler registered. Any request whose URI uses the video scheme comes here, and the video file
 * at the URI's path is turned into a thumbnail bitmap.
 */
package app.media.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.IOException;

public class VideoThumbnailHandler  extends RequestHandler {
    public static String videoScheme = "video";
    private static Picasso picasso;

    /** The Picasso that the story and cleaner grids share, built once with this handler. */
    public static synchronized Picasso picasso(Context context) {
        if (picasso == null) {
            // The application context is used so the cached instance does not keep alive the
            // activity that first asked for it.
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .addRequestHandler(new VideoThumbnailHandler())
                    .build();
        }
        return picasso;
    }
    @Override
    public boolean canHandleRequest(Request requestData) {
        String scheme = requestData.uri.getScheme();
        // Only an exact lower-case "video" scheme matches. Calling equals on the constant also
        // covers a URI with no scheme, which gives false.
        return (videoScheme.equals(scheme));
    }

    @Override
    public Result load(Request request, int networkPolicy) throws IOException {
        // A URI such as "video:/dir/clip.mp4" has the path "/dir/clip.mp4", which is read directly
        // from the file system.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(request.uri.getPath(), MediaStore.Images.Thumbnails.FULL_SCREEN_KIND);
        return new Result(bitmap, Picasso.LoadedFrom.DISK);
    }
}
