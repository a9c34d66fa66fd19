package settings;

/**
 * Ad network switches, "1" by default. flagQ "0" makes the screens' banner slot start with
 * Facebook, flagS "0" with Mobilrek, both "0" hide it; flagR and flagT do the same for the
 * interstitial slot.
 */
public final class AppSettings {
    public static String flagQ = "1";
    public static String flagR = "1";
    public static String flagS = "1";
    public static String flagT = "1";

    private AppSettings() {
    }
}
