// Stand-in for the Facebook Audience Network SDK: what an interstitial load reports.
package com.facebook.ads;

public interface InterstitialAdListener extends AdListener {
}
