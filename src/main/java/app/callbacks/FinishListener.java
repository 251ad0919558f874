/*
 * Single-method callback invoked when some process has finished.
 */
package app.callbacks;

public interface FinishListener {
    void onFinish();
}
