package app.backup.ui;

/**
 * Selection callback: the tab (0 installed, 1 archived) and its count of checked apps.
 */
public interface LoadListener {
    void onCheckedCountChanged(int cat, int count);
}
