/*
 * Single-method callback invoked when a refresh takes place.
 */
package app.callbacks;

public interface RefreshListener {
    void onRefresh();
}
