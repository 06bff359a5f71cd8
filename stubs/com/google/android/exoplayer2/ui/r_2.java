package com.google.android.exoplayer2.ui;

import android.view.View;

import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.theme3.activity.Theme3MainActivity;

/**
 * Stand-in for an outlined click listener: with an alert builder it dismisses the dialog, with the
 * home screen it goes back.
 */
public final class r_2 implements View.OnClickListener {
    public final Object target;

    public r_2(BelritoAlertDialogBuilder builder) {
        this.target = builder;
    }

    public r_2(Theme3MainActivity activity) {
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof BelritoAlertDialogBuilder) {
            ((BelritoAlertDialogBuilder) target).dismiss();
        } else {
            ((Theme3MainActivity) target).onBackPressed();
        }
    }
}
