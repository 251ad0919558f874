/*
 * Callback pair reporting that something was shown or hidden.
 */
package app.callbacks;

public interface VisibilityListener {
    void onShow();
    void onHide();
}
