package app.resources;

/**
 * Compile-time constants that are inlined into any code that uses them.
 */
public final class DrawableIds {
    public static final int drawableOne = 2131231265,
            drawableTwo = 2131231266;
}
