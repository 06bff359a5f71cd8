/*
 * Runnable that finishes a customer sign-in once the access-token response arrives, and reports
 * the outcome through a LegacyResultCallback. On a successful response without errors it clears
 * WebView cookies, stores the customer in tokenHolder, persists the token and expiry, and marks
 * the app as logged in. It then saves the customer's details, sends the login analytics event, and
 * makes the optional KlaviyoHelper and event-tracking identify calls. Errors and non-success
 * results are logged under getCustomerAccessTokenCreate and reported as false, with either the
 * first GraphQL error or the failure's error. The token and expiry are supplied by the caller and
 * are not read from this response.
 */
package app.shopify.api;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.belrito.BelritoApplication;
import com.belrito.base.model.TrackingEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.CommonUtils;
import com.shopify.buy3.b_2.d8_2;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.w2_2;

import app.checkout.CacheHelper;
import app.support.PreferenceHelper;
import app.util.date.QueryResult;
import app.events.EventTracker;
import graphql.NodeId;
import io.realm.n0_2;
import tracking.CustomerProperties;
import klaviyo.KlaviyoHelper;
import klaviyo.LoginEventProperties;
import app.model.AppSettings;
import app.model.ShippingRequest;
import tracking.TrackingParam;
import tracking.TrackingRequest;
import variables.CustomVariableSet;

import org.joda.time.DateTime;
import org.json.JSONObject;

public final class CustomerLoginTask implements Runnable {
    public final QueryResult result;
    public final QueryResult response;
    public final e8_2 tracker;
    public final LegacyResultCallback callback;
    /**
     * One-element array shared with the caller, so the customer written here is visible outside
     * this task.
     */
    public final w2_2[] tokenHolder;
    public final String accessToken;
    public final DateTime expiresAt;

    public CustomerLoginTask(QueryResult result, QueryResult response, e8_2 tracker, LegacyResultCallback callback, w2_2[] tokenHolder, String accessToken, DateTime expiresAt) {
        this.result = result;
        this.response = response;
        this.tracker = tracker;
        this.callback = callback;
        this.tokenHolder = tokenHolder;
        this.accessToken = accessToken;
        this.expiresAt = expiresAt;
    }

    @Override
    public final void run() {
        if (result instanceof QueryResult.QuerySuccess) {
            if (((QueryResult.QuerySuccess) response).response.hasErrors) {
                ErrorLogger.log(tracker, result, "Shopify", "getCustomerAccessTokenCreate", null);
                // When errors are present, only the first one is passed back to the callback.
                callback.onResult(false, ((QueryResult.QuerySuccess) result).response.errors.get(0));
                return;
            }

            d8_2 data = (d8_2) ((QueryResult.QuerySuccess) result).response.data;

            // If data is null, nothing is stored and the callback is not called at all.
            if (data != null) {
                // Cookies are wiped before the new session is stored, and no completion callback
                // is given.
                CookieManager.getInstance().removeAllCookies(null);
                tokenHolder[0] = data.o();
                w2_2 customer = data.o();
                // expiresAt must be non-null here and again at the final callback, because toDate
                // is called on it directly.
                CacheHelper.saveAccessToken(n0_2.b0(), accessToken, expiresAt.toDate());
                // The same token is kept both in the cache and in shared preferences under
                // shopifyToken.
                PreferenceHelper.putString(BelritoApplication.instance.preferences, "shopifyToken", accessToken);

                BelritoApplication.instance.setLoggedIn(Boolean.TRUE);

                if (customer != null) {
                    String id = customer.getId().value;

                    // Missing first or last names become empty strings. The email value is
                    // dereferenced by isEmpty and so must be non-null, while the phone number may
                    // be null.
                    String firstName = customer.o() != null ? customer.o() : "";
                    String lastName = customer.p() != null ? customer.p() : "";
                    String email = !customer.n().isEmpty() ? customer.n() : "";
                    String primaryPhoneNumber = customer.q();

                    CommonUtils.saveCustomerInfo(id, firstName, lastName, email, primaryPhoneNumber);
                }

                // The customer is cached even when it is null.
                CacheManager.getInstance().setCustomer(customer);

                AnalyticsManager themeAnalytics = AnalyticsManager.getInstance();
                AnalyticsManager analytics = AnalyticsManager.getInstance();
                CustomVariableSet customVars = new CustomVariableSet();

                analytics.fillCustomVariables(customVars);
                TrackingRequest visitorCustomVars = new TrackingRequest();
                // The custom variables are attached as a visit-scoped tracking request before the
                // login event is sent.
                visitorCustomVars.set(TrackingParam.VISIT_SCOPE_CUSTOM_VARIABLES, customVars.toString());

                analytics.trackRequest = visitorCustomVars;

                // The event object held by the manager is reused and overwritten with the login
                // fields. data is cleared so no earlier payload goes out with it.
                TrackingEvent loginEvent = themeAnalytics.event;
                loginEvent.eventType = TrackingEvent.EventType.LOGIN.toString();
                loginEvent.source = TrackingEvent.EventSource.APPLICATION.toString();
                loginEvent.platform = "ANDROID";
                loginEvent.data = null;

                themeAnalytics.sendEvent(loginEvent);

                // Klaviyo: track the login event, then identify the customer
                if (AppSettings.isKlaviyoEnabled()) {
                    // If building the event throws, evCustomerObj stays null and is still passed
                    // to buildTrackUrl.
                    JSONObject evCustomerObj = null;
                    try {
                        JSONObject event = KlaviyoHelper.createEvent("Log Into Account");
                        event.put("properties", KlaviyoHelper.toProperties(new LoginEventProperties()));
                        event.put("customer_properties", KlaviyoHelper.toProperties(new CustomerProperties()));
                        evCustomerObj = event;
                    } catch (Exception unused) {
                    }

                    KlaviyoHelper.sendRequest(KlaviyoHelper.buildTrackUrl(evCustomerObj));

                    JSONObject evUserObj = new JSONObject();
                    try {
                        evUserObj.put("token", "YOUR_KLAVIYO_PUBLIC_KEY");
                        evUserObj.put("properties", KlaviyoHelper.toProperties(new CustomerProperties()));
                    } catch (Exception unused) {
                    }

                    KlaviyoHelper.sendRequest("https://a.klaviyo.com/api/identify?data=" + KlaviyoHelper.encode(evUserObj));
                }

                if (AppSettings.isEventTrackingEnabled()) {
                    AnalyticsManager.getInstance();

                    if (AppSettings.isEventTrackingEnabled()) {
                        ShippingRequest request = CacheHelper.getShippingRequest(n0_2.b0());
                        // Identification runs only when a cached shipping request has a non-empty
                        // id. That id is converted to its numeric form for both the tracker and
                        // the analytics manager.
                        if (request != null && !TextUtils.isEmpty(request.getId())) {
                            EventTracker.identify(String.valueOf(CommonUtils.toNumericId(new NodeId(request.getId()))));
                            AnalyticsManager.getInstance().identifyUser(String.valueOf(CommonUtils.toNumericId(new NodeId(request.getId()))), TrackingEvent.EventType.LOGIN.toString());
                        }
                    }
                }

                // The callback receives the caller's token and the customer read from this
                // response, which may be null.
                callback.onResult(true, accessToken, customer, expiresAt.toDate());
            }
            return;
        }

        // Any other result is treated as a QueryFailure, and its error goes to the callback.
        ErrorLogger.log(tracker, result, "Shopify", "getCustomerAccessTokenCreate", null);
        callback.onResult(false, ((QueryResult.QueryFailure) result).error);
    }
}
