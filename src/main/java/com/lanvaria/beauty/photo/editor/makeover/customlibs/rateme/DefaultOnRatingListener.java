package com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme;

/**
 * The listener to extend for RateMeDialog.Builder.setOnRatingListener.
 */
public abstract class DefaultOnRatingListener implements OnRatingListener {
}
