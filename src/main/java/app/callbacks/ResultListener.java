/*
 * Callback pair reporting plain success or failure, with no result data.
 */
package app.callbacks;

public interface ResultListener {
    void onSuccess();
    void onFailure();
}
