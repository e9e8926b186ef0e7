package com.lanvaria.beauty.photo.editor.makeover.activity;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Base of the screens. typeActivity is set by the start and read by CropActivity: 1 leads to the
 * shape screen, any other value to the editor. The cropped photo is kept here for the next screen.
 */
public class BaseActivity extends Activity {
    /**
     * Static, so it is shared by every screen and keeps the last button's value until it changes
     * again or the process ends.
     */
    public static int typeActivity;
    /**
     * Static too, so the crop outlives the screen that set it; each new crop replaces it.
     */
    private static Bitmap finalCropedImage;

    public void setFinalCropedImage(Bitmap bitmap) {
        finalCropedImage = bitmap;
    }

    public static Bitmap getFinalCropedImage() {
        return finalCropedImage;
    }
}
