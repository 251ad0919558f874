package app.resources;

/**
 * Compile-time constant that is inlined into any code that uses it.
 */
public final class LayoutIds {
    public static final int layoutMain = 2131558862;
}
