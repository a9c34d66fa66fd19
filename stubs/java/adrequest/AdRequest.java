// Stand-in for the Mobilrek ads SDK (not rebuilt here): what a banner or loader asks for.
package adrequest;

import java.util.ArrayList;

public class AdRequest {
    public final String adUnitId;
    public final ArrayList testDevices;

    public AdRequest(String adUnitId, ArrayList testDevices) {
        this.adUnitId = adUnitId;
        this.testDevices = testDevices;
    }
}
