package settings;

/**
 * Ad network switches, "1" (on) by default. A network switched off ("0") leaves the screens' banner
 * or interstitial slot to the other one; with both off the slot stays empty.
 */
public final class AppSettings {
    public static String mobilrekBanner = "1";
    public static String mobilrekInterstitial = "1";
    public static String facebookBanner = "1";
    public static String facebookInterstitial = "1";

    private AppSettings() {
    }
}
