package com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme;

import android.os.Parcelable;

/**
 * Told how the rate dialog ended and with which rating. It travels in the dialog's arguments,
 * hence Parcelable.
 */
public interface OnRatingListener extends Parcelable {

    /**
     * Two dismissals are kept apart: the cross, and back or a touch outside, which arrives through
     * onCancel.
     */
    enum RatingAction {
        HIGH_RATING_WENT_TO_STORE,
        LOW_RATING_GAVE_FEEDBACK,
        LOW_RATING_REFUSED_TO_GIVE_FEEDBACK,
        SHARED_APP,
        DISMISSED_WITH_CROSS,
        DISMISSED_WITH_BACK_OR_CLICK
    }

    /**
     * The rating is the bar's value at that moment, even when the dialog was dismissed.
     */
    void onRating(RatingAction action, float rating);
}
