/*
 * Loads one interstitial ad as soon as an instance is built, and offers several ways to show it.
 * Each way either shows the ad and then performs a follow-up, such as finishing the Activity or
 * starting a class or Intent, or performs the follow-up at once when no ad is loaded. Every show
 * installs a listener that requests a fresh ad when the shown one closes, so a later call can find
 * one ready. The Context overload also waits for the static click counter to reach
 * maxInterstitial. Because the counter is static, clicks on any instance and any overload all add
 * to it.
 */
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
 * Wraps one interstitial ad; countClickInterstitial is static, so every Ads instance shares the
 * same click count.
 */
public class Ads {


    private InterstitialAd mInterstitialAd;
    /**
     * Starts at 1 and is raised by every showInterstitial overload; only the Context, Class and
     * Intent overloads reset it, and only after showing an ad.
     */
    private static int countClickInterstitial = 1;
    /**
     * Threshold checked only by the Context overload.
     */
    private int maxInterstitial = 4;

    private Context mContext;

    public Ads(@NonNull Context context) {
        this.mContext = context;
        // The ad unit id is kept Base64-encoded and decoded at runtime just before it is set on
        // the ad.
        String encoded = "Y2EtYXBwLXB1Yi03Nzk3MjA3MDE0NjU3MjczLzc1NjM4NzUzODg=";
        this.mInterstitialAd = new InterstitialAd(context);
        this.mInterstitialAd.setAdUnitId(new String(Base64.decode(encoded, Base64.DEFAULT)));
        // Loading starts right away, so isLoaded can already be true when the first show call
        // arrives.
        this.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showInterstitial(Context context) {
        countClickInterstitial++;
        // Worked case: with the counter at 1, three calls raise it to 2, 3 and then 4; the third
        // call shows a loaded ad and resets it to 1. Increments from other overloads in between
        // shorten that count.
        if (this.mInterstitialAd != null && this.mInterstitialAd.isLoaded() && countClickInterstitial >= maxInterstitial) {
            showAdThen(context);
            countClickInterstitial = 1;
        } else if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Shows whenever an ad is loaded, with no follow-up action, and does not reset the counter.
     */
    public void showInterstitial() {
        countClickInterstitial++;
        if (this.mInterstitialAd != null && this.mInterstitialAd.isLoaded()) {
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
            mInterstitialAd.show();
        }
    }


    public void showInterstitial(Class<?> className) {
        countClickInterstitial++;
        // No threshold here: any call with a loaded ad shows it, and the activity starts only
        // after the ad closes.
        if (this.mInterstitialAd != null && this.mInterstitialAd.isLoaded()) {
            showAdThen(className);
            countClickInterstitial = 1;
        } else {
            mContext.startActivity(new Intent(mContext, className));
        }
    }

    public void showInterstitial(Intent intent) {
        countClickInterstitial++;
        if (this.mInterstitialAd != null && this.mInterstitialAd.isLoaded()) {
            showAdThen(intent);
            countClickInterstitial = 1;
        } else {
            mContext.startActivity(intent);
        }
    }

    /**
     * Leaves the counter untouched and does nothing when no ad is loaded.
     */
    public void selfInterstitial(Intent intent) {

        if (this.mInterstitialAd != null && this.mInterstitialAd.isLoaded()) {
            showAd();
        }
    }

    private void showAd() {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        mInterstitialAd.show();
    }

    /**
     * The Activity finishes only when the ad closes, after the reload is requested, so the ad is
     * shown over the still-open screen.
     */
    private void showAdThen(final Context context) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        mInterstitialAd.show();
    }

    private void showAdThen(final Class<?> className) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                // Starts the activity from the constructor's context, not from whatever screen is
                // showing when the ad closes.
                mContext.startActivity(new Intent(mContext, className));
            }
        });
        mInterstitialAd.show();
    }

    private void showAdThen(final Intent intent) {
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                mContext.startActivity(intent);
            }
        });
        mInterstitialAd.show();
    }
}
