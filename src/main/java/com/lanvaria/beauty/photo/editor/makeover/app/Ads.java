package com.lanvaria.beauty.photo.editor.makeover.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Base64;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Wraps one interstitial ad; countClickIntertitial is static, so every Ads instance shares the
 * same click count.
 */
public class Ads {


    private InterstitialAd mmInterstitialAd;
    private static int countClickIntertitial = 1;
    private int MaxIntertitial = 4;

    private Context mContext;

    public Ads(@NonNull Context context) {
        super();
        this.mContext = context;
        String encoded = "Y2EtYXBwLXB1Yi03Nzk3MjA3MDE0NjU3MjczLzc1NjM4NzUzODg=";
        this.mmInterstitialAd = new InterstitialAd(context);
        // The ad unit id is kept Base64-encoded and decoded at run time.
        this.mmInterstitialAd.setAdUnitId(new String(Base64.decode(encoded, 0)));
        this.mmInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
    }

    /**
     * Shows the ad at most once every three calls, because the count restarts at 1 and must reach
     * 4. When the ad is not shown, an Activity context is finished straight away; otherwise it is
     * finished after the ad closes.
     */
    public void showInterstitial(Context context) {
        countClickIntertitial++;
        if (this.mmInterstitialAd != null && this.mmInterstitialAd.isLoaded() && countClickIntertitial >= MaxIntertitial) {
            newmInterstitialAd(context);
            countClickIntertitial = 1;
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Raises the count but neither checks it nor resets it; the ad is shown whenever one is
     * loaded.
     */
    public void showInterstitial() {
        countClickIntertitial++;
        if (this.mmInterstitialAd != null && this.mmInterstitialAd.isLoaded()) {
            mmInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mmInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                }
            });
            mmInterstitialAd.show();
        }
    }


    /**
     * Starts the activity only after the ad closes, or at once if no ad is loaded, so navigation
     * happens either way.
     */
    public void showInterstitial(Class<?> className) {
        countClickIntertitial++;
        if (this.mmInterstitialAd != null && this.mmInterstitialAd.isLoaded()) {
            newmInterstitialAd(className);
            countClickIntertitial = 1;
        } else {
            mContext.startActivity(new Intent(mContext, className));
        }
    }

    public void showInterstitial(Intent className) {
        countClickIntertitial++;
        if (this.mmInterstitialAd != null && this.mmInterstitialAd.isLoaded()) {
            newmInterstitialAd(className);
            countClickIntertitial = 1;
        } else {
            mContext.startActivity(className);
        }
    }

    /**
     * The intent argument is ignored, and nothing is started.
     */
    public void selfInterstitial(Intent className) {

        if (this.mmInterstitialAd != null && this.mmInterstitialAd.isLoaded()) {
            selfInvokerInter();
        }
    }

    private void selfInvokerInter() {
        mmInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
            }
        });
        mmInterstitialAd.show();
    }

    private void newmInterstitialAd(final Context context) {
        // Each show replaces the listener and loads a new ad when it closes, so the next call can
        // show an ad again.
        mmInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        mmInterstitialAd.show();
    }

    private void newmInterstitialAd(final Class<?> className) {
        mmInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                mContext.startActivity(new Intent(mContext, className));
            }
        });
        mmInterstitialAd.show();
    }

    private void newmInterstitialAd(final Intent className) {
        mmInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mmInterstitialAd.loadAd(new com.google.android.gms.ads.AdRequest.Builder().build());
                mContext.startActivity(className);
            }
        });
        mmInterstitialAd.show();
    }
}
