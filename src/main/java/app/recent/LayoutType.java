/*
 * Picks the nested file list layout: vertical list, horizontal list or four-column grid.
 */
package app.recent;

public enum LayoutType {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GRID
}
