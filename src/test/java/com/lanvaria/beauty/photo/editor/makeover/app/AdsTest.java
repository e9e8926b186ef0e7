/*
 * Checks both forms of Ads.showInterstitial: given a screen class it starts that screen, and given
 * an activity it ends that activity.
 */
package com.lanvaria.beauty.photo.editor.makeover.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.lanvaria.beauty.photo.editor.makeover.activity.EditActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @Test
    public void showsAdThenGoesOn() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        Ads ads = new Ads(screen);
        ads.showInterstitial(EditActivity.class);
        // The start goes through the activity passed to the constructor, so that activity's shadow
        // records it.
        assertEquals(EditActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // The shared count reaches the threshold within three calls: each call closes its screen,
        // at once or after the ad.
        for (int i = 0; i < 3; i++) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            ads.showInterstitial(activity);
            assertTrue(activity.isFinishing());
        }
    }
}
