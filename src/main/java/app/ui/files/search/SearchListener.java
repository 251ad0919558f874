/*
 * Declares callbacks to receive a selected path string and report whether a selection exists.
 */
package app.ui.files.search;

public interface SearchListener {

    void onPathSelected(String path);

    boolean hasSelection();

}
