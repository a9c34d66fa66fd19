package download;

/** What a download is called in its notifications and broadcasts, and how far it has come. */
public final class NotificationDetails {
    public final String title;
    public final String key;
    public final int type;
    public int totalFiles;
    public int currentFile;

    public NotificationDetails(String title, String key, int type) {
        this.title = title;
        this.key = key;
        this.type = type;
    }
}
