package com.application.whatsappstory.helper;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The status player's video view: the library's player with its controls, plus resume() to go on
 * from where pause() stopped.
 */
public class FullscreenVideoLayout extends com.github.rtoshiro.view.video.FullscreenVideoLayout {

    public FullscreenVideoLayout(Context context) {
        super(context);
    }

    public FullscreenVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only a name for start(). Nothing is prepared again, so the position left by pause() stays.
     */
    public void resume() {
        start();
    }
}
