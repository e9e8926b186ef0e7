/*
 * Robolectric checks for AISPreference, which keeps each key as a "<key>.txt" file in the
 * aisPreferece folder under the app's external files directory, and for CameraSc.
 */
package com.lanvaria.beauty.photo.editor.makeover.Preferences;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void removeClearAndBitmapRoundTrip() throws Exception {
        AISPreference preference = AISPreference.getInstance(RuntimeEnvironment.getApplication());
        File folder = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "aisPreferece");
        for (String key : new String[]{"a", "b", "c"}) {
            assertTrue(new File(folder, key + ".txt").createNewFile());
        }
        // A key with no file among those removed is passed over without error, leaving only c.txt.
        preference.remove("a", "b", "missing");
        assertArrayEquals(new String[]{"c.txt"}, folder.list());
        preference.clear();
        assertEquals(0, folder.list().length);

        // A 3 by 2 bitmap with one differing corner pixel shows that the serialized form keeps the
        // size, the orientation and each pixel's colour.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        bitmap.setPixel(2, 1, Color.GREEN);
        Bitmap back = preference.deserializeBitmap(preference.serializeBitmap(bitmap));
        assertEquals(3, back.getWidth());
        assertEquals(2, back.getHeight());
        assertEquals(Color.BLUE, back.getPixel(0, 0));
        assertEquals(Color.GREEN, back.getPixel(2, 1));
    }

    @Test
    public void cameraAllowedFinishesThisBuild() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(activity.isFinishing());
        // In this build the camera check ends the calling screen.
        CameraSc.cameraAllowed(activity);
        assertTrue(activity.isFinishing());
    }
}
