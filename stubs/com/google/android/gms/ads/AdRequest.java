/*
 * Stand-in for Google's ads SDK, an ad service that no registry here serves: only the members that
 * app/Ads calls. A request carries nothing.
 */
package com.google.android.gms.ads;

public final class AdRequest {

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
