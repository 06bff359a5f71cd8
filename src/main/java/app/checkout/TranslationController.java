package app.checkout;

import android.webkit.WebViewClient;

/**
 * The checkout web client as its delayed tasks see it: a pending flag that a timer clears, and
 * {@link #update} that a subclass overrides to refresh after an order dialog.
 */
public class TranslationController extends WebViewClient {
    public boolean pending;

    /**
     * An override that skips this leaves pending set, since only this method clears it.
     */
    public void update() {
        pending = false;
    }
}
