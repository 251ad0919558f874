/*
 * Single-method callback invoked when some operation has completed.
 */
package app.callbacks;

public interface Callback2 {
    void onCompleted();
}
