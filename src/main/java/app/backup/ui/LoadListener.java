package app.backup.ui;

/**
 * Progress callback; the meaning of i and i2 is up to each caller.
 */
public interface LoadListener {
    void onProgress(int i, int i2);
}
