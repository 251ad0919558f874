package app.backup.ui;

/**
 * Progress callback; the meaning of i and i2 is up to each caller.
 */
public interface LoadListener {
    void onCheckedCountChanged(int i, int i2);
}
