/*
 * Single-method callback invoked when a timeout elapses.
 */
package app.callbacks;

public interface TimeoutListener {
    void onTimeout();
}
