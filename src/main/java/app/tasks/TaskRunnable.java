/*
 * Bundles many small, unrelated actions into one Runnable type so that each can be handed to
 * anything that accepts a Runnable. Each constructor fixes a numeric kind and stores two objects,
 * and run() switches on that kind to cast target and arg back to the types that constructor took
 * and carry out the matching action. The actions include handing a delegate to a provider,
 * delivering an event, and turning a barcode scan into a result Intent. Most of the rest update
 * screens: basket quantities, login and sign-up outcomes, reviews, chat messages, blog pages,
 * orders, web pages and shipping forms. Instances share no state with each other; each case
 * touches only its two inputs plus application-wide objects such as BelritoApplication.instance.
 * The pairing between a constructor's kind and its switch branch is all that keeps the casts
 * valid, so a new task needs both a constructor and a matching case.
 */
package app.tasks;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import app.translation.TranslationItem;

import app.shopify.api.BlogQueryBuilder;
import app.shopify.api.HomePageLoader;
import app.shopify.api.LegacyResultCallback;
import app.shopify.api.MainThreadApiCallback;
import app.shopify.api.ProductRecommendationsCallback;
import app.shopify.api.ShopifyRequests;

import com.google.gson.Gson;
import com.google.zxing.ResultMetadataType;
import com.journeyapps.barcodescanner.a_2;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.IntegrationSearchFilterActivity;
import com.belrito.base.activity.OptionListType;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.activity.chat.ChatSendCallback;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.belrito.base.adapter.ChatListAdapter;
import com.belrito.base.adapter.CommonBasketAdapter;
import com.belrito.base.adapter.OrderShopifyAdapter;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.fragment.CommonBlogFragment;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonPageFragment;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.CacheManager;
import com.belrito.base.view.TouchImageView;

import app.checkout.AlertDialogHelper;
import app.checkout.CacheHelper;
import app.checkout.ChatListCallback;
import app.checkout.JsonFieldParser;
import app.checkout.OrderFieldUpdateCallback;

import io.realm.n0_2;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.PreviewAuthResponseDto;
import io.swagger.client.model.ProductReview;
import io.swagger.client.model.ProductReviewResponseWrapper;

import j7.FrameData;
import j7.ScanResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import m7.DrawableIds;
import m7.StringIds;

import app.callbacks.BlogArticlesCallback;
import app.callbacks.DispatchCallback;
import app.callbacks.LoginProgressTask;
import app.callbacks.LoginResultCallback;

import app.util.date.QueryRequest;

import o5.EventSubscriber;
import o5.PublishedEvent;

import graph.QueryCall;

import app.support.ChatScrollRunnable;
import app.support.ProviderHandler;

import app.checkout2.OrderResultCallback;
import app.checkout2.ShippingDispatchTask;

import q8.InputValue;

import r1.OptionListCallback;

import r5.ValueProvider;

import app.bus.EventDispatcher;

import app.image.ImageRequestManager;

import app.model.AppSettings;
import t7.Chat;
import t7.ChatMessage;
import app.model.CountryInfo;
import app.model.Page;
import app.model.SelectedCountry;
import t7.User;

import v7.FilterResultEvent;

/**
 * Runs one of several small tasks; {@link #kind} selects which one and how
 * {@link #target} and {@link #arg} are read.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Set only by the constructors, where each of 0 to 29 is used by exactly one constructor; 29
     * has no case label and reaches the default branch, so changing a constructor's number without
     * moving its case breaks the casts in run().
     */
    public final int kind;
    /**
     * The object the task acts on; its real type depends on kind and is recovered by a cast in
     * run(), so a kind that does not match the stored object throws ClassCastException.
     */
    public final Object target;
    /**
     * Second input paired with target, such as a result array, bitmap, JSON string, intent or
     * callback; some cases accept null here and others dereference it directly.
     */
    public final Object arg;

    /**
     * Dispatches on kind; every branch casts target and arg, does its work and returns, so no case
     * falls through into the next one.
     */
    @Override
    public final void run() {
        int taskKind = kind;
        // Numbers the byte-segment extras in the scan case; starting at zero makes the first key
        // end in _0.
        int segmentIndex = 0;
        // Stays null unless the scan case saves a frame image; the default case also reads it as
        // the user id for guests, where it is still null.
        String imagePath = null;
        switch (taskKind) {
            // Installs a delegate into a DeferredProvider once: the placeholder check rejects a
            // second call, then the pending handler is taken and cleared and the delegate stored
            // together under the provider's lock.
            case 0: {
                DeferredProvider provider = (DeferredProvider) target;
                ValueProvider delegate = (ValueProvider) arg;
                // EmptyProvider.INSTANCE marks a provider that has not been given a delegate; any
                // other value means this step already ran, which is reported as an
                // IllegalStateException.
                if (provider.delegate != EmptyProvider.INSTANCE) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                ProviderHandler handler;
                synchronized (provider) {
                    handler = provider.handler;
                    // Clearing the handler in the same locked block that stores the delegate means
                    // this provider passes its handler on only once.
                    provider.handler = null;
                    provider.delegate = delegate;
                }
                // The waiting handler gets the delegate; a null handler throws NullPointerException
                // here, after the delegate is already installed.
                handler.onProvided(delegate);
                return;
            }
            // Adds a provider to a ProviderSet: while values is null the provider itself is queued
            // in pending, otherwise get() is called right away and its result is added to values.
            case 1: {
                ProviderSet providerSet = (ProviderSet) target;
                ValueProvider valueProvider = (ValueProvider) arg;
                // Checking values and adding under the same lock keeps the check and the add from
                // being split by another thread that also locks the set.
                synchronized (providerSet) {
                    if (providerSet.values == null) {
                        providerSet.pending.add(valueProvider);
                    } else {
                        providerSet.values.add(valueProvider.get());
                    }
                }
                return;
            }
            // Delivers one published event to the subscriber held as the key of a map entry; the
            // entry's value is not read.
            case 2: {
                Map.Entry entry = (Map.Entry) target;
                PublishedEvent event = (PublishedEvent) arg;
                ((EventSubscriber) entry.getKey()).onEvent(event);
                return;
            }
            // Turns a decoded barcode into a result Intent: the camera frame may be saved as a
            // JPEG, the text, format, raw bytes and selected metadata are copied into extras, then
            // the result is set and captureManager.a() is called.
            case 3: {
                a_2.a callback = (a_2.a) target;
                ScanResult scanResult = (ScanResult) arg;
                a_2 captureManager = callback.this$0;
                // Only when captureManager.d is true is the frame saved and an image path added;
                // otherwise imagePath stays null and no image extra is written.
                if (captureManager.d) {
                    FrameData frame = scanResult.source;
                    Objects.requireNonNull(frame);
                    // The crop rectangle spans the whole frame, so nothing is cut off; a 1280x720
                    // frame gives Rect(0, 0, 1280, 720).
                    Rect rect = new Rect(0, 0, frame.image.getWidth(), frame.image.getHeight());
                    YuvImage yuvImage = new YuvImage((byte[]) frame.image.data, frame.format, frame.image.getWidth(), frame.image.getHeight(), null);
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // The YUV frame is compressed to JPEG at quality 90 first, because
                    // BitmapFactory decodes encoded images such as JPEG, not raw YUV buffers.
                    yuvImage.compressToJpeg(rect, 90, byteArrayOutputStream);
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // An inSampleSize of 2 halves each dimension while decoding, so a 1280x720
                    // frame becomes a 640x360 bitmap with a quarter of the pixels.
                    options.inSampleSize = 2;
                    Bitmap bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length, options);
                    // Rotation is applied only when nonzero, which avoids copying the bitmap; with
                    // 90 degrees the 640x360 bitmap becomes 360x640.
                    if (frame.rotation != 0) {
                        Matrix matrix = new Matrix();
                        matrix.postRotate(frame.rotation);
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
                    }
                    try {
                        // The file is created in the cache directory obtained from
                        // captureManager.a, with the given prefix and .jpg suffix around a
                        // generated name; an IOException only logs a warning and leaves imagePath
                        // null, so the scan result is still returned without an image.
                        File tempFile = File.createTempFile("barcodeimage", ".jpg", captureManager.a.getCacheDir());
                        FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
                        // Quality 100 re-encodes the possibly rotated bitmap with the least JPEG
                        // loss the encoder allows.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                        fileOutputStream.close();
                        imagePath = tempFile.getAbsolutePath();
                    } catch (IOException e) {
                        Log.w("a", "Unable to create temporary file and store bitmap! " + e);
                    }
                }
                // The extras below use the standard ZXing result keys under the ZXing scan action,
                // so code reading a ZXing scan result can read this Intent the same way.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.addFlags(524288);
                // The decoded text and the barcode format name are always written; the remaining
                // extras depend on what the result carries.
                intent.putExtra("SCAN_RESULT", scanResult.result.a);
                intent.putExtra("SCAN_RESULT_FORMAT", scanResult.result.d.toString());
                // Raw bytes are attached only when present and non-empty, so a receiver must treat
                // SCAN_RESULT_BYTES as optional.
                byte[] rawBytes = scanResult.result.b;
                if (rawBytes != null && rawBytes.length > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes);
                }
                // Metadata may be null; each key is copied only when present, the orientation as
                // an int and the error correction level as a string.
                Map metadata = scanResult.result.e;
                if (metadata != null) {
                    ResultMetadataType extensionKey = ResultMetadataType.UPC_EAN_EXTENSION;
                    if (metadata.containsKey(extensionKey)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey).toString());
                    }
                    Number orientation = (Number) metadata.get(ResultMetadataType.ORIENTATION);
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.intValue());
                    }
                    String errorCorrectionLevel = (String) metadata.get(ResultMetadataType.ERROR_CORRECTION_LEVEL);
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel);
                    }
                    // Each byte segment becomes its own numbered extra; two segments yield
                    // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                    Iterable byteSegments = (Iterable) metadata.get(ResultMetadataType.BYTE_SEGMENTS);
                    if (byteSegments != null) {
                        for (byte[] segment : (Iterable<byte[]>) byteSegments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_" + segmentIndex, segment);
                            segmentIndex++;
                        }
                    }
                }
                // The image path is added last and only when the frame was saved to a file above.
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath);
                }
                // The result is set before captureManager.a() is called.
                captureManager.a.setResult(Activity.RESULT_OK, intent);
                captureManager.a();
                return;
            }
            // Applies new basket quantities from results[0], a map from product id to quantity:
            // for each id the current application quantity is saved in the adapter's
            // previousQuantities before being replaced, then the adapter takes the updated
            // quantities, redraws, and the basket is refreshed.
            case 4: {
                CommonBasketActivity.QuantityCallback quantityCallback = (CommonBasketActivity.QuantityCallback) target;
                Object[] results = (Object[]) arg;
                Objects.requireNonNull(quantityCallback);
                for (String productId : (Set<String>) ((HashMap) results[0]).keySet()) {
                    CommonBasketAdapter basketAdapter = quantityCallback.activity.basketAdapter;
                    // Unboxing to int throws NullPointerException when the application holds no
                    // quantity for this id, so every id in the incoming map must already be in the
                    // basket.
                    int intValue = (Integer) BelritoApplication.instance.getBasketQuantities().get(productId);
                    // previousQuantities is created on first use and never cleared here, so later
                    // updates overwrite per id; a quantity of 2 replaced by 5 stores 2 here and
                    // sets 5 in the application.
                    if (basketAdapter.previousQuantities == null) {
                        basketAdapter.previousQuantities = new HashMap<>();
                    }
                    basketAdapter.previousQuantities.put(productId, intValue);
                    BelritoApplication.instance.setBasketQuantity(productId, (Integer) ((HashMap) results[0]).get(productId));
                }
                CommonBasketAdapter basketAdapter = quantityCallback.activity.basketAdapter;
                Objects.requireNonNull(basketAdapter);
                // The adapter reads the application's quantities only after every id has been
                // applied, then notifyDataSetChanged redraws all rows at once.
                basketAdapter.quantities = BelritoApplication.instance.getBasketQuantities();
                basketAdapter.notifyDataSetChanged();
                quantityCallback.activity.refreshBasket();
                return;
            }
            // Handles a login outcome: a non-null results array takes the success paths below,
            // null hides progress and reports the failure to the activity.
            case 5: {
                CommonLoginActivity loginActivity = (CommonLoginActivity) target;
                if ((Object[]) arg != null) {
                    // The login button is re-enabled on every success path before any navigation.
                    loginActivity.loginButton.setEnabled(true);
                    // With a source screen set, it picks the next step: serviceManager reopens the
                    // home screen, loyalty returns RESULT_OK to the caller, a pending action
                    // finishes and schedules a follow-up, and otherwise analytics is switched out
                    // of guest mode and the customer record is fetched.
                    if (!TextUtils.isEmpty(loginActivity.sourceScreen)) {
                        loginActivity.progressLayout.setVisibility(View.GONE);
                        if ("serviceManager".equals(loginActivity.sourceScreen)) {
                            AppUtils.refreshConfig(BelritoApplication.instance.shopId,
                                    androidx.constraintlayout.core.state.b_2.l);
                            // The home activity class is looked up at run time from the configured
                            // home screen type, and the product, category and Shopify ids of the
                            // launching intent are passed on to it.
                            Class activityClass = AppUtils.findActivityClass(AppUtils.getHomeScreenType(), true);
                            Intent intent = new Intent(loginActivity, activityClass);
                            intent.putExtra("productId", loginActivity.getIntent().getStringExtra("productId"));
                            intent.putExtra("categoryId", loginActivity.getIntent().getStringExtra("categoryId"));
                            intent.putExtra("shopifyProductId", loginActivity.getIntent().getStringExtra("shopifyProductId"));
                            intent.putExtra("shopifyVariantId", loginActivity.getIntent().getStringExtra("shopifyVariantId"));
                            loginActivity.startActivity(intent);
                        } else {
                            String sourceScreen = loginActivity.sourceScreen;
                            if (sourceScreen != null && sourceScreen.equals("loyalty")) {
                                loginActivity.setResult(Activity.RESULT_OK);
                                loginActivity.finish();
                            } else if (!TextUtils.isEmpty(loginActivity.pendingAction)) {
                                // The activity finishes first, and the follow-up task runs 100 ms
                                // later on a Handler created here, which uses the Looper of the
                                // current thread.
                                loginActivity.finish();
                                new Handler().postDelayed(new LoginProgressTask(loginActivity, 2), 100L);
                            } else {
                                AnalyticsManager.getInstance().setGuestMode(false);
                                AnalyticsManager.getInstance().logEvent("login");
                                // Only a cached user with a non-empty email starts the customer
                                // fetch; otherwise no request is made and the progress layout
                                // stays hidden.
                                User user = CacheHelper.findUser(n0_2.b0());
                                if (user != null && !TextUtils.isEmpty(user.getEmail())) {
                                    loginActivity.progressLayout.setVisibility(View.VISIBLE);
                                    String email = user.getEmail();
                                    LoginResultCallback loginResultCallback = new LoginResultCallback(loginActivity, 1);
                                    // Without a customer access token the client is set up first
                                    // through a DispatchCallback given the email and result
                                    // callback; with a token the customer is fetched directly.
                                    if (BelritoApplication.instance.customerAccessToken == null) {
                                        ShopifyRequests.ensureClient(new DispatchCallback(email, loginResultCallback));
                                    } else {
                                        ShopifyRequests.fetchCustomer(email, loginResultCallback);
                                    }
                                }
                            }
                            // This config refresh runs for every source screen other than
                            // serviceManager, after whichever of the branches above was taken.
                            AppUtils.refreshConfig(BelritoApplication.instance.shopId,
                                    androidx.constraintlayout.core.state.g_2.m);
                        }
                    } else if (loginActivity.getIntent().getStringExtra("type") != null
                            && loginActivity.getIntent().getStringExtra("type").equals("productDetail")) {
                        AppUtils.refreshConfig(BelritoApplication.instance.shopId,
                                androidx.constraintlayout.core.state.c_2.n);
                        loginActivity.progressLayout.setVisibility(View.GONE);
                        Intent intent = new Intent(loginActivity, MessageScreenActivity.class);
                        intent.putExtra("type", "productDetail");
                        if (!TextUtils.isEmpty(loginActivity.productId)) {
                            intent.putExtra("productId", loginActivity.productId);
                        }
                        loginActivity.startActivity(intent);
                        loginActivity.finish();
                    } else {
                        // Any other launch only refreshes the config, with a callback built around
                        // this activity.
                        AppUtils.refreshConfig(BelritoApplication.instance.shopId, new androidx.core.view.a_2(loginActivity));
                    }
                } else {
                    // Failure path: progress is hidden and the activity handles the failed login
                    // itself.
                    loginActivity.progressLayout.setVisibility(View.GONE);
                    loginActivity.onLoginFailed();
                }
                return;
            }
            // Appends one page of reviews from results[0] to the adapter's list and redraws;
            // reviews are added rather than replaced, so repeated calls accumulate.
            case 6: {
                CommonReviewListActivity reviewListActivity = (CommonReviewListActivity) target;
                Object[] results = (Object[]) arg;
                ReviewListAdapter reviewListAdapter = reviewListActivity.reviewAdapter;
                List<ProductReview> reviews = ((ProductReviewResponseWrapper) results[0]).getReviews();
                reviewListAdapter.reviews.addAll(reviews);
                reviewListAdapter.notifyDataSetChanged();
                return;
            }
            // Puts the given bitmap into the image view.
            case 7:
                ((TouchImageView) target).setImageBitmap((Bitmap) arg);
                return;
            // Shows a sign-up error dialog: the message is results[0], a generic error text when
            // results is null or empty, and the login error text when results[0] itself is null;
            // progress is hidden and the button re-enabled so the user can try again.
            case 8: {
                CommonSignUpActivity signUpActivity = (CommonSignUpActivity) target;
                Object[] results = (Object[]) arg;
                int screenId = CommonSignUpActivity.screenId;
                Objects.requireNonNull(signUpActivity);
                String message = (results == null || results.length <= 0) ? signUpActivity.getString(StringIds.ann_error_has_occured) : (String) results[0];
                signUpActivity.progressLayout.setVisibility(View.GONE);
                signUpActivity.signUpButton.setEnabled(true);
                if (message == null) {
                    message = signUpActivity.getString(StringIds.login_alert_message_error);
                }
                new AlertDialogHelper(signUpActivity).showMessage(message, signUpActivity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            }
            // Parses the option list JSON with Gson, using the list type that OptionListType
            // provides, and shows it; empty or null JSON shows nothing, and any parse or display
            // exception is printed and dropped.
            case 9: {
                CustomizeProductDetailActivity.OptionsCallback optionsCallback = (CustomizeProductDetailActivity.OptionsCallback) target;
                String json = (String) arg;
                Objects.requireNonNull(optionsCallback);
                try {
                    if (!TextUtils.isEmpty(json)) {
                        Type listType = new OptionListType(optionsCallback).b;
                        ArrayList options = (ArrayList) new Gson().fromJson(json, listType);
                        CustomizeProductDetailActivity.showOptions(optionsCallback.activity, options, new OptionListCallback(optionsCallback, options));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Posts the filter results together with the activity's current search key as one
            // FilterResultEvent on the default dispatcher.
            case 10: {
                IntegrationSearchFilterActivity searchFilterActivity = (IntegrationSearchFilterActivity) target;
                ArrayList filters = (ArrayList) arg;
                int screenId = IntegrationSearchFilterActivity.screenId;
                Objects.requireNonNull(searchFilterActivity);
                EventDispatcher dispatcher = EventDispatcher.getDefault();
                FilterResultEvent event = new FilterResultEvent();
                event.results = filters;
                event.searchKey = searchFilterActivity.searchKey;
                dispatcher.post(event);
                return;
            }
            // Handles a preview authorization response: stores the shop id, preloads the store
            // image, clears the saved multi-store selection when the token changed, then opens the
            // preview and saves the store name and domain.
            case 11: {
                ScanActivity.PreviewAuthCallback authCallback = (ScanActivity.PreviewAuthCallback) target;
                PreviewAuthResponseDto response = (PreviewAuthResponseDto) arg;
                authCallback.activity.progressBar.setVisibility(View.GONE);
                // The shop id is stored before the try block, so it is set even when a later step
                // throws.
                BelritoApplication.instance.shopId = response.getShopId();
                try {
                    if (authCallback.activity.getAppContext() != null) {
                        ImageRequestManager.with(authCallback.activity.getAppContext()).load(response.getImageUrl()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                    }
                    String accessToken = response.getAccessToken();
                    SharedPreferences preferences = BelritoApplication.instance.preferences;
                    boolean scanEnabled = ScanActivity.scanEnabled;
                    // The comparison ignores case and treats a missing saved token as empty, so
                    // any different token removes the stored selection, and commit() writes it
                    // synchronously; a null access token throws inside the try and is dropped,
                    // skipping the preview.
                    if (!accessToken.equalsIgnoreCase(preferences.getString("previewAccessToken", ""))) {
                        BelritoApplication.instance.preferences.edit().remove("multiStoreSelectedStore").commit();
                    }
                    authCallback.activity.previewConfig = response.getConfig();
                    ScanActivity.openPreview(authCallback.activity, response.getAccessToken(), response.getStoreName(), response.getStoreDomain(), response.getImageUrl(), response.getConfig());
                    ScanActivity.saveStore(authCallback.activity, response.getStoreName(), response.getStoreDomain());
                } catch (Exception ignored) {
                }
                return;
            }
            // Resets the theme and reapplies it to the activity before running the optional
            // follow-up, so that follow-up runs after the new theme is applied.
            case 12: {
                ThemeBaseActivity themeBaseActivity = (ThemeBaseActivity) target;
                Runnable runnable = (Runnable) arg;
                int screenId = ThemeBaseActivity.screenId;
                Objects.requireNonNull(themeBaseActivity);
                AppUtils.resetTheme();
                themeBaseActivity.applyTheme();
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            // Starts the given intent from the theme activity.
            case 13: {
                Activity activity = (ThemeBaseActivity) target;
                Intent intent = (Intent) arg;
                int screenId = ThemeBaseActivity.screenId;
                activity.startActivity(intent);
                return;
            }
            // Passes the typed text to the chat screen to be sent.
            case 14: {
                ChatScreen chatScreen = (ChatScreen) target;
                String text = (String) arg;
                int screenId = ChatScreen.screenId;
                chatScreen.sendMessage(text);
                return;
            }
            // Adds a sent message to the application's chat for the adapter's chat id, notifies
            // the adapter of the new last row, then posts a scroll runnable to the message list so
            // it runs after the current work on that view's thread.
            case 15: {
                ChatSendCallback sendCallback = (ChatSendCallback) target;
                ChatMessage message = (ChatMessage) arg;
                ChatScreen.MessageAdapter messageAdapter = sendCallback.screen.messageAdapter;
                Objects.requireNonNull(messageAdapter);
                ((Chat) BelritoApplication.instance.getChats().get(messageAdapter.screen.chatId)).messages.add(message);
                // The notified position is the last index of the adapter's items, so the new
                // message has to end up as the adapter's last item; with three items this notifies
                // position 2.
                messageAdapter.notifyItemInserted(messageAdapter.items.size() - 1);
                ChatScreen chatScreen = sendCallback.screen;
                chatScreen.messageList.post(new ChatScrollRunnable(chatScreen));
                return;
            }
            // Shows a loaded chat image in the view holder's image view.
            case 16: {
                ChatScreen.MessageAdapter.ImageHolder imageHolder = (ChatScreen.MessageAdapter.ImageHolder) target;
                Bitmap bitmap = (Bitmap) arg;
                imageHolder.imageView.setImageBitmap(bitmap);
                return;
            }
            // Forwards a long click on the row's view to the view holder's own handler.
            case 17: {
                ChatListAdapter.ViewHolder viewHolder = (ChatListAdapter.ViewHolder) target;
                View view = (View) arg;
                int viewType = ChatListAdapter.ViewHolder.viewType;
                viewHolder.onLongClick(view);
                return;
            }
            // Requests blog articles: a query built from the cursor and the fragment's blog
            // handle, with the context directive, goes through the graph client, and the result
            // reaches BlogArticlesCallback through a ProductRecommendationsCallback that also
            // holds the query.
            case 18: {
                CommonBlogFragment blogFragment = (CommonBlogFragment) target;
                String cursor = (String) arg;
                String blogHandle = blogFragment.blogHandle;
                BlogArticlesCallback articlesCallback = new BlogArticlesCallback(blogFragment);
                com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(AppUtils.getContextDirective(),
                        new BlogQueryBuilder(cursor, blogHandle, 1));
                QueryRequest request = BelritoApplication.instance.getGraphClient().queryGraph(query);
                ProductRecommendationsCallback queryCallback = new ProductRecommendationsCallback(articlesCallback, query);
                ((QueryCall) request).enqueue(queryCallback);
                return;
            }
            // Shows a profile error dialog with results[0], or a generic error text when results
            // is null or empty.
            case 19: {
                CommonEditProfileFragment editProfileFragment = (CommonEditProfileFragment) target;
                Object[] results = (Object[]) arg;
                int screenId = CommonEditProfileFragment.screenId;
                new AlertDialogHelper(editProfileFragment.getBaseActivity()).showMessage((results == null || results.length <= 0) ? editProfileFragment.getString(StringIds.ann_error_has_occured) : (String) results[0], editProfileFragment.getString(StringIds.button_title_ok), null, false);
                return;
            }
            // Shows fetched orders: the empty and progress views are hidden, then with
            // JsonFieldParser enabled the orders go to OrderResultCallback, sometimes after their
            // item texts are translated; with it disabled they go straight into a new
            // OrderShopifyAdapter.
            case 20: {
                CommonOrderFragment orderFragment = (CommonOrderFragment) target;
                com.shopify.buy3.b_2.m6_2 orders = (com.shopify.buy3.b_2.m6_2) arg;
                orderFragment.emptyLayout.setVisibility(View.GONE);
                orderFragment.progressBar.setVisibility(View.GONE);
                if (JsonFieldParser.isEnabled()) {
                    List<com.shopify.buy3.b_2.n6_2> orderEdges = orders.n();
                    OrderResultCallback orderResultCallback = new OrderResultCallback(orderFragment, orders);
                    // Three outcomes: skip order items and report false, collect and translate
                    // them, or neither and also report false.
                    if (AppSettings.shouldSkipOrderItems()) {
                        orderResultCallback.onResult(false);
                    } else if (AppSettings.shouldCollectOrderItems()) {
                        ArrayList allItems = new ArrayList<>();
                        for (int orderIndex = 0; orderIndex < orderEdges.size(); orderIndex++) {
                            com.shopify.buy3.b_2.n6_2 orderEdge = orderEdges.get(orderIndex);
                            ArrayList orderItems = new ArrayList<>();
                            // The null and size checks skip orders without line items, which then
                            // add an empty list.
                            if (orderEdge.n() != null && orderEdge.n().p() != null && orderEdge.n().p().n() != null && orderEdge.n().p().n().size() > 0) {
                                for (int lineIndex = 0; lineIndex < orderEdge.n().p().n().size(); lineIndex++) {
                                    if (!TextUtils.isEmpty(orderEdge.n().p().n().get(lineIndex).n().p())) {
                                        TranslationItem nameItem = new TranslationItem();
                                        nameItem.index = orderIndex;
                                        nameItem.key = "keyName";
                                        nameItem.source = "order";
                                        nameItem.value = orderEdge.n().p().n().get(lineIndex).n().p();
                                        nameItem.subIndex = lineIndex;
                                        orderItems.add(nameItem);
                                    }
                                    // Variant titles equal to Default Title or Default, in any
                                    // letter case, are left out; a title Red is added, DEFAULT is
                                    // not.
                                    if (orderEdge.n().p().n().get(lineIndex).n().q() != null && !TextUtils.isEmpty(orderEdge.n().p().n().get(lineIndex).n().q().t()) && (!"Default Title".equalsIgnoreCase(orderEdge.n().p().n().get(lineIndex).n().q().t()) && !"Default".equalsIgnoreCase(orderEdge.n().p().n().get(lineIndex).n().q().t()))) {
                                        TranslationItem variantItem = new TranslationItem();
                                        variantItem.index = orderIndex;
                                        variantItem.key = "keyVariantType";
                                        variantItem.source = "order";
                                        variantItem.value = orderEdge.n().p().n().get(lineIndex).n().q().t();
                                        variantItem.subIndex = lineIndex;
                                        orderItems.add(variantItem);
                                    }
                                }
                            }
                            allItems.addAll(orderItems);
                        }
                        // Translation runs for the current language on all collected items, and
                        // OrderFieldUpdateCallback gets the items, the order edges and the result
                        // callback.
                        JsonFieldParser.translate(JsonFieldParser.getLanguage(), allItems, new OrderFieldUpdateCallback(allItems, orderEdges, orderResultCallback));
                    } else {
                        orderResultCallback.onResult(false);
                    }
                } else {
                    // With the parser disabled the order edges are shown directly, with no
                    // translation.
                    orderFragment.orderList.setAdapter(new OrderShopifyAdapter(orders.n(), orderFragment.getBaseActivity(), orderFragment.progressBar));
                }
                return;
            }
            // Shows an order error as a warning dialog; results must be non-null and non-empty,
            // and results[0] is turned into text with String.valueOf.
            case 21: {
                CommonOrderFragment orderFragment = (CommonOrderFragment) target;
                Object[] results = (Object[]) arg;
                orderFragment.progressBar.setVisibility(View.GONE);
                new AlertDialogHelper(orderFragment.getBaseActivity()).showIconDialog(DrawableIds.warning_icon, orderFragment.getString(StringIds.alert_title_warning).toUpperCase(), String.valueOf(results[0]), orderFragment.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            }
            // Looks up the cached page by id and stores it on the fragment even when null; only a
            // page with a non-empty URL is loaded, and it is also passed to CacheManager only when
            // its id is non-empty.
            case 22: {
                CommonPageFragment pageFragment = (CommonPageFragment) target;
                String pageId = (String) arg;
                int screenId = CommonPageFragment.screenId;
                Objects.requireNonNull(pageFragment);
                Page page = CacheHelper.findPage(pageId);
                pageFragment.page = page;
                if (page != null && !TextUtils.isEmpty(page.getUrl())) {
                    if (!TextUtils.isEmpty(pageFragment.page.getId())) {
                        CacheManager.getInstance().cachePage(pageFragment.page);
                    }
                    pageFragment.webView.loadUrl(AppUtils.buildPageUrl(pageFragment.page.getUrl(), true));
                }
                return;
            }
            // Shows a review submission error, with an empty message when results is null, then
            // re-enables the submit button and hides progress.
            case 23: {
                CommonReviewFragment.ReviewSubmitCallback submitCallback = (CommonReviewFragment.ReviewSubmitCallback) target;
                Object[] results = (Object[]) arg;
                new AlertDialogHelper(submitCallback.fragment.getBaseActivity()).showIconDialog(DrawableIds.warning_icon, submitCallback.fragment.getString(StringIds.alert_title_warning).toUpperCase(), results != null ? (String) results[0] : "", submitCallback.fragment.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                submitCallback.fragment.submitButton.setEnabled(true);
                submitCallback.fragment.progressLayout.setVisibility(View.GONE);
                return;
            }
            // Fills the shipping form from a saved address, setting each field only when its value
            // is present, so missing parts keep whatever the form already holds.
            case 24: {
                CommonShippingFragment shippingFragment = (CommonShippingFragment) target;
                com.shopify.buy3.b_2.g5_2 address = (com.shopify.buy3.b_2.g5_2) arg;
                int screenId = CommonShippingFragment.screenId;
                Objects.requireNonNull(shippingFragment);
                if (address.q() != null) {
                    shippingFragment.companyInput.setText(address.q());
                }
                if (address.n() != null) {
                    shippingFragment.address1Input.setText(address.n());
                }
                if (address.o() != null) {
                    shippingFragment.address2Input.setText(address.o());
                }
                if (address.p() != null) {
                    shippingFragment.cityInput.setText(address.p());
                }
                // Sets the country code on the fragment, on the shared SelectedCountry and on the
                // picker, then reads the picker's country name back for the fragment and the
                // label.
                if (address.r() != null) {
                    String countryCode = address.s().toString();
                    shippingFragment.countryCode = countryCode;
                    SelectedCountry.code = countryCode;
                    shippingFragment.countryPicker.setDefaultCountryUsingNameCode(countryCode);
                    shippingFragment.countryName = shippingFragment.countryPicker.getDefaultCountryName();
                    shippingFragment.updateCountry(new CountryInfo(shippingFragment.getContext(), shippingFragment.countryCode.replace("İ", "I")));
                    shippingFragment.countryText.setText(shippingFragment.countryName);
                }
                if (address.y() != null) {
                    shippingFragment.zipInput.setText(address.y());
                }
                if (address.v() != null) {
                    shippingFragment.nameInput.setInputType(8192);
                    shippingFragment.nameInput.setText(address.v());
                }
                if (address.x() != null) {
                    shippingFragment.provinceInput.setText(address.x());
                }
                if (address.w() != null) {
                    shippingFragment.phoneInput.setText(address.w());
                }
                return;
            }
            // Fills the shipping form from an address input: the email is set first, from the
            // cached user when not a guest, otherwise from the saved email preference; then each
            // present address field is copied.
            case 25: {
                CommonShippingFragment shippingFragment = (CommonShippingFragment) target;
                com.shopify.buy3.b_2.j5 addressInput = (com.shopify.buy3.b_2.j5) arg;
                int screenId = CommonShippingFragment.screenId;
                Objects.requireNonNull(shippingFragment);
                User user = CacheHelper.findUser(n0_2.b0());
                boolean guest = BelritoApplication.instance.isGuest;
                String email = "";
                // When neither source has an email the field is set to an empty string.
                if (!guest && user != null && !TextUtils.isEmpty(user.getEmail())) {
                    email = user.getEmail();
                } else if (!BelritoApplication.instance.preferences.getString("email", "").equals("")) {
                    email = BelritoApplication.instance.preferences.getString("email", "");
                }
                shippingFragment.emailInput.setText(email);
                if (addressInput != null) {
                    InputValue address1 = addressInput.a;
                    if (address1 != null) {
                        shippingFragment.address1Input.setText((CharSequence) address1.value);
                    }
                    InputValue address2 = addressInput.h;
                    if (address2 != null) {
                        shippingFragment.address2Input.setText((CharSequence) address2.value);
                    }
                    InputValue city = addressInput.i;
                    if (city != null) {
                        shippingFragment.cityInput.setText((CharSequence) city.value);
                    }
                    InputValue country = addressInput.k;
                    if (country != null) {
                        Object countryValue = country.value;
                        if (countryValue != null) {
                            // The same code goes to the fragment and to SelectedCountry; here
                            // CountryInfo is updated before the picker, the reverse of the order
                            // used for a saved address.
                            SelectedCountry.code = shippingFragment.countryCode = (String) countryValue;
                            shippingFragment.updateCountry(new CountryInfo(shippingFragment.getContext(), shippingFragment.countryCode.replace("İ", "I")));
                            shippingFragment.countryPicker.setDefaultCountryUsingNameCode(shippingFragment.countryCode);
                            String countryName = shippingFragment.countryName = shippingFragment.countryPicker.getDefaultCountryName();
                            shippingFragment.countryText.setText(countryName);
                        }
                    }
                    InputValue zip = addressInput.p;
                    if (zip != null) {
                        shippingFragment.zipInput.setText((CharSequence) zip.value);
                    }
                    // The name is set only when both addressInput.l and addressInput.m exist,
                    // their values joined by one space; values A and B give A B.
                    if (addressInput.l != null && addressInput.m != null) {
                        shippingFragment.nameInput.setInputType(8192);
                        shippingFragment.nameInput.setText(String.format("%s %s", addressInput.l.value, addressInput.m.value));
                    }
                    InputValue province = addressInput.o;
                    if (province != null) {
                        shippingFragment.provinceInput.setText((CharSequence) province.value);
                    }
                    InputValue phone = addressInput.n;
                    if (phone != null) {
                        shippingFragment.phoneInput.setText((CharSequence) phone.value);
                    }
                }
                return;
            }
            // Removes showcase from the loader's pending sections before showing the given
            // sections, so showSections runs with that entry already cleared.
            case 26: {
                HomePageLoader.ShowcaseCallback showcaseCallback = (HomePageLoader.ShowcaseCallback) target;
                List sections = (List) arg;
                if (showcaseCallback.loader.pendingSections.contains("showcase")) {
                    showcaseCallback.loader.pendingSections.remove("showcase");
                }
                showcaseCallback.loader.showSections(sections, true);
                return;
            }
            // Passes the initial configuration to the callback's listener.
            case 27: {
                MainThreadApiCallback apiCallback = (MainThreadApiCallback) target;
                InitialDataConfigDto config = (InitialDataConfigDto) arg;
                apiCallback.listener.handleInitialData(config);
                return;
            }
            // Opens the URL from the dialog helper's context, which must be an Activity for the
            // cast, with a ShippingDispatchTask built on the helper.
            case 28: {
                AlertDialogHelper alertDialogHelper = (AlertDialogHelper) target;
                String url = (String) arg;
                AppUtils.openUrl((Activity) alertDialogHelper.context, new ShippingDispatchTask(alertDialogHelper), url);
                return;
            }
            // Kind 29: requests the chat list for the given access token; an empty or null token
            // does nothing.
            default: {
                String accessToken = (String) target;
                LegacyResultCallback resultCallback = (LegacyResultCallback) arg;
                try {
                    if (!TextUtils.isEmpty(accessToken)) {
                        User user = CacheHelper.findUser(n0_2.b0());
                        ChatEndpointsApi chatEndpointsApi = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
                        // A new random request id is set as a default header on the shared API
                        // client and the same id is passed to ChatListCallback.
                        String requestId = UUID.randomUUID().toString();
                        chatEndpointsApi.apiClient.defaultHeaderMap.put("x-shopney-request-id", requestId);
                        chatEndpointsApi.apiClient.setAccessToken(accessToken);
                        // Signed-in users use AppUtils.getUserId(); guests get imagePath, which is
                        // null in this case.
                        String userId = !BelritoApplication.instance.isGuest.booleanValue() ? AppUtils.getUserId() : imagePath;
                        // The request goes out when userId is null or a saved email exists; the
                        // email sent is the cached user's, or the saved preference when no user is
                        // cached.
                        if (userId == null || !TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("email", ""))) {
                            chatEndpointsApi.getChatListAsync(userId, null, null, null, null,
                                    user == null ? BelritoApplication.instance.preferences.getString("email", "") : user.getEmail(),
                                    new ChatListCallback(userId, requestId, resultCallback));
                        }
                    }
                } catch (ApiException e) {
                    // An ApiException from the request setup is printed and not passed on to
                    // resultCallback.
                    e.printStackTrace();
                }
                return;
            }
        }
    }

    /**
     * Each constructor below pairs one target type with one arg type and sets a different kind,
     * listed out of numeric order, which run() relies on for its casts.
     */
    public TaskRunnable(HomePageLoader.ShowcaseCallback showcaseCallback, List sections) {
        kind = 26;
        target = showcaseCallback;
        this.arg = sections;
    }

    public TaskRunnable(MainThreadApiCallback apiCallback, InitialDataConfigDto config) {
        kind = 27;
        target = apiCallback;
        this.arg = config;
    }

    /**
     * Kind 3 carries the scan callback and result; run() reaches the capture object through the
     * callback's this$0 field.
     */
    public TaskRunnable(a_2.a callback, ScanResult scanResult) {
        kind = 3;
        target = callback;
        this.arg = scanResult;
    }

    public TaskRunnable(CommonBasketActivity.QuantityCallback quantityCallback, Object[] results) {
        kind = 4;
        target = quantityCallback;
        this.arg = results;
    }

    /**
     * Kind 5 reads a null results array as a failed login and any non-null array as success.
     */
    public TaskRunnable(CommonLoginActivity loginActivity, Object[] results) {
        kind = 5;
        target = loginActivity;
        this.arg = results;
    }

    public TaskRunnable(CommonReviewListActivity reviewListActivity, Object[] results) {
        kind = 6;
        target = reviewListActivity;
        this.arg = results;
    }

    public TaskRunnable(CommonSignUpActivity signUpActivity, Object[] results) {
        kind = 8;
        target = signUpActivity;
        this.arg = results;
    }

    public TaskRunnable(CustomizeProductDetailActivity.OptionsCallback optionsCallback, String json) {
        kind = 9;
        target = optionsCallback;
        this.arg = json;
    }

    public TaskRunnable(IntegrationSearchFilterActivity searchFilterActivity, ArrayList filters) {
        kind = 10;
        target = searchFilterActivity;
        this.arg = filters;
    }

    public TaskRunnable(ScanActivity.PreviewAuthCallback authCallback, PreviewAuthResponseDto response) {
        kind = 11;
        target = authCallback;
        this.arg = response;
    }

    /**
     * Picked over the Runnable overload by the Intent type; a bare null second argument would not
     * compile because both overloads match it.
     */
    public TaskRunnable(ThemeBaseActivity themeBaseActivity, Intent intent) {
        kind = 13;
        target = themeBaseActivity;
        this.arg = intent;
    }

    public TaskRunnable(ThemeBaseActivity themeBaseActivity, Runnable runnable) {
        kind = 12;
        target = themeBaseActivity;
        this.arg = runnable;
    }

    public TaskRunnable(ChatScreen.MessageAdapter.ImageHolder imageHolder, Bitmap bitmap) {
        kind = 16;
        target = imageHolder;
        this.arg = bitmap;
    }

    public TaskRunnable(ChatScreen chatScreen, String text) {
        kind = 14;
        target = chatScreen;
        this.arg = text;
    }

    public TaskRunnable(ChatSendCallback sendCallback, ChatMessage message) {
        kind = 15;
        target = sendCallback;
        this.arg = message;
    }

    public TaskRunnable(ChatListAdapter.ViewHolder viewHolder, View view) {
        kind = 17;
        target = viewHolder;
        this.arg = view;
    }

    public TaskRunnable(CommonBlogFragment blogFragment, String cursor) {
        kind = 18;
        target = blogFragment;
        this.arg = cursor;
    }

    public TaskRunnable(CommonEditProfileFragment editProfileFragment, Object[] results) {
        kind = 19;
        target = editProfileFragment;
        this.arg = results;
    }

    /**
     * Same fragment type as kind 21; the second argument's type decides between showing orders and
     * showing an error.
     */
    public TaskRunnable(CommonOrderFragment orderFragment, com.shopify.buy3.b_2.m6_2 orders) {
        kind = 20;
        target = orderFragment;
        this.arg = orders;
    }

    public TaskRunnable(CommonOrderFragment orderFragment, Object[] results) {
        kind = 21;
        target = orderFragment;
        this.arg = results;
    }

    public TaskRunnable(CommonPageFragment pageFragment, String pageId) {
        kind = 22;
        target = pageFragment;
        this.arg = pageId;
    }

    public TaskRunnable(CommonReviewFragment.ReviewSubmitCallback submitCallback, Object[] results) {
        kind = 23;
        target = submitCallback;
        this.arg = results;
    }

    public TaskRunnable(CommonShippingFragment shippingFragment, com.shopify.buy3.b_2.g5_2 address) {
        kind = 24;
        target = shippingFragment;
        this.arg = address;
    }

    public TaskRunnable(CommonShippingFragment shippingFragment, com.shopify.buy3.b_2.j5 addressInput) {
        kind = 25;
        target = shippingFragment;
        this.arg = addressInput;
    }

    public TaskRunnable(TouchImageView imageView, Bitmap bitmap) {
        kind = 7;
        target = imageView;
        this.arg = bitmap;
    }

    public TaskRunnable(AlertDialogHelper alertDialogHelper, String url) {
        kind = 28;
        target = alertDialogHelper;
        this.arg = url;
    }

    public TaskRunnable(ProviderSet providerSet, ValueProvider valueProvider) {
        kind = 1;
        target = providerSet;
        this.arg = valueProvider;
    }

    /**
     * Kind 0 hands a delegate to a DeferredProvider; running a second such task for the same
     * provider throws IllegalStateException.
     */
    public TaskRunnable(DeferredProvider provider, ValueProvider delegate) {
        kind = 0;
        target = provider;
        this.arg = delegate;
    }

    /**
     * Kind 29 has no case label and is handled by the default branch, with the token as target and
     * the callback as arg.
     */
    public TaskRunnable(String accessToken, LegacyResultCallback resultCallback) {
        kind = 29;
        target = accessToken;
        this.arg = resultCallback;
    }

    /**
     * Only the entry's key is used, and it must be an EventSubscriber.
     */
    public TaskRunnable(Map.Entry entry, PublishedEvent event) {
        kind = 2;
        target = entry;
        this.arg = event;
    }
}
