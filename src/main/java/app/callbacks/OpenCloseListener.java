/*
 * Callback pair reporting that something was opened or was closed.
 */
package app.callbacks;

public interface OpenCloseListener {
    void onOpened();
    void onClosed();
}
