package models;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import io.realm.c1_2;

/**
 * The shop's two social accounts shown under the drawer menu, stored as a single row (id 1).
 */
public class SocialSettings extends c1_2 {
    public int id;
    public Account primaryAccount;
    public Account secondaryAccount;

    public Account getPrimaryAction() {
        return primaryAccount;
    }

    public Account getSecondaryAction() {
        return secondaryAccount;
    }

    /** Colours both buttons' texts with the menu colour, when there is one. */
    public void styleButtons(Activity activity, TextView primary, TextView secondary, String color) {
        // A null or empty colour leaves both texts as they are. Otherwise the text must be a
        // colour Color.parseColor accepts.
        if (!TextUtils.isEmpty(color)) {
            primary.setTextColor(Color.parseColor(color));
            secondary.setTextColor(Color.parseColor(color));
        }
    }

    /**
     * Shows the account's title on the button and opens its link when tapped; a missing account
     * hides the button. The last three arguments are not used here.
     */
    public void bindButton(Activity activity, TextView button, Account account, Object extra1, Object extra2, Object extra3) {
        if (account == null) {
            button.setVisibility(View.GONE);
            return;
        }
        // Made visible again because a button hidden by an earlier binding would otherwise stay
        // gone.
        button.setVisibility(View.VISIBLE);
        // Shows the type (e.g. INSTAGRAM) when the title is empty.
        button.setText(TextUtils.isEmpty(account.title) ? account.type : account.title);
        button.setOnClickListener(v -> {
            // The link is checked at tap time on the account captured now. An empty link makes the
            // tap do nothing.
            if (!TextUtils.isEmpty(account.url)) {
                // The system picks the app that handles the link's scheme, for example a browser
                // for https.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(account.url)));
            }
        });
    }

    /** A social account: its type (INSTAGRAM, WHATSAPP, ...), title and link; index 1 or 2. */
    public static class Account extends c1_2 {
        public String id;
        public String type;
        public String title;
        public String url;
        public int index;
    }
}
