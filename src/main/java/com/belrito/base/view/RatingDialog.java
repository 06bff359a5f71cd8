/*
 * Builds a rating prompt entirely in code and gates its display with counts kept in a private
 * preferences file named "rating". Each call to show adds one to the stored launch count, and the
 * dialog appears only when that count equals LAUNCHES_BEFORE_ASKING and the answered flag is
 * unset. Submitting sets the flag first, then either starts a store view intent or hands the
 * rating to the builder's callback.
 */
package com.belrito.base.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

/**
 * Asks for a rating of the app once, on the fifth launch. Ratings at or above the builder's
 * threshold open the store page; lower ones are passed to the callback. Either answer stops it
 * from coming back.
 */
public class RatingDialog extends Dialog {
    public static final int LAUNCHES_BEFORE_ASKING = 5;

    public static class Builder {
        /** Receives low ratings; both methods are optional. */
        public interface Callback {
            default void onRated(float rating) {
            }

            default void onLater() {
            }
        }

        public final Context context;
        public int threshold = 3;
        public int positiveColor, negativeColor;
        public Callback callback;

        public Builder(Context context) {
            this.context = context;
        }
    }

    public final Builder builder;
    public final SharedPreferences preferences;

    public RatingDialog(Context context, Builder builder) {
        super(context);
        this.builder = builder;
        preferences = context.getSharedPreferences("rating", Context.MODE_PRIVATE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        final RatingBar ratingBar = new RatingBar(context);
        ratingBar.setNumStars(5);
        // Five stars with whole-star steps, so getRating yields 0 to 5 in steps of 1, where 0
        // means no star was picked.
        ratingBar.setStepSize(1f);
        Button later = new Button(context);
        later.setText(android.R.string.cancel);
        later.setTextColor(builder.negativeColor);
        Button submit = new Button(context);
        submit.setText(android.R.string.ok);
        submit.setTextColor(builder.positiveColor);
        root.addView(new TextView(context));
        root.addView(ratingBar);
        root.addView(submit);
        root.addView(later);
        setContentView(root);
        later.setOnClickListener(v -> {
            if (this.builder.callback != null) {
                this.builder.callback.onLater();
            }
            dismiss();
        });
        submit.setOnClickListener(v -> {
            // The flag is written before the store is opened, so a failing store launch still
            // counts as answered.
            answered();
            float rating = ratingBar.getRating();
            // With the default threshold 3, ratings 3, 4 and 5 open the store, while 1, 2 and an
            // untouched 0 go to onRated.
            if (rating >= this.builder.threshold) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getContext().getPackageName()));
                // A new-task flag is needed because the intent is started from the dialog's
                // context rather than from an activity's own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // A launch failure, such as no app handling the market scheme, is swallowed and
                // the dialog still dismisses.
                try {
                    getContext().startActivity(intent);
                } catch (Exception ignored) {
                }
            } else if (this.builder.callback != null) {
                this.builder.callback.onRated(rating);
            }
            dismiss();
        });
    }

    private void answered() {
        preferences.edit().putBoolean("answered", true).apply();
    }

    /** Counts this launch and shows the dialog only on the fifth launch of a user who never answered. */
    @Override
    public void show() {
        // The count rises on every call and never resets, so once it passes five the dialog is
        // never shown again, whether or not the user answered.
        int launches = preferences.getInt("launches", 0) + 1;
        preferences.edit().putInt("launches", launches).apply();
        if (!preferences.getBoolean("answered", false) && launches == LAUNCHES_BEFORE_ASKING) {
            super.show();
        }
    }
}
