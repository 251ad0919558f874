package app.recent;

import android.content.Context;

import com.squareup.picasso.Picasso;

/**
 * The Picasso handler of the recent and folder lists: "video:<path>" gives a frame of the video.
 */
public class ThumbnailRequestHandler extends VideoThumbnailHandler {
    /**
     * Holds the VIDEO_SCHEME value, so requests built with it ask for a video frame.
     */
    public static final String SCHEME_APPLICATION_ICON = VIDEO_SCHEME;
    private static Picasso picasso;

    /** The Picasso that the recent and folder lists share, built once with this handler. */
    public static synchronized Picasso picasso(Context context) {
        // Built from the application context, so the shared instance holds no activity.
        if (picasso == null) {
            picasso = new Picasso.Builder(context.getApplicationContext())
                    .addRequestHandler(new ThumbnailRequestHandler()).build();
        }
        return picasso;
    }
}
