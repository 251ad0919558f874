/*
 * Process-wide holder for lists of media items and paths shared between screens; getInstance
 * creates the single instance on first use. Lists are stored and returned as the same objects, so
 * changes through one caller show to all, and each getter returns null until its setter runs.
 */
package app.mediabrowser;

import java.util.List;

public class SelectionState {
    public static SelectionState instance;

    public List<MediaItem> pendingItems, selectedItems;
    public List<String> selectedPaths;

    public static SelectionState getInstance(){
        if(instance==null)
            instance= new SelectionState();
        return instance;
    }

    public List<MediaItem> getSelectedItems(){
        return selectedItems ;
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public List<MediaItem> getPendingItems() {
        return pendingItems;
    }

    public void setSelectedItems(List<MediaItem> selectedItems){
        this.selectedItems=selectedItems ;
    }

    public void setSelectedPaths(List<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setPendingItems(List<MediaItem> pendingItems) {
        this.pendingItems = pendingItems;
    }
}
