/*
 * Click handler for the URL screen, with kind choosing the action. Kind 0 shares the WebView's
 * current URL as plain text through a chooser titled "Sharing Options". Any other value moves the
 * WebView forward in its history.
 */
package app.checkout2;

import android.content.Intent;
import android.view.View;

import com.belrito.base.fragment.CommonUrlFragment;

import java.util.Objects;

public final class UrlActionClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonUrlFragment urlFragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Objects.requireNonNull(urlFragment);
                Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(android.content.Intent.EXTRA_TEXT, urlFragment.webView.getUrl());
                urlFragment.startActivity(Intent.createChooser(intent, "Sharing Options"));
                return;
            default:
                // With no forward history, the tap does nothing.
                if (urlFragment.webView.canGoForward()) {
                    urlFragment.webView.goForward();
                    return;
                }
                return;
        }
    }

    public UrlActionClickListener(CommonUrlFragment commonUrlFragment, int kind) {
        this.kind = kind;
        this.urlFragment = commonUrlFragment;
    }
}
