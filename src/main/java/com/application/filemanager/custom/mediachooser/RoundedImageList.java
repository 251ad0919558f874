/*
 * Adds no behaviour of its own: it is a RoundedImageView under another type name, with the two
 * usual view constructors.
 */
package com.application.filemanager.custom.mediachooser;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The rounded thumbnail of a list row.
 */
public class RoundedImageList extends RoundedImageView {
    public RoundedImageList(Context context) {
        super(context);
    }

    public RoundedImageList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
