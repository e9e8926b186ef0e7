/*
 * Shows a rate-me dialog either on demand or when timer checks allow it. RateUs passes 3 and 6 to
 * RateMeDialogTimer.shouldShowRateDialog and shows the dialog only when that returns true and
 * wasRated returns false; showRateMe skips both checks. The dialog is built from the app's package
 * name, name, icon and colors, with share and OK buttons and a rating listener. It is shown
 * through the framework fragment manager, so the context passed in must be an Activity.
 */
package com.lanvaria.beauty.photo.editor.makeover.app;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.util.Log;

import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.activity.SaveActivity;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.DefaultOnRatingListener;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.OnRatingListener;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.RateMeDialog;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.RateMeDialogTimer;

import java.util.Arrays;

public class CalledClass {

    public static void RateUs(Context context) {
        // Both numbers go only to shouldShowRateDialog; changing them changes when RateUs lets the
        // dialog appear.
        int startAfterDay = 3;
        int launchTime = 6;
        if (RateMeDialogTimer.shouldShowRateDialog(context, startAfterDay, launchTime) && !RateMeDialogTimer.wasRated(context)) {
            showCustomRateMeDialog(context);
        }
    }

    public static void showRateMe(Context context) {
        showCustomRateMeDialog(context);
    }


    private static void showCustomRateMeDialog(final Context mContext) {
        // The builder is keyed by this app's package name and displays its app_name string; colors
        // are read from resources at build time.
        final RateMeDialog rateMeDialog = new RateMeDialog.Builder(mContext.getPackageName(), mContext.getString(R.string.app_name))
                .setHeaderBackgroundColor(mContext.getResources().getColor(R.color.colorDark))
                .setBodyBackgroundColor(mContext.getResources().getColor(R.color.white))
                .setBodyTextColor(mContext.getResources().getColor(R.color.colorAccent))
                .enableFeedbackByEmail("feedback@mail.example")
                .showAppIcon(R.mipmap.ic_launcher)
                .setShowShareButton(true)
                .setShowOKButtonByDefault(true)
                .setOnRatingListener(new DefaultOnRatingListener() {
                    @Override
                    public void onRating(OnRatingListener.RatingAction action, float rating) {
                        // Actions are compared by enum name, so any action outside the list below,
                        // such as a high rating, leaves rate_type and the opt-out setting
                        // unchanged.
                        Log.d("Rate", action.name());
                        // Each of these outcomes sets SaveActivity.rate_type to -1 and calls
                        // setOptOut with false, leaving later prompts enabled.
                        if (Arrays.asList("LOW_RATING_REFUSED_TO_GIVE_FEEDBACK", "SHARED_APP",
                                "DISMISSED_WITH_BACK_OR_CLICK", "DISMISSED_WITH_CROSS").contains(action.name())) {
                            SaveActivity.rate_type = -1;
                            RateMeDialogTimer.setOptOut(mContext.getApplicationContext(), false);

                        }
                    }

                    // Parcelable stubs: the listener reports no special contents and writes
                    // nothing to the parcel, so it carries no state when parceled.
                    @Override
                    public int describeContents() {
                        return 0;
                    }

                    @Override
                    public void writeToParcel(Parcel parcel, int flags) {
                    }
                })
                .setRateButtonPressedBackgroundColor(mContext.getResources().getColor(R.color.colorAccent))
                .build();

        // The cast throws ClassCastException if the context is not an Activity, such as an
        // application context.
        rateMeDialog.show(((Activity) mContext).getFragmentManager(), "custom-dialog");

    }


}
