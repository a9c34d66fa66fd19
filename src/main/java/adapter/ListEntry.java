package adapter;

/**
 * One row of a sura list: a sura (title, detail, sura number as id, start page) or a juz heading
 * (title, juz number as id, start page). icon is a drawable that marks the row as read, or null.
 */
public final class ListEntry {
    public final String title;
    public final String detail;
    public final int id;
    public final int page;
    public final Integer icon;
    public final boolean header;

    public ListEntry(String title, String detail, int id, int page, Integer icon) {
        this.title = title;
        this.detail = detail;
        this.id = id;
        this.page = page;
        this.icon = icon;
        this.header = false;
    }

    public ListEntry(String title, int id, int page, Integer icon) {
        this.title = title;
        this.detail = null;
        this.id = id;
        this.page = page;
        this.icon = icon;
        this.header = true;
    }
}
