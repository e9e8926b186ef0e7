package com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

/**
 * Decides when the rate dialog may be shown, from the first launch, the launch count and the
 * user's choices, all kept in SharedPreferences.
 */
public class RateMeDialogTimer {
    private static final String PREFS = "rate_me_dialog";
    private static final String FIRST_LAUNCH = "first_launch";
    private static final String LAUNCHES = "launches";
    private static final String OPT_OUT = "opt_out";
    private static final String RATED = "rated";

    /**
     * All state lives in one private preferences file that every method here uses.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Records the first launch and counts this one; the start calls it once a launch.
     */
    public static void onStart(Context context) {
        SharedPreferences prefs = prefs(context);
        SharedPreferences.Editor editor = prefs.edit();
        // Only the first call ever stores the first launch time; later calls keep it.
        if (!prefs.contains(FIRST_LAUNCH)) {
            editor.putLong(FIRST_LAUNCH, System.currentTimeMillis());
        }
        // The new first launch time and the count go out in one apply; the count starts from 0.
        editor.putInt(LAUNCHES, prefs.getInt(LAUNCHES, 0) + 1).apply();
    }

    public static boolean shouldShowRateDialog(Context context, int days, int launches) {
        SharedPreferences prefs = prefs(context);
        // With no first launch stored, it counts as now, so since is about 0 and any days above 0
        // fail.
        long since = System.currentTimeMillis() - prefs.getLong(FIRST_LAUNCH, System.currentTimeMillis());
        // All three must hold. E.g. days 3 and launches 6, with the first launch 4 days ago and 6
        // starts counted, returns true.
        return !prefs.getBoolean(OPT_OUT, false) && prefs.getInt(LAUNCHES, 0) >= launches
                && since >= TimeUnit.DAYS.toMillis(days);
    }

    public static boolean wasRated(Context context) {
        return prefs(context).getBoolean(RATED, false);
    }

    /**
     * Package-private, so only the dialog can mark the app as rated.
     */
    static void setRated(Context context) {
        prefs(context).edit().putBoolean(RATED, true).apply();
    }

    public static void setOptOut(Context context, boolean optOut) {
        prefs(context).edit().putBoolean(OPT_OUT, optOut).apply();
    }
}
