package app.model;

public final class Settings {
    /**
     * width and height are plain ints, so zero or negative values are accepted.
     */
    public int width;
    public int height;
    public String title;
    public String subtitle;
    public String category;
    public String owner;
    public String region;
}
