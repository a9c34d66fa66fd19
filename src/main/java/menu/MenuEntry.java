package menu;

/** One downloadable file: its title, translator (may be empty), local file name and address. */
public final class MenuEntry {
    public final String title;
    public final String translator;
    public final String fileName;
    public final String url;

    public MenuEntry(String title, String translator, String fileName, String url) {
        this.title = title;
        this.translator = translator;
        this.fileName = fileName;
        this.url = url;
    }
}
