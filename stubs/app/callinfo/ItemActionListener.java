// Stand-in for the Calldorado SDK core's card list listener (host program, not rebuilt).
package app.callinfo;

public interface ItemActionListener {
    void onItemMoved(int from, int to);
    void onItemSwiped(int position);
}
