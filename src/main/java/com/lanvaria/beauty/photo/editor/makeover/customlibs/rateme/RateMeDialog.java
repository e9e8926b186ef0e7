/*
 * Settings go into a Bundle that build() sets as the fragment's arguments, so they come back
 * unchanged when the system recreates the fragment, and onCreateDialog reads them to colour and
 * fill the layout. The close, share and OK buttons all reach the View onClick, where OK branches
 * on the current rating; a low rating opens a second dialog whose answer returns through the
 * DialogInterface onClick. Every ending goes through report, which takes the listener from the
 * arguments and passes it the rating bar's value. A high rating also sets the rated and opt-out
 * flags of RateMeDialogTimer.
 */
package com.lanvaria.beauty.photo.editor.makeover.customlibs.rateme;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.lanvaria.beauty.photo.editor.makeover.R;

/**
 * Asks for a rating. 4 or 5 stars lead to the app's store page, fewer to a question whether to
 * send feedback by email; share and the cross end the dialog too. Each outcome reaches the
 * OnRatingListener with the rating given. Built with RateMeDialog.Builder, which keeps every
 * setting in the dialog's arguments.
 */
public class RateMeDialog extends DialogFragment implements View.OnClickListener,
        DialogInterface.OnClickListener, RatingBar.OnRatingBarChangeListener {
    /**
     * The package from the arguments is appended to this, and the result is both the page opened
     * for a high rating and the text that is shared.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";
    /**
     * Keys into the arguments Bundle: each Builder setter writes one, and onCreateDialog or the
     * click handlers read it back.
     */
    private static final String PACKAGE = "package", APP_NAME = "app_name", HEADER_COLOR = "header_color",
            BODY_COLOR = "body_color", TEXT_COLOR = "text_color", EMAIL = "email", ICON = "icon",
            SHARE = "share", OK_BY_DEFAULT = "ok_by_default", PRESSED_COLOR = "pressed_color",
            LISTENER = "listener";

    /**
     * Kept from onCreateDialog for the click and rating handlers; it is null until the dialog has
     * been created.
     */
    private RatingBar ratingBar;
    private View okButton;

    /**
     * Any setting left unset reads back from the Bundle as 0 for the colours and the icon, false
     * for the share and OK flags, and null for the email.
     */
    public static class Builder {
        private final Bundle args = new Bundle();

        public Builder(String packageName, String appName) {
            args.putString(PACKAGE, packageName);
            args.putString(APP_NAME, appName);
        }

        public Builder setHeaderBackgroundColor(int color) {
            args.putInt(HEADER_COLOR, color);
            return this;
        }

        public Builder setBodyBackgroundColor(int color) {
            args.putInt(BODY_COLOR, color);
            return this;
        }

        public Builder setBodyTextColor(int color) {
            args.putInt(TEXT_COLOR, color);
            return this;
        }

        public Builder enableFeedbackByEmail(String email) {
            args.putString(EMAIL, email);
            return this;
        }

        public Builder showAppIcon(int icon) {
            args.putInt(ICON, icon);
            return this;
        }

        public Builder setShowShareButton(boolean show) {
            args.putBoolean(SHARE, show);
            return this;
        }

        public Builder setShowOKButtonByDefault(boolean show) {
            args.putBoolean(OK_BY_DEFAULT, show);
            return this;
        }

        /**
         * The listener has to be Parcelable to go into the Bundle, and report fetches it from the
         * arguments each time it runs.
         */
        public Builder setOnRatingListener(OnRatingListener listener) {
            args.putParcelable(LISTENER, listener);
            return this;
        }

        public Builder setRateButtonPressedBackgroundColor(int color) {
            args.putInt(PRESSED_COLOR, color);
            return this;
        }

        public RateMeDialog build() {
            RateMeDialog dialog = new RateMeDialog();
            dialog.setArguments(args);
            return dialog;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Inflated without a parent, since the Dialog built below holds it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_rate_me, null);
        // The header colour also serves as the OK button's normal background further down.
        view.findViewById(R.id.rateme_header).setBackgroundColor(args.getInt(HEADER_COLOR));
        ((ImageView) view.findViewById(R.id.rateme_icon)).setImageResource(args.getInt(ICON));
        ((TextView) view.findViewById(R.id.rateme_app_name)).setText(args.getString(APP_NAME));
        View share = view.findViewById(R.id.rateme_share);
        // GONE rather than INVISIBLE, so a hidden share button takes up no room.
        share.setVisibility(args.getBoolean(SHARE) ? View.VISIBLE : View.GONE);
        share.setOnClickListener(this);
        view.findViewById(R.id.rateme_close).setOnClickListener(this);
        view.findViewById(R.id.rateme_body).setBackgroundColor(args.getInt(BODY_COLOR));
        ((TextView) view.findViewById(R.id.rateme_message)).setTextColor(args.getInt(TEXT_COLOR));
        ratingBar = (RatingBar) view.findViewById(R.id.rateme_rating);
        ratingBar.setOnRatingBarChangeListener(this);
        okButton = view.findViewById(R.id.rateme_ok);
        StateListDrawable okBackground = new StateListDrawable();
        // The pressed state must come before the empty state set, which matches every state;
        // StateListDrawable uses the first match, so the reverse order would never show the
        // pressed colour.
        okBackground.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(args.getInt(PRESSED_COLOR)));
        okBackground.addState(new int[0], new ColorDrawable(args.getInt(HEADER_COLOR)));
        okButton.setBackground(okBackground);
        // Unless it is shown by default, OK stays hidden until a rating above zero is given.
        okButton.setVisibility(args.getBoolean(OK_BY_DEFAULT) ? View.VISIBLE : View.GONE);
        okButton.setOnClickListener(this);

        Dialog dialog = new Dialog(getActivity());
        // This must come before setContentView, or the window feature request fails.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        // Touching outside cancels the dialog, which reaches onCancel just as the back key does.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    @Override
    public void onRatingChanged(RatingBar bar, float rating, boolean fromUser) {
        // A rating back at zero does not hide the button again, so once shown it stays.
        if (rating > 0) {
            okButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Built on every click, though only share and a high rating use it.
        String storePage = STORE_URL + getArguments().getString(PACKAGE);
        if (view.getId() == R.id.rateme_close) {
            finish(OnRatingListener.RatingAction.DISMISSED_WITH_CROSS);
        } else if (view.getId() == R.id.rateme_share) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, storePage);
            startActivity(Intent.createChooser(share, getString(R.string.rateme_share)));
            finish(OnRatingListener.RatingAction.SHARED_APP);
        } else if (ratingBar.getRating() >= 4) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storePage)));
            // Rated and opted out, so shouldShowRateDialog returns false from here on.
            RateMeDialogTimer.setRated(getActivity());
            RateMeDialogTimer.setOptOut(getActivity(), true);
            finish(OnRatingListener.RatingAction.HIGH_RATING_WENT_TO_STORE);
        } else {
            // RateMeDialog stays open behind this question, and back cannot close it, so the user
            // must answer yes or no, and either answer ends through finish.
            new AlertDialog.Builder(getActivity())
                    .setMessage(R.string.rateme_feedback)
                    .setPositiveButton(R.string.rateme_yes, this)
                    .setNegativeButton(R.string.rateme_no, this)
                    .setCancelable(false)
                    .show();
        }
    }

    /**
     * The answer to the feedback question.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The address and the subject both come from the Builder, with the app name as the
            // subject.
            Intent email = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getArguments().getString(EMAIL)))
                    .putExtra(Intent.EXTRA_SUBJECT, getArguments().getString(APP_NAME));
            startActivity(email);
            finish(OnRatingListener.RatingAction.LOW_RATING_GAVE_FEEDBACK);
        } else {
            finish(OnRatingListener.RatingAction.LOW_RATING_REFUSED_TO_GIVE_FEEDBACK);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The dialog is already closing at this point, so the outcome is only reported and dismiss
        // is not called.
        super.onCancel(dialog);
        report(OnRatingListener.RatingAction.DISMISSED_WITH_BACK_OR_CLICK);
    }

    private void finish(OnRatingListener.RatingAction action) {
        // The listener hears the outcome before the fragment is dismissed.
        report(action);
        dismiss();
    }

    private void report(OnRatingListener.RatingAction action) {
        OnRatingListener listener = getArguments().getParcelable(LISTENER);
        // The rating is read at the moment of the outcome, so the cross, share or back report
        // whatever stars were set, or 0 if none were.
        listener.onRating(action, ratingBar.getRating());
    }
}
