package app.model;

public final class Settings {
    /**
     * ayetNo and sureNo are plain ints, so zero or negative values are accepted.
     */
    public int ayetNo;
    public int sureNo;
    public String arabic;
    public String latin;
    public String resultText;
    /** "sura:ayah", or "0" for a sura's header row. */
    public String key;
    /** The header row's label: the sura's name and subtitle. */
    public String title;
}
