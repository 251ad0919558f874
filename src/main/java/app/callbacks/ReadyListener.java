/*
 * Single-method callback invoked once something becomes ready.
 */
package app.callbacks;

public interface ReadyListener {
    void onReady();
}
