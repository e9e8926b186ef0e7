package com.lanvaria.beauty.photo.editor.makeover.activity;

/**
 * The save screen; of it, this build holds only rate_type, which CalledClass sets to -1 after some
 * outcomes of the rate dialog.
 */
public class SaveActivity extends BaseActivity {
    /**
     * Static, so the value set after the rate dialog stays visible to later screens.
     */
    public static int rate_type;
}
