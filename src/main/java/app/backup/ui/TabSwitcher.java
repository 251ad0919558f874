/*
 * Lets fragments ask the host to show the tab at an index.
 */
package app.backup.ui;

public interface TabSwitcher {
    void switchTab(int toTabPos);
}
