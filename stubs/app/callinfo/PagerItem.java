// Stand-in for the Calldorado SDK core's pager entry (host program, not rebuilt): a title, date,
// colour and id, stored by PagerList.
package app.callinfo;

public class PagerItem {
    private final String title;
    private final long date;
    private final int color;
    private final int id;
    private final boolean read;

    public PagerItem(String title, long date, int color, int id, boolean read) {
        this.title = title;
        this.date = date;
        this.color = color;
        this.id = id;
        this.read = read;
    }

    public String getTitle() { return title; }
    public long getDate() { return date; }
    public int getColor() { return color; }
    public int getId() { return id; }
}
