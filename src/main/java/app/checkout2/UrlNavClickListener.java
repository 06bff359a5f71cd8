/*
 * Click handler for the URL screen, with kind choosing the action. Kind 0 opens the WebView's
 * current URL in another app with an ACTION_VIEW intent. Any other kind moves the WebView back in
 * its history.
 */
package app.checkout2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.belrito.base.fragment.CommonUrlFragment;

import java.util.Objects;

public final class UrlNavClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonUrlFragment urlFragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Objects.requireNonNull(urlFragment);
                // Failures are ignored, such as no app able to view the link or a null URL making
                // Uri.parse throw.
                try {
                    urlFragment.startActivity(new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse(urlFragment.webView.getUrl())));
                } catch (Exception unused) {
                }
                break;
            }
            default: {
                // With no back history, the tap does nothing.
                if (urlFragment.webView.canGoBack()) {
                    urlFragment.webView.goBack();
                    break;
                }
                break;
            }
        }
    }

    public UrlNavClickListener(CommonUrlFragment commonUrlFragment, int kind) {
        this.kind = kind;
        this.urlFragment = commonUrlFragment;
    }
}
