// Stand-in for afollestad sectioned-recyclerview: Maven Central serves 0.5.0, but built on the old support
// RecyclerView, which does not link with androidx. Only the members the app calls.
package com.afollestad.sectionedrecyclerview;

/** A row's section and its place in the section (-1 for the header, the item count for the footer). */
public class ItemCoord {
    private final int section;
    private final int relativePos;

    public ItemCoord(int section, int relativePos) {
        this.section = section;
        this.relativePos = relativePos;
    }

    public int section() {
        return section;
    }

    public int relativePos() {
        return relativePos;
    }
}
