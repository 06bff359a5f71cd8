/*
 * Shows the customer's loyalty programme page in a JavaScript-enabled web view, signing the
 * customer in first when needed. onCreateView registers the fragment on the default EventBus. It
 * then either starts the credential fetch or opens CommonLoginActivity under request code 700, and
 * a RESULT_OK for that code in onActivityResult starts the same fetch. The fetch only passes a
 * FragmentResultCallback to AppConfigLoader. The page is built later, on the main thread, when a
 * RefreshEvent with message "loyalty" arrives; onEvent then hides the loading view and hands the
 * markup to ActionTask.
 */
package com.belrito.base.fragment.loyalty;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.fragment.BaseFragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.callbacks.ActionTask;
import app.checkout.CacheHelper;
import app.checkout2.FragmentResultCallback;
import app.events.RefreshEvent;
import app.model.ShippingRequest;
import app.shopify.api.AppConfigLoader;

/**
 * The loyalty programme page (LoyaltyLion, or Smile when the store has it on) in a web view: a signed-in
 * customer's credentials are fetched from the backend (FragmentResultCallback kind 1, then RefreshEvent
 * "loyalty") and the programme's page is built for them; a guest signs in first.
 */
public class LoyaltyLionFragment extends BaseFragment {

    /**
     * Request code of the login screen started from onCreateView; onActivityResult acts only on
     * this code together with RESULT_OK.
     */
    public static final int REQUEST_CODE = 700;
    public WebView webView;
    public View loadingView;

    /** Page load of the loyalty web view. */
    public static class PageLoadListener {
        public final LoyaltyLionFragment outer;

        public PageLoadListener(LoyaltyLionFragment fragment) {
            this.outer = fragment;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_loyalty_lion, container, false);
        webView = view.findViewById(R.id.webView);
        loadingView = view.findViewById(R.id.loadingView);
        // The markup built in onEvent is only script tags that load the programme's widget, so
        // without JavaScript the page shows nothing.
        webView.getSettings().setJavaScriptEnabled(true);
        // Registered here and unregistered in onDestroyView, so the subscription lasts as long as
        // the view; a RefreshEvent posted while no view exists is not received.
        EventBus.getDefault().register(this);
        if (BelritoApplication.instance.isLoggedIn()) {
            fetchCredentials();
        } else {
            // The login result comes back to onActivityResult under REQUEST_CODE; the intent
            // carries "loyalty" as its "from" extra.
            startActivityForResult(new Intent(getActivity(), CommonLoginActivity.class).putExtra("from", "loyalty"), REQUEST_CODE);
        }
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed login fetches nothing, and the loading view stays visible.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            fetchCredentials();
        }
    }

    /** The programme's credentials for the customer: Smile's when the store has Smile on, else LoyaltyLion's. */
    public void fetchCredentials() {
        // onEvent repeats this same Smile check to choose which markup to build, so the
        // credentials fetched here and the page built there come from the same branch.
        if (models.Integration.isActive(models.Integration.SMILE)) {
            AppConfigLoader.fetchSmileCredentials(new FragmentResultCallback(this));
        } else {
            AppConfigLoader.fetchLoyaltyLionCredentials(new FragmentResultCallback(this));
        }
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * The credentials came: LoyaltyLion's integrated page for the customer, signed with the programme's secret; with Smile,
     * Smile's panel for the customer's token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        // RefreshEvents with any other message go to other subscribers and are ignored here.
        if (!"loyalty".equals(event.message)) {
            return;
        }
        ShippingRequest customer = CacheHelper.getCustomer();
        // The token is read from the application when the event arrives; the event itself carries
        // only its message.
        String token = BelritoApplication.instance.loyaltyToken;
        String page;
        if (models.Integration.isActive(models.Integration.SMILE)) {
            page = "<script src=\"https://js.smile.io/v1/smile-ui.js\"></script><script>SmileUI.initialize({publishableKey: '"
                    + models.Integration.getValue(models.Integration.SMILE, "publishableKey") + "', customerToken: '" + token + "'});</script>";
        } else {
            // The timestamp is taken once as an ISO-8601 string in UTC. That one string goes into
            // both the hash input and auth.date, so the two always match.
            String date = new org.joda.time.DateTime(org.joda.time.DateTimeZone.UTC).toString();
            // The hash input joins id, date, email and secret with no separators: id 42, date D,
            // email E and secret S hash the text "42DES". The secret goes only into the hash,
            // never into the page.
            String auth = sha1(customer.getCustomerId() + date + customer.getEmail() + BelritoApplication.instance.loyaltySecret);
            page = "<div data-lion-integrated-page></div>"
                    + "<script src=\"https://sdk.loyaltylion.net/static/2/loader.js\"></script>"
                    + "<script>loyaltylion.init({token: '" + token + "', customer: {id: '" + customer.getCustomerId() + "', email: '"
                    + customer.getEmail() + "'}, auth: {date: '" + date + "', token: '" + auth + "'}});</script>";
        }
        // The loading view is hidden only here, once a page has been built.
        loadingView.setVisibility(View.GONE);
        new ActionTask(this, true, new Object[]{page}).run();
    }

    /**
     * Returns the SHA-1 digest of the UTF-8 bytes as lowercase hex, two digits per byte, so the
     * 20-byte digest gives 40 characters. %02x prints a negative byte as its unsigned value, so -1
     * becomes "ff". A missing SHA-1 algorithm is rethrown as an unchecked IllegalStateException.
     */
    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("SHA-1").digest(text.getBytes(java.nio.charset.StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
