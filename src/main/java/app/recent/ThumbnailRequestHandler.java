package app.recent;

/**
 * The Picasso handler of the recent and folder lists: "video:<path>" gives a frame of the video.
 */
public class ThumbnailRequestHandler extends VideoThumbnailHandler {
    public static final String SCHEME_APPLICATION_ICON = VIDEO_SCHEME;
}
