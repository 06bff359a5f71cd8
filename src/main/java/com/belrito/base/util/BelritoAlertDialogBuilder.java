/*
 * Builds and shows the app's custom alert dialog. The constructor only stores the texts, icon and
 * colour. show() inflates dialog_belrito_alert, binds its views to the public fields and creates
 * the dialog. Until show() has run, the view fields, the dialog and the three button getters all
 * return null. dismiss() closes the dialog from the latest show().
 */
package com.belrito.base.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrito.base.R;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;

/**
 * The app's alert: an icon, a title, a message and up to three buttons (positive and negative in
 * {@link #buttonContainer}, or one full-width action button). Buttons start hidden with the
 * given titles; callers style them and make them visible after {@link #show()}.
 */
public class BelritoAlertDialogBuilder {
    public final Context context;
    public final String title, message, positiveTitle, negativeTitle;
    public final int iconId, color;
    public AlertDialog dialog;
    public BelritoTextView titleView, messageView;
    public ImageView iconView;
    public LinearLayout buttonContainer;
    public BelritoButton positiveButton, negativeButton, actionButton;

    public BelritoAlertDialogBuilder(Context context, String title, String message, String positiveTitle,
                                     String negativeTitle, int iconId, int color) {
        this.context = context;
        this.title = title;
        this.message = message;
        this.positiveTitle = positiveTitle;
        this.negativeTitle = negativeTitle;
        this.iconId = iconId;
        this.color = color;
    }

    /** Builds the dialog from layout dialog_belrito_alert and shows it. */
    public AlertDialog show() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_belrito_alert, null);
        titleView = view.findViewById(R.id.titleTv);
        messageView = view.findViewById(R.id.messageTv);
        iconView = view.findViewById(R.id.alertIconIv);
        buttonContainer = view.findViewById(R.id.buttonContainer);
        positiveButton = view.findViewById(R.id.posButton);
        negativeButton = view.findViewById(R.id.negButton);
        actionButton = view.findViewById(R.id.actionButton);
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        messageView.setText(message);
        // An iconId of 0 or below hides the icon instead of setting an image resource.
        if (iconId > 0) {
            iconView.setImageResource(iconId);
        } else {
            iconView.setVisibility(View.GONE);
        }
        // A colour of -1 keeps the layout's title colour. Opaque white is also -1 as an int, so
        // passing white leaves the title unchanged too.
        if (color != -1) {
            titleView.setTextColor(color);
        }
        positiveButton.setText(positiveTitle);
        negativeButton.setText(negativeTitle);
        // All three buttons end up hidden, whatever titles were given. Callers show the ones they
        // need through the getters after show().
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
        actionButton.setVisibility(View.GONE);
        // The dialog is not cancelable, so the back key and outside taps do not close it; a button
        // handler or dismiss() has to.
        dialog = new AlertDialog.Builder(context).setView(view).setCancelable(false).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own background show
            // instead of the dialog's default window frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.show();
        return dialog;
    }

    public void dismiss() {
        // Does nothing when show() has not yet created a dialog.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public BelritoButton getPositiveButton() {
        return positiveButton;
    }

    public BelritoButton getNegativeButton() {
        return negativeButton;
    }

    public BelritoButton getActionButton() {
        return actionButton;
    }
}
