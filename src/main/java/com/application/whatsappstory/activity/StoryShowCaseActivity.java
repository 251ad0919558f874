package com.application.whatsappstory.activity;

/**
 * The slideshow opened from the statuses list: the status images from the tapped one on, as
 * GalleryStoryCaseActivity shows them.
 */
public class StoryShowCaseActivity extends GalleryStoryCaseActivity {
    /** Set once a status was saved or posted. */
    public static boolean shouldRefresh;
}
