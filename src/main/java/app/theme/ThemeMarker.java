/*
 * Declares an empty marker interface with no methods for theme-related types.
 */
package app.theme;

public interface ThemeMarker {
}
