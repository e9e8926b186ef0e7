/*
 * Checks the rate flow: RateMeDialogTimer's rule on days since the first launch, the launch count
 * and the opt-out; MainActivity showing the dialog through CalledClass only when it is due; and
 * how each ending plays out, whether store page, email feedback, share chooser, cross or back.
 */
package com.lanvaria.beauty.photo.editor.makeover.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.RatingBar;

import com.lanvaria.beauty.photo.editor.makeover.R;
import com.lanvaria.beauty.photo.editor.makeover.activity.MainActivity;
import com.lanvaria.beauty.photo.editor.makeover.activity.SaveActivity;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.RateMeDialog;
import com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme.RateMeDialogTimer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RateTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Idles the looper so the fragment transaction that adds the dialog has run before the lookup
     * by tag, and null means that no dialog was shown.
     */
    private static RateMeDialog dialogOf(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        return (RateMeDialog) activity.getFragmentManager().findFragmentByTag("custom-dialog");
    }

    private static RateMeDialog shown(Activity activity, float rating) {
        CalledClass.showRateMe(activity);
        RateMeDialog dialog = dialogOf(activity);
        ((RatingBar) dialog.getDialog().findViewById(R.id.rateme_rating)).setRating(rating);
        return dialog;
    }

    private static void answerFeedbackQuestion(int button) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void timerNeedsDaysLaunchesAndNoOptOut() {
        // Six launches are counted, with the first one recorded now, so about zero days have
        // passed since it.
        for (int i = 0; i < 6; i++) {
            RateMeDialogTimer.onStart(app);
        }
        // With 3 days required the check fails on time; 0 days and 6 launches passes; 7 launches
        // fails on the count; and the opt-out then blocks even the passing case.
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(app, 3, 6));
        assertTrue(RateMeDialogTimer.shouldShowRateDialog(app, 0, 6));
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(app, 0, 7));
        RateMeDialogTimer.setOptOut(app, true);
        assertFalse(RateMeDialogTimer.shouldShowRateDialog(app, 0, 6));
    }

    @Test
    public void startShowsDialogOnceDueAndHighRatingOpensStore() {
        // The first launch is too early on both the count and the time.
        assertNull(dialogOf(launch()));
        long fourDaysAgo = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(4);
        // Moves the recorded first launch four days back, so only the launch count can hold the
        // dialog back.
        app.getSharedPreferences("rate_me_dialog", 0).edit().putLong("first_launch", fourDaysAgo).apply();
        for (int launch = 2; launch < 6; launch++) {
            assertNull(dialogOf(launch()));
        }
        // The dialog appears on the sixth launch and not before.
        MainActivity sixth = launch();
        RateMeDialog dialog = dialogOf(sixth);
        ((RatingBar) dialog.getDialog().findViewById(R.id.rateme_rating)).setRating(5);
        // Five stars open the store page for this package and mark the app as rated and opted out,
        // so the seventh launch shows nothing.
        dialog.getDialog().findViewById(R.id.rateme_ok).performClick();
        Intent store = shadowOf(sixth).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("?id=" + app.getPackageName()));
        assertTrue(RateMeDialogTimer.wasRated(app));
        assertNull(dialogOf(launch()));
    }

    @Test
    public void lowRatingAsksForFeedback() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // With two stars, OK leads to the feedback question, and yes starts an email intent to the
        // address set in CalledClass.
        shown(activity, 2).getDialog().findViewById(R.id.rateme_ok).performClick();
        answerFeedbackQuestion(DialogInterface.BUTTON_POSITIVE);
        assertEquals("mailto:feedback@mail.example", shadowOf(activity).getNextStartedActivity().getDataString());

        SaveActivity.rate_type = 0;
        // With one star and no, rate_type becomes -1 and no activity is started.
        shown(activity, 1).getDialog().findViewById(R.id.rateme_ok).performClick();
        answerFeedbackQuestion(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(-1, SaveActivity.rate_type);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareCrossAndBackSetRateType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SaveActivity.rate_type = 0;
        // Share ignores the rating and opens a chooser.
        shown(activity, 3).getDialog().findViewById(R.id.rateme_share).performClick();
        assertEquals(-1, SaveActivity.rate_type);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

        SaveActivity.rate_type = 0;
        shown(activity, 3).getDialog().findViewById(R.id.rateme_close).performClick();
        assertEquals(-1, SaveActivity.rate_type);

        SaveActivity.rate_type = 0;
        // cancel() acts like back or a touch outside: onCancel reports the outcome, and once the
        // looper has run the fragment is gone.
        shown(activity, 3).getDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(-1, SaveActivity.rate_type);
        assertNull(dialogOf(activity));
    }
}
