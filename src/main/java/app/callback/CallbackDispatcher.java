/*
 * Routes callbacks from many unrelated interfaces through one small object: each constructor
 * stores a receiver in target and fixes a numeric type, and each interface method casts target to
 * the receiver it expects, using type to pick a branch where several receivers share one method.
 * Most branches end by scheduling UI work on the receiver or writing its fields. sendRequest
 * performs a gzipped JSON POST and turns the outcome into a response value, and g appends GraphQL
 * mutation text to the caller's builder. Instances hold no mutable state of their own. The shared
 * checkout on the application singleton is replaced by a successful review result and read by
 * several mutation branches. Calling a method whose cast does not match the receiver given to the
 * constructor throws ClassCastException, so callers must invoke only the method that fits the
 * constructor they used.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.q_2;

import app.shopify.api.CheckoutQueryBuilder;
import app.shopify.api.OperationCallback;
import app.shopify.api.ResultCallback;

import com.android.volley.Response;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.Player;
import com.google.firebase.encoders.EncodingException;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShowcaseFragment;
import com.belrito.base.fragment.CommonUrlFragment;
import com.belrito.base.fragment.filters.FilterRangeTypeFragment;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.util.ScanHelper;
import com.belrito.base.view.ObservableWebView;
import com.belrito.base.view.ShopneyTabbar;
import com.belrito.theme3.activity.Theme3MainTabbarActivity;
import com.uxcam.internals.gu;

import app.checkout.CategoryLookupCallback;
import app.checkout.CacheHelper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import k3.QueryConstants;

import m3.SearchRefreshRunnable;

import n3.TaskHost;

import app.callbacks.AddressRunnable;
import app.callbacks.AddressSetupTask;
import app.callbacks.BasketActionTask;
import app.callbacks.BasketViewRunnable;

import org.json.JSONObject;

import app.checkout2.PageLoadingListener;
import app.checkout2.ReviewDelayedRunnable;
import app.checkout2.ReviewErrorRunnable;
import app.checkout2.UrlAnimationListener;

import graphql.NodeId;
import graphql.QueryField;

import w4.EventFlags;
import w4.ResponseHandler;

import app.lifecycle.EventPayload;
import app.parser.JsonParser;
import y2.JsonValue;

import r1.ValueWriter;

import app.lifecycle.Logger;
import l5.EncoderFactory;
import n5.EncoderOptions;
import n5.EncoderSettings;
import n5.JsonEncoder;

import e3.ResultHandler;

import y0.YoYo;
import com.daimajia.androidanimations.library.Techniques;

/**
 * The constructor used decides which interface method can be called. For example, new
 * CallbackDispatcher(commonBasketActivity) sets type 7, so onResult takes the basket branch, while
 * any method that casts target to another class would fail on that instance.
 */
public final class CallbackDispatcher implements ResponseHandler.ResultListener, ResponseHandler.ErrorListener, TaskHost.TaskListener, Response.Listener, OperationCallback, CategoryLookupCallback, com.hbb20.i_2, ObservableWebView.ScrollListener, ActivityResultCallback, v0.SearchListener, com.shopify.buy3.b_2.g6_2, com.shopify.buy3.b_2.f8_2, ShopneyTabbar.TabListener, gu.ab_2 {

    // Selects which callback body runs for the captured receiver.
    public final int type;

    // The receiver captured by the constructor.
    public final Object target;

    /**
     * Handles type 7 (basket) and type 8 (address) explicitly. Every other type falls to the
     * default branch, which casts to CommonReviewFragment, so that branch only works for instances
     * built with the review fragment (type 12).
     */
    @Override
    public void onResult(boolean success, Object[] results) {
        switch (type) {
            case 7: {
                CommonBasketActivity commonBasketActivity = (CommonBasketActivity) this.target;
                // This first runnable is queued before success is checked, so it runs on both
                // outcomes. On success a second runnable follows it. runOnUiThread preserves this
                // order whether the call runs immediately on the main thread or is posted from
                // another thread.
                commonBasketActivity.runOnUiThread(new BasketViewRunnable(commonBasketActivity, 1));
                if (success) {
                    commonBasketActivity.runOnUiThread(new BasketActionTask(commonBasketActivity, 5));
                }
                return;
            }
            case 8: {
                CommonChooseAdressActivity commonChooseAdressActivity = (CommonChooseAdressActivity) this.target;
                // A failure or null result goes to AddressRunnable unless source is exactly
                // "MY_ACCOUNT". That source falls through to AddressSetupTask, the same as
                // success. Example: success=false with source="MY_ACCOUNT" runs AddressSetupTask,
                // while success=false with source=null runs AddressRunnable.
                if (!success || results == null) {
                    String source = commonChooseAdressActivity.source;
                    if (source == null || !source.equals("MY_ACCOUNT")) {
                        commonChooseAdressActivity.runOnUiThread(new AddressRunnable(commonChooseAdressActivity, 0));
                        return;
                    }
                }
                commonChooseAdressActivity.runOnUiThread(new AddressSetupTask(commonChooseAdressActivity, 1));
                return;
            }
            default: {
                CommonReviewFragment commonReviewFragment = (CommonReviewFragment) this.target;
                if (success) {
                    // On success the caller must pass a non-null array whose first element is the
                    // checkout object. A null or empty array here throws before any state changes.
                    com.shopify.buy3.b_2.x0_2 checkout = (com.shopify.buy3.b_2.x0_2) results[0];
                    BelritoApplication application = BelritoApplication.instance;
                    // Replaces the app-wide checkout whose id the checkout mutations in g later
                    // read. It also raises the checkoutUpdated flag alongside it.
                    application.checkout = checkout;
                    application.checkoutUpdated = true;
                    // getActivity returns null once the fragment is detached. In that case the new
                    // checkout is still stored but no UI work is scheduled.
                    if (commonReviewFragment.getActivity() != null) {
                        commonReviewFragment.getActivity().runOnUiThread(new ReviewDelayedRunnable(commonReviewFragment, 0));
                    }
                } else if (commonReviewFragment.getActivity() != null) {
                    commonReviewFragment.getActivity().runOnUiThread(new ReviewErrorRunnable(commonReviewFragment, 1));
                }
                return;
            }
        }
    }

    /**
     * Handles type 11 (page fragment) and defaults to CommonUrlFragment (type 14). A growing top
     * means the content moved down the page, which hides the bar. A shrinking top can bring it
     * back, but only when the web view has navigation history.
     */
    @Override
    public void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        switch (type) {
            case 11: {
                CommonPageFragment fragment = (CommonPageFragment) this.target;
                // bottomBarHidden is set before the animation starts, so further downward scroll
                // events do not replay it. Example: oldTop=100 and top=140 with the bar visible
                // and not yet flagged starts the slide-out. A second event with top=180 skips it
                // because the flag is already true.
                if (!fragment.bottomBarHidden && top > oldTop && fragment.bottomBar.getVisibility() != View.GONE) {
                    fragment.bottomBarHidden = true;
                    YoYo.AnimationComposer composer = YoYo.with(Techniques.SlideOutDown);
                    composer.c = fragment.animationDuration;
                    PageLoadingListener listener = new PageLoadingListener(fragment);
                    composer.a.add(listener);
                    composer.playOn(fragment.bottomBar);
                } else if (oldTop > top && fragment.bottomBar.getVisibility() != View.VISIBLE && (fragment.webView.canGoBack() || fragment.webView.canGoForward())) {
                    fragment.showBottomBar();
                }
                return;
            }
            default: {
                // This is the same logic as the page branch for the URL fragment, using its own
                // animation listener. Swapping the canGoForward and canGoBack order does not
                // change the result of the OR.
                CommonUrlFragment fragment = (CommonUrlFragment) this.target;
                if (!fragment.bottomBarHidden && top > oldTop && fragment.bottomBar.getVisibility() != View.GONE) {
                    fragment.bottomBarHidden = true;
                    YoYo.AnimationComposer composer = YoYo.with(Techniques.SlideOutDown);
                    composer.c = fragment.animationDuration;
                    UrlAnimationListener listener = new UrlAnimationListener(fragment);
                    composer.a.add(listener);
                    composer.playOn(fragment.bottomBar);
                } else if (oldTop > top && fragment.bottomBar.getVisibility() != View.VISIBLE && (fragment.webView.canGoForward() || fragment.webView.canGoBack())) {
                    fragment.showBottomBar();
                }
                return;
            }
        }
    }

    @Override
    public final void onSearchReady(boolean ready) {
        CommonSearchFilterActivity commonSearchFilterActivity = (CommonSearchFilterActivity) this.target;
        new Handler(Looper.getMainLooper()).postDelayed(new SearchRefreshRunnable(commonSearchFilterActivity, ready), 100L);
    }

    @Override
    public void d() {
        CommonEditProfileFragment fragment = (CommonEditProfileFragment) this.target;
        // countryCode is updated first so that refreshPhoneField and the text set below both see
        // the newly selected code, including its leading plus sign. The phone hint is looked up by
        // the picker's name code rather than by the dial code.
        fragment.countryCode = fragment.countryCodePicker.getSelectedCountryCodeWithPlus();
        fragment.refreshPhoneField();
        fragment.phoneInput.setHint(fragment.getPhoneHint(fragment.countryCodePicker.getSelectedCountryNameCode()));
        fragment.countryCodeText.setText(fragment.countryCode);
        ((BelritoBaseActivity) fragment.getActivity()).getHandler().postDelayed(new app.support.CountryChangedRunnable(fragment), 100L);
    }

    @Override
    public final void onPlayerEvent(Object obj, EventFlags eventFlags) {
        // Requires an instance built with a Player (type 3). Each registered listener receives the
        // same player together with a fresh Player.d_2 built from eventFlags.
        Player player = (Player) this.target;
        Player.c_2 listener = (Player.c_2) obj;
        listener.C(player, new Player.d_2(eventFlags));
    }

    // Posts the gzipped JSON batch; connection failures map to 500 and encoding failures to 400.
    public Object sendRequest(Object obj) throws IOException {
        // Requires an instance built with CctTransportBackend (type 0), and obj must be its
        // HttpRequest.
        CctTransportBackend backend = (CctTransportBackend) this.target;
        CctTransportBackend.HttpRequest request = (CctTransportBackend.HttpRequest) obj;
        Logger.info("CctTransportBackend", "Making request to: %s", request.url);
        HttpURLConnection connection = (HttpURLConnection) request.url.openConnection();
        // The connect timeout is fixed at 30000 ms, while the read timeout comes from the backend
        // instance.
        connection.setConnectTimeout(30000);
        connection.setReadTimeout(backend.readTimeout);
        connection.setDoOutput(true);
        // Redirects are not followed automatically, so 301, 302 and 307 reach the Location branch
        // at the end and are returned to the caller instead of being retried here.
        connection.setInstanceFollowRedirects(false);
        connection.setRequestMethod("POST");
        // The format yields the User-Agent "datatransport/3.0.0 android/".
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.0.0"));
        // The gzip Content-Encoding matches the GZIPOutputStream wrapped around the body below.
        // Accept-Encoding lets the server compress the reply, which is decompressed only when its
        // Content-Encoding header says gzip.
        connection.setRequestProperty("Content-Encoding", "gzip");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setRequestProperty("Accept-Encoding", "gzip");
        String apiKey = request.apiKey;
        // The API key header is sent only when the request carries a non-null key.
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey);
        }
        // getOutputStream is where the connection is opened, so connect and DNS failures surface
        // inside this try. Resources close in reverse order, so the gzip stream, which writes its
        // trailer on close, closes before the raw stream.
        try (OutputStream outputStream = connection.getOutputStream();
             OutputStream stream = new GZIPOutputStream(outputStream)) {
            EncoderFactory dataEncoder = backend.dataEncoder;
            EventPayload requestBody = request.requestBody;
            // The writer is not a try resource. The explicit flush of the encoder's writer pushes
            // the buffered JSON into the gzip stream before the try block closes it.
            BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(stream));
            EncoderSettings settings = ((EncoderOptions) dataEncoder).settings;
            // The encoder is assembled from the backend's encoder settings, so all requests share
            // its object encoders, value encoders, fallback encoder and null handling.
            JsonEncoder encoder = new JsonEncoder(writer, settings.objectEncoders, settings.valueEncoders, settings.fallbackEncoder, settings.ignoreNullValues);
            encoder.add(requestBody, false);
            encoder.close();
            encoder.jsonWriter.flush();
        } catch (ConnectException | UnknownHostException e) {
            Logger.error("CctTransportBackend", "Couldn't open connection, returning with 500", e);
            return new CctTransportBackend.HttpResponse(500, null, 0L);
        } catch (EncodingException | IOException e) {
            Logger.error("CctTransportBackend", "Couldn't encode request, returning with 400", e);
            return new CctTransportBackend.HttpResponse(400, null, 0L);
        }
        // This call is outside the try, so an IOException while reading the status propagates to
        // the caller instead of becoming 400 or 500.
        int responseCode = connection.getResponseCode();
        Logger.debug("CctTransportBackend", "Status Code: " + responseCode);
        Logger.debug("CctTransportBackend", "Content-Type: " + connection.getHeaderField("Content-Type"));
        Logger.debug("CctTransportBackend", "Content-Encoding: " + connection.getHeaderField("Content-Encoding"));
        // Example: 307 returns the redirect URL from Location with zero wait, 404 is returned
        // as-is without reading the body, and only 200 parses the body.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return new CctTransportBackend.HttpResponse(responseCode, null, 0L);
            }
            try (InputStream inputStream = connection.getInputStream();
                 InputStream stream = "gzip".equals(connection.getHeaderField("Content-Encoding")) ? new GZIPInputStream(inputStream) : inputStream) {
                // The parsed JSON must be a JsonValue. Its waitMillis becomes the third field of
                // the 200 response, while redirect and error responses carry 0.
                long waitMillis = ((JsonValue) JsonParser.parse(new BufferedReader(new InputStreamReader(stream)))).waitMillis;
                return new CctTransportBackend.HttpResponse(responseCode, null, waitMillis);
            }
        }
        // A redirect without a Location header passes null to new URL, which throws
        // MalformedURLException. That exception is an IOException and propagates to the caller.
        String location = connection.getHeaderField("Location");
        return new CctTransportBackend.HttpResponse(responseCode, new URL(location), 0L);
    }

    /**
     * Appends one mutation field to mutation.a, chosen by type: 16 updates checkout attributes, 17
     * the shipping address, 18 creates an access token, 20 creates a customer, 21 creates a
     * checkout, 22 removes a gift card, and the default (23) sets the shipping line. Each branch
     * writes its name, then a parenthesised argument list, then a braced selection.
     */
    @Override
    public void g(com.shopify.buy3.b_2.f6_2 mutation) {
        switch (type) {
            case 16: {
                com.shopify.buy3.b_2.y0_2 input = (com.shopify.buy3.b_2.y0_2) this.target;
                // The application checkout must already be set (for example by the review
                // onResult), because its id is read here without a null check.
                NodeId checkoutId = BelritoApplication.instance.checkout.getId();
                mutation.b("checkoutAttributesUpdateV2");
                mutation.a.append("(checkoutId:");
                QueryField.appendQuoted(mutation.a, checkoutId.value);
                mutation.a.append(",input:");
                StringBuilder inputBuilder = mutation.a;
                inputBuilder.append('{');
                // Optional input fields are written only when their h flag is true. separator
                // starts empty and becomes "," once a field has been written, so no leading comma
                // appears. Example: if only allowPartialAddresses is flagged and its value prints
                // as true, the object text is {allowPartialAddresses:true}.
                String separator;
                if (input.a.h) {
                    inputBuilder.append("");
                    inputBuilder.append("note:");
                    Object value = input.a.a;
                    if (value != null) {
                        QueryField.appendQuoted(inputBuilder, (String) value);
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                } else {
                    separator = "";
                }
                if (input.h.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("customAttributes:");
                    // A null list writes customAttributes:null, and an empty list writes
                    // customAttributes:[].
                    if (input.h.a != null) {
                        inputBuilder.append('[');
                        Iterator<com.shopify.buy3.b_2.m_2> iterator = input.h.a.iterator();
                        if (iterator.hasNext()) {
                            iterator.next().a(inputBuilder.append(""));
                            throw null;
                        }
                        inputBuilder.append(']');
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.i.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("allowPartialAddresses:");
                    Object value = input.i.a;
                    if (value != null) {
                        // Unlike note, this value is appended through append(Object), so it is
                        // written unquoted as its toString text, or null.
                        inputBuilder.append(value);
                    } else {
                        inputBuilder.append("null");
                    }
                }
                // The input object and the argument list are closed before the selection braces
                // open. Changing this order would nest the selection inside the arguments.
                inputBuilder.append('}');
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                selection.append("checkout");
                selection.append('{');
                com.shopify.buy3.b_2.a2_2 checkoutQuery = new com.shopify.buy3.b_2.a2_2(selection);
                checkoutQuery.b("webUrl");
                checkoutQuery.b("note");
                checkoutQuery.b("ready");
                selection.append('}');
                androidx.constraintlayout.core.state.n_2.a(selection, ',', "checkoutUserErrors", '{', "code");
                androidx.constraintlayout.core.state.n_2.a(selection, ',', "field", ',', "message");
                selection.append('}');
                mutation.a.append('}');
                return;
            }
            case 17: {
                com.shopify.buy3.b_2.j5 shippingAddress = (com.shopify.buy3.b_2.j5) this.target;
                // Here the shipping address is written before checkoutId, the reverse of the
                // checkoutId-first order in the other checkout branches.
                NodeId checkoutId = BelritoApplication.instance.checkout.getId();
                mutation.b("checkoutShippingAddressUpdateV2");
                mutation.a.append("(shippingAddress:");
                shippingAddress.a(mutation.a);
                mutation.a.append(",checkoutId:");
                QueryField.appendQuoted(mutation.a, checkoutId.value);
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                // The checkout selection is built with the same CheckoutQueryBuilder call as the
                // default branch, so the address update and the shipping-line update request the
                // same checkout fields.
                CheckoutQueryBuilder checkoutQueryBuilder = new CheckoutQueryBuilder();
                selection.append("checkout");
                selection.append('{');
                checkoutQueryBuilder.a(new com.shopify.buy3.b_2.a2_2(selection));
                selection.append('}');
                selection.append(',');
                selection.append("checkoutUserErrors");
                androidx.constraintlayout.core.state.n_2.a(selection, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.m_2.a(selection, ',', "message", '}');
                mutation.a.append('}');
                return;
            }
            case 18: {
                // Email and password are written with no h check, so both are required. input.h
                // must be non-null because toString is called on it directly.
                com.shopify.buy3.b_2.y2_2 input = (com.shopify.buy3.b_2.y2_2) this.target;
                mutation.b("customerAccessTokenCreate");
                mutation.a.append("(input:");
                StringBuilder inputBuilder = mutation.a;
                inputBuilder.append('{');
                inputBuilder.append("");
                inputBuilder.append("email:");
                // ValueWriter.appendValue receives the email value with the "," separator and the
                // "password:" key, so the password value appended next follows directly after that
                // key.
                ValueWriter.appendValue(input.a, inputBuilder, ",", "password:");
                QueryField.appendQuoted(inputBuilder, input.h.toString());
                inputBuilder.append('}');
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                q_2.a(selection, "customerAccessToken", '{', "accessToken", ',');
                selection.append("expiresAt");
                selection.append('}');
                selection.append(',');
                selection.append("customerUserErrors");
                androidx.constraintlayout.core.state.n_2.a(selection, '{', "field", ',', "message");
                selection.append('}');
                mutation.a.append('}');
                return;
            }
            case 20: {
                // Email and password are always written first, so every optional field after them
                // always carries a "," prefix. Example: with only lastName flagged, the input
                // reads email, password, then ,lastName: followed by its value or null.
                com.shopify.buy3.b_2.i3_2 input = (com.shopify.buy3.b_2.i3_2) this.target;
                mutation.b("customerCreate");
                mutation.a.append("(input:");
                StringBuilder inputBuilder = mutation.a;
                inputBuilder.append('{');
                inputBuilder.append("");
                inputBuilder.append("email:");
                ValueWriter.appendValue(input.a, inputBuilder, ",", "password:");
                QueryField.appendQuoted(inputBuilder, input.h.toString());
                if (input.i.h) {
                    inputBuilder.append(",");
                    inputBuilder.append("firstName:");
                    Object value = input.i.a;
                    if (value != null) {
                        QueryField.appendQuoted(inputBuilder, (String) value);
                    } else {
                        inputBuilder.append("null");
                    }
                }
                if (input.j.h) {
                    inputBuilder.append(",");
                    inputBuilder.append("lastName:");
                    Object value = input.j.a;
                    if (value != null) {
                        QueryField.appendQuoted(inputBuilder, (String) value);
                    } else {
                        inputBuilder.append("null");
                    }
                }
                if (input.k.h) {
                    inputBuilder.append(",");
                    inputBuilder.append("phone:");
                    Object value = input.k.a;
                    if (value != null) {
                        QueryField.appendQuoted(inputBuilder, (String) value);
                    } else {
                        inputBuilder.append("null");
                    }
                }
                if (input.l.h) {
                    inputBuilder.append(",");
                    inputBuilder.append("acceptsMarketing:");
                    // acceptsMarketing is appended unquoted through append(Object), like
                    // allowPartialAddresses, while the name and phone fields go through
                    // QueryField.appendQuoted.
                    Object value = input.l.a;
                    if (value != null) {
                        inputBuilder.append(value);
                    } else {
                        inputBuilder.append("null");
                    }
                }
                inputBuilder.append('}');
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                q_2.a(selection, "customer", '{', "id", ',');
                q_2.a(selection, "email", ',', "firstName", ',');
                q_2.a(selection, "lastName", ',', "acceptsMarketing", '}');
                androidx.constraintlayout.core.state.n_2.a(selection, ',', "customerUserErrors", '{', "code");
                androidx.constraintlayout.core.state.n_2.a(selection, ',', "field", ',', "message");
                selection.append('}');
                mutation.a.append('}');
                return;
            }
            case 21: {
                // Uses the same running-separator pattern as the attribute update, across up to
                // eight optional fields written in a fixed order.
                com.shopify.buy3.b_2.f1_2 input = (com.shopify.buy3.b_2.f1_2) this.target;
                mutation.b("checkoutCreate");
                mutation.a.append("(input:");
                StringBuilder inputBuilder = mutation.a;
                inputBuilder.append('{');
                String separator;
                if (input.a.h) {
                    inputBuilder.append("");
                    inputBuilder.append("email:");
                    Object value = input.a.a;
                    if (value != null) {
                        QueryField.appendQuoted(inputBuilder, (String) value);
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                } else {
                    separator = "";
                }
                if (input.h.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("lineItems:");
                    if (input.h.a != null) {
                        inputBuilder.append('[');
                        // itemSeparator is empty before the first line item and "," after it. Two
                        // items produce [first,second], and an empty list produces [].
                        String itemSeparator = "";
                        for (com.shopify.buy3.b_2.u1_2 lineItem : input.h.a) {
                            inputBuilder.append(itemSeparator);
                            lineItem.a(inputBuilder);
                            itemSeparator = ",";
                        }
                        inputBuilder.append(']');
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.i.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("shippingAddress:");
                    Object value = input.i.a;
                    if (value != null) {
                        ((com.shopify.buy3.b_2.j5) value).a(inputBuilder);
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.j.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("note:");
                    Object value = input.j.a;
                    if (value != null) {
                        QueryField.appendQuoted(inputBuilder, (String) value);
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.k.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("customAttributes:");
                    if (input.k.a != null) {
                        inputBuilder.append('[');
                        Iterator<com.shopify.buy3.b_2.m_2> iterator = input.k.a.iterator();
                        if (iterator.hasNext()) {
                            iterator.next().a(inputBuilder.append(""));
                            throw null;
                        }
                        inputBuilder.append(']');
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.l.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("allowPartialAddresses:");
                    Object value = input.l.a;
                    if (value != null) {
                        inputBuilder.append(value);
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.m.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("presentmentCurrencyCode:");
                    Object value = input.m.a;
                    if (value != null) {
                        // The currency code is written through toString without quotes, unlike the
                        // string fields above.
                        inputBuilder.append(((com.shopify.buy3.b_2.v2_2) value).toString());
                    } else {
                        inputBuilder.append("null");
                    }
                    separator = ",";
                }
                if (input.n.h) {
                    inputBuilder.append(separator);
                    inputBuilder.append("buyerIdentity:");
                    Object value = input.n.a;
                    if (value != null) {
                        // Only the countryCode of the buyer identity is written, unquoted through
                        // toString. Its value must be non-null, because toString is called on it
                        // directly.
                        com.shopify.buy3.b_2.b1_2 buyerIdentity = (com.shopify.buy3.b_2.b1_2) value;
                        inputBuilder.append('{');
                        inputBuilder.append("");
                        inputBuilder.append("countryCode:");
                        inputBuilder.append(buyerIdentity.a.toString());
                        inputBuilder.append('}');
                    } else {
                        inputBuilder.append("null");
                    }
                }
                inputBuilder.append('}');
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                // The helpers receive the shared builder and append the checkout selection
                // followed by checkoutUserErrors. The same sequence is used by the gift card
                // branch below.
                app.graphql.NestedFieldCloser.close(selection, app.graphql.NestedFieldOpener.open(selection, "checkout", '{'), '}', ',', "checkoutUserErrors");
                androidx.constraintlayout.core.state.n_2.a(selection, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.m_2.a(selection, ',', "message", '}');
                mutation.a.append('}');
                return;
            }
            case 22: {
                // The receiver here is the gift card's NodeId (type 22). Both ids pass through
                // QueryField.appendQuoted, with the gift card argument written first.
                NodeId giftCardId = (NodeId) this.target;
                NodeId checkoutId = BelritoApplication.instance.checkout.getId();
                mutation.b("checkoutGiftCardRemoveV2");
                mutation.a.append("(appliedGiftCardId:");
                QueryField.appendQuoted(mutation.a, giftCardId.value);
                mutation.a.append(",checkoutId:");
                QueryField.appendQuoted(mutation.a, checkoutId.value);
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                app.graphql.NestedFieldCloser.close(selection, app.graphql.NestedFieldOpener.open(selection, "checkout", '{'), '}', ',', "checkoutUserErrors");
                androidx.constraintlayout.core.state.n_2.a(selection, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.m_2.a(selection, ',', "message", '}');
                mutation.a.append('}');
                return;
            }
            default: {
                // The default branch expects the receiver from the shipping-rate constructor (type
                // 23). The handle returned by shippingRate.n() must be non-null, because toString
                // is called on it.
                com.shopify.buy3.b_2.c9_2 shippingRate = (com.shopify.buy3.b_2.c9_2) this.target;
                NodeId checkoutId = BelritoApplication.instance.checkout.getId();
                String handle = shippingRate.n();
                mutation.b("checkoutShippingLineUpdate");
                mutation.a.append("(checkoutId:");
                QueryField.appendQuoted(mutation.a, checkoutId.value);
                mutation.a.append(",shippingRateHandle:");
                QueryField.appendQuoted(mutation.a, handle.toString());
                mutation.a.append(')');
                mutation.a.append('{');
                StringBuilder selection = mutation.a;
                CheckoutQueryBuilder checkoutQueryBuilder = new CheckoutQueryBuilder();
                selection.append("checkout");
                selection.append('{');
                checkoutQueryBuilder.a(new com.shopify.buy3.b_2.a2_2(selection));
                selection.append('}');
                selection.append(',');
                selection.append("checkoutUserErrors");
                androidx.constraintlayout.core.state.n_2.a(selection, '{', "code", ',', "field");
                androidx.constraintlayout.core.state.m_2.a(selection, ',', "message", '}');
                mutation.a.append('}');
                return;
            }
        }
    }

    /**
     * Requires a FilterRangeTypeFragment receiver (type 15). Only the keys "price" and
     * "variants_price" are formatted with the shop's currency code; any other key, including null,
     * shows the raw toString. Example: key "weight" with min 10 sets minText to "10".
     */
    public void onRangeChanged(Number min, Number max) {
        FilterRangeTypeFragment fragment = (FilterRangeTypeFragment) this.target;
        if (!"price".equals(fragment.filter.key) && !"variants_price".equals(fragment.filter.key)) {
            fragment.minText.setText(min.toString());
            fragment.maxText.setText(max.toString());
        } else {
            fragment.minText.setText(BelritoUtils.formatPrice(min.toString(), BelritoApplication.instance.getShopSettings().currencyCode));
            fragment.maxText.setText(BelritoUtils.formatPrice(max.toString(), BelritoApplication.instance.getShopSettings().currencyCode));
        }
    }

    @Override
    public void i(com.shopify.buy3.b_2.e8_2 query) {
        // target is cast to a raw ArrayList and passed with QueryConstants.DEFAULT. A receiver of
        // any other class fails the cast.
        query.f((ArrayList) target, QueryConstants.DEFAULT);
    }

    @Override
    public final void invoke(Object obj) {
        switch (type) {
            case 2: {
                MediaMetadata mediaMetadata = (MediaMetadata) this.target;
                Player.c_2 listener = (Player.c_2) obj;
                listener.x(mediaMetadata);
                return;
            }
            default: {
                com.google.android.exoplayer2.trackselection.f_2 trackSelections = (com.google.android.exoplayer2.trackselection.f_2) this.target;
                Player.c_2 listener = (Player.c_2) obj;
                listener.X(trackSelections);
                return;
            }
        }
    }

    @Override
    public final void onActivityResult(Object obj) {
        CommonShowcaseFragment commonShowcaseFragment = (CommonShowcaseFragment) this.target;
        ActivityResult result = (ActivityResult) obj;
        if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null && !TextUtils.isEmpty(result.getData().getStringExtra("SCAN_RESULT"))) {
            ScanHelper scanHelper = commonShowcaseFragment.scanHelper;
            String cornerType = CommonShowcaseFragment.cornerType;
            String scanResult = result.getData().getStringExtra("SCAN_RESULT");
            // Only the "theme6" theme opens the search screen with the scanned text and the corner
            // type. Every other theme opens the corner with null extras, so the scanned text is
            // not passed on in that path.
            if (!CacheHelper.get(io.realm.n0_2.b0()).getThemeName().equals("theme6")) {
                BelritoUtils.openCorner(scanHelper.context, cornerType, null, null, null, "SHOWCASE");
            } else {
                Intent intent = new Intent(scanHelper.context, CommonSearchFilterActivity.class);
                intent.putExtra("cornerType", cornerType);
                intent.putExtra("scan_result", scanResult);
                scanHelper.context.startActivity(intent);
            }
        }
    }

    @Override
    public final void onResponse(Object obj) {
        switch (type) {
            case 6: {
                BaseProductDetailActivity.KiwiCallback kiwiCallback = (BaseProductDetailActivity.KiwiCallback) this.target;
                String response = (String) obj;
                if (!TextUtils.isEmpty(response)) {
                    ((ResultHandler) kiwiCallback).onResult(true);
                } else {
                    ((ResultHandler) kiwiCallback).onResult(false);
                }
                return;
            }
            default: {
                ((ResultCallback) this.target).onResult(true, (JSONObject) obj);
                Log.i("suc", "s");
                return;
            }
        }
    }

    /**
     * Each constructor pairs one receiver class with one fixed type code, and that code picks the
     * branch in methods that switch on type. Example: a CommonReviewFragment gets type 12, which
     * reaches the default branch of onResult.
     */
    public CallbackDispatcher(ResultCallback target) {
        type = 24;
        this.target = target;
    }

    public CallbackDispatcher(MediaMetadata target) {
        type = 2;
        this.target = target;
    }

    public CallbackDispatcher(Player target) {
        type = 3;
        this.target = target;
    }

    public CallbackDispatcher(com.google.android.exoplayer2.trackselection.f_2 target) {
        type = 4;
        this.target = target;
    }

    public CallbackDispatcher(BaseProductDetailActivity.KiwiCallback target) {
        type = 6;
        this.target = target;
    }

    public CallbackDispatcher(CommonBasketActivity target) {
        type = 7;
        this.target = target;
    }

    public CallbackDispatcher(CommonChooseAdressActivity target) {
        type = 8;
        this.target = target;
    }

    public CallbackDispatcher(CommonSearchFilterActivity target) {
        type = 9;
        this.target = target;
    }

    public CallbackDispatcher(CommonEditProfileFragment target) {
        type = 10;
        this.target = target;
    }

    public CallbackDispatcher(CommonPageFragment target) {
        type = 11;
        this.target = target;
    }

    public CallbackDispatcher(CommonReviewFragment target) {
        type = 12;
        this.target = target;
    }

    public CallbackDispatcher(CommonShowcaseFragment target) {
        type = 13;
        this.target = target;
    }

    public CallbackDispatcher(CommonUrlFragment target) {
        type = 14;
        this.target = target;
    }

    public CallbackDispatcher(FilterRangeTypeFragment target) {
        type = 15;
        this.target = target;
    }

    public CallbackDispatcher(Theme3MainTabbarActivity target) {
        type = 25;
        this.target = target;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.c9_2 target) {
        type = 23;
        this.target = target;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.f1_2 target) {
        type = 21;
        this.target = target;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.i3_2 target) {
        type = 20;
        this.target = target;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.j5 target) {
        type = 17;
        this.target = target;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.y0_2 target) {
        type = 16;
        this.target = target;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.y2_2 target) {
        type = 18;
        this.target = target;
    }

    /**
     * The gu receiver (type 26) is the one that method a expects.
     */
    public CallbackDispatcher(gu target) {
        type = 26;
        this.target = target;
    }

    public CallbackDispatcher(subtitle.DispatchTarget target) {
        type = 5;
        this.target = target;
    }

    public CallbackDispatcher(NodeId target) {
        type = 22;
        this.target = target;
    }

    /**
     * The CctTransportBackend receiver (type 0) is the one that sendRequest expects.
     */
    public CallbackDispatcher(CctTransportBackend target) {
        type = 0;
        this.target = target;
    }

    @Override
    public void a(String s) {
        gu.b((gu) target, s);
    }
}
