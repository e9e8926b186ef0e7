/*
 * Stand-in for Google's ads SDK, an ad service that no registry here serves: only the members that
 * app/Ads calls. No network; see InterstitialAd.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }
}
