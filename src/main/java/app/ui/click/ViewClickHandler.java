/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * stores the object the click acts on together with its own integer code, and onClick switches on
 * that code, casts the stored target back to its type and runs the matching action. Most actions
 * close a screen or navigate to another one. Others check form input and send a product review or
 * a query built from an email, rewrite the player's track settings, return a chosen shipping rate,
 * or change filter state held by the hosting filters activity. Some actions also read or write
 * state on the application singleton and on the cache lookups in CacheHelper.
 */
package app.ui.click;

import android.content.Intent;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.core.internal.view.SupportMenu;

import app.shopify.api.ReviewCreateCallback;
import app.shopify.api.ShopifyResponseHandler;

import com.facebook.internal.WebDialog;
import com.facebook.login.DeviceAuthDialog;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.trackselection.e_2;
import com.google.android.exoplayer2.trackselection.f_2;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.b0_2;
import com.google.android.exoplayer2.ui.l_2;
import com.google.common.collect.s_2;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BlogArticleDetailActivity;
import com.belrito.base.activity.CaptureActivityPortrait;
import com.belrito.base.activity.ChooseVariantActivity;
import com.belrito.base.activity.CommonBlogActivity;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.activity.CommonChooseCurrencyActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonCreateReviewListActivity;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.CommonForgotPasswordActivity;
import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.activity.CommonOrderTrackInfoActivity;
import com.belrito.base.activity.CommonSearchFilterActivity;
import com.belrito.base.activity.CommonSelectShippingActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.adapter.CommonGroupMenuAdapter;
import com.belrito.base.fragment.AllCollectionType2Fragment;
import com.belrito.base.fragment.AllCollectionType4Fragment;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.fragment.QuickAddToCartBottomSheetFragment;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.fragment.filters.FilterColorTypeFragment;
import com.belrito.base.fragment.filters.FilterListTypeFragment;
import com.belrito.base.util.BelritoConstants;
import com.belrito.base.util.BelritoUtils;

import filtermodel.FilterValue;
import graph.MutationCall;
import graphcallimpl.RealMutationCall;
import app.checkout.AlertDialogHelper;
import app.checkout.CacheHelper;
import app.callbacks.CreateReviewResultListener;
import app.model.ListItem;
import app.graphql.StorefrontQuery;
import app.scan.ScanOptionsBuilder;
import bundles.BundleBuilder;
import strings.StringIds;

import io.swagger.client.ApiClient;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.model.CreateProductReviewRequest;

import io.realm.n0_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick. It is fixed at construction and each constructor sets a
     * different value, so the code always matches the runtime class of target.
     */
    public final int type;
    /**
     * The object the click acts on, held as Object and cast back in onClick according to type; a
     * pairing that did not match would throw ClassCastException, and the constructors never create
     * one.
     */
    public final Object target;

    /**
     * Each constructor takes one target type and assigns its own code. The thirty constructors use
     * every value from 0 to 29 exactly once, and code 29 is the one left to the default branch of
     * onClick.
     */
    public ViewClickHandler(StyledPlayerControlView styledPlayerControlView) {
        type = 2;
        this.target = styledPlayerControlView;
    }

    /**
     * Code 3 acts on the track adapter and reaches the enclosing control view through this$0$.
     */
    public ViewClickHandler(StyledPlayerControlView.b_2 trackAdapter) {
        type = 3;
        this.target = trackAdapter;
    }

    public ViewClickHandler(WebDialog webDialog) {
        type = 0;
        this.target = webDialog;
    }

    public ViewClickHandler(b0_2 trackSelectionView) {
        type = 4;
        this.target = trackSelectionView;
    }

    public ViewClickHandler(AllCollectionType4Fragment allCollectionType4Fragment) {
        type = 23;
        this.target = allCollectionType4Fragment;
    }

    public ViewClickHandler(CaptureActivityPortrait captureActivityPortrait) {
        type = 6;
        this.target = captureActivityPortrait;
    }

    public ViewClickHandler(DeviceAuthDialog deviceAuthDialog) {
        type = 1;
        this.target = deviceAuthDialog;
    }

    public ViewClickHandler(BlogArticleDetailActivity blogArticleDetailActivity) {
        type = 5;
        this.target = blogArticleDetailActivity;
    }

    public ViewClickHandler(CommonForgotPasswordActivity commonForgotPasswordActivity) {
        type = 12;
        this.target = commonForgotPasswordActivity;
    }

    public ViewClickHandler(CommonOrderNoteActivity commonOrderNoteActivity) {
        type = 13;
        this.target = commonOrderNoteActivity;
    }

    public ViewClickHandler(FilterCategoriesFragment filterCategoriesFragment) {
        type = 27;
        this.target = filterCategoriesFragment;
    }

    public ViewClickHandler(FilterColorTypeFragment filterColorTypeFragment) {
        type = 28;
        this.target = filterColorTypeFragment;
    }

    public ViewClickHandler(FilterListTypeFragment filterListTypeFragment) {
        type = 29;
        this.target = filterListTypeFragment;
    }

    public ViewClickHandler(ScanActivity scanActivity) {
        type = 19;
        this.target = scanActivity;
    }

    public ViewClickHandler(CommonChooseCurrencyActivity commonChooseCurrencyActivity) {
        type = 10;
        this.target = commonChooseCurrencyActivity;
    }

    public ViewClickHandler(CommonBlogActivity commonBlogActivity) {
        type = 8;
        this.target = commonBlogActivity;
    }

    public ViewClickHandler(CommonSelectShippingActivity commonSelectShippingActivity) {
        type = 16;
        this.target = commonSelectShippingActivity;
    }

    public ViewClickHandler(CustomizeProductDetailActivity customizeProductDetailActivity) {
        type = 18;
        this.target = customizeProductDetailActivity;
    }

    public ViewClickHandler(CommonGroupMenuAdapter commonGroupMenuAdapter) {
        type = 21;
        this.target = commonGroupMenuAdapter;
    }

    public ViewClickHandler(ChooseVariantActivity chooseVariantActivity) {
        type = 7;
        this.target = chooseVariantActivity;
    }

    public ViewClickHandler(AllCollectionType2Fragment allCollectionType2Fragment) {
        type = 22;
        this.target = allCollectionType2Fragment;
    }

    public ViewClickHandler(CommonCreateReviewListActivity commonCreateReviewListActivity) {
        type = 11;
        this.target = commonCreateReviewListActivity;
    }

    public ViewClickHandler(CommonOrderTrackInfoActivity commonOrderTrackInfoActivity) {
        type = 14;
        this.target = commonOrderTrackInfoActivity;
    }

    public ViewClickHandler(CommonSignUpActivity commonSignUpActivity) {
        type = 17;
        this.target = commonSignUpActivity;
    }

    public ViewClickHandler(QuickAddToCartBottomSheetFragment quickAddToCartBottomSheetFragment) {
        type = 26;
        this.target = quickAddToCartBottomSheetFragment;
    }

    public ViewClickHandler(ChatScreen chatScreen) {
        type = 20;
        this.target = chatScreen;
    }

    public ViewClickHandler(CommonShippingFragment commonShippingFragment) {
        type = 25;
        this.target = commonShippingFragment;
    }

    public ViewClickHandler(CommonCheckoutActivity commonCheckoutActivity) {
        type = 9;
        this.target = commonCheckoutActivity;
    }

    public ViewClickHandler(CommonProfileFragment commonProfileFragment) {
        type = 24;
        this.target = commonProfileFragment;
    }

    public ViewClickHandler(CommonSearchFilterActivity commonSearchFilterActivity) {
        type = 15;
        this.target = commonSearchFilterActivity;
    }

    /**
     * Every branch returns right after its action, so no case falls through. The default branch is
     * reached only for code 29, which only the FilterListTypeFragment constructor sets.
     */
    @Override
    public void onClick(View view) {
        switch (this.type) {
            case 0:
                WebDialog webDialog = (WebDialog) this.target;
                // cancel() on an Android dialog also fires its cancel listener, unlike the
                // dismiss() used for code 1.
                webDialog.cancel();
                return;
            case 1:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) this.target;
                deviceAuthDialog.dismiss();
                return;
            case 2:
                StyledPlayerControlView.a((StyledPlayerControlView) this.target, view);
                return;
            case 3:
                StyledPlayerControlView.b_2 trackAdapter = (StyledPlayerControlView.b_2) this.target;
                Player player = trackAdapter.this$0$.U;
                // With no player attached the tap does nothing and the track dialog stays open,
                // because the dismiss further down sits inside this check.
                if (player != null) {
                    f_2 parameters = player.L();
                    s_2 overrides = parameters.C.a;
                    // The map at parameters.C.a is copied into a new HashMap, so entries are
                    // removed through the copy's iterator and the map inside parameters is left as
                    // it was.
                    HashMap hashMap = new HashMap<>(overrides);
                    // Drop every override of track type 1 and re-enable that type
                    Iterator iterator = hashMap.values().iterator();
                    while (iterator.hasNext()) {
                        // Each entry is tested on its value's a(). Only values returning 1 are
                        // removed: for values returning 1, 2 and 1, just the one returning 2 is
                        // kept.
                        if (((e_2.b_2) iterator.next()).a() == 1) {
                            iterator.remove();
                        }
                    }
                    // The filtered copy is wrapped as e_2 with a null second argument and becomes
                    // the override set for the new parameters.
                    e_2 remainingOverrides = new e_2(hashMap, null);
                    HashSet hashSet = new HashSet<>(parameters.D);
                    // remove(1) autoboxes to Integer 1, so it removes the element 1 from the copy
                    // of parameters.D. A HashSet has no index to remove by.
                    hashSet.remove(1);
                    // A builder from parameters.b() gets the filtered overrides through f() and
                    // the reduced set through d(), and the built result goes back to the player
                    // through y().
                    trackAdapter.this$0$.U.y(parameters.b().f(remainingOverrides).d(hashSet).a());
                    StyledPlayerControlView controlView = trackAdapter.this$0$;
                    // Slot 1 of q0.b, the same index as the track type cleared above, gets the
                    // localized exo_track_selection_auto text before s0 is dismissed.
                    controlView.q0.b[1] = controlView.getResources().getString(l_2.exo_track_selection_auto);
                    trackAdapter.this$0$.s0.dismiss();
                    return;
                }
                return;
            case 4:
                b0_2.a((b0_2) this.target, view);
                return;
            case 5:
                ((BlogArticleDetailActivity) this.target).onBackPressed();
                return;
            case 6:
                ((CaptureActivityPortrait) this.target).onBackPressed();
                return;
            case 7:
                ChooseVariantActivity chooseVariantActivity = (ChooseVariantActivity) this.target;
                // Parses the shown quantity and writes it back one higher, so "3" becomes "4". No
                // upper bound is applied here, and text that is not a plain integer makes parseInt
                // throw NumberFormatException.
                chooseVariantActivity.quantityText.setText(String.valueOf(Integer.parseInt(chooseVariantActivity.quantityText.getText().toString()) + 1));
                return;
            case 8:
                ((CommonBlogActivity) this.target).onBackPressed();
                return;
            case 9:
                CommonCheckoutActivity commonCheckoutActivity = (CommonCheckoutActivity) this.target;
                Class<?> pageClass = BelritoUtils.getActivityClass(BelritoUtils.getMainPageType(), true);
                Intent pageIntent = new Intent(commonCheckoutActivity, pageClass);
                String from;
                // The "from" extra is "review" when findPendingReview returns non-null for the
                // value of n0_2.b0(), otherwise "order".
                if (CacheHelper.findPendingReview(n0_2.b0()) != null) {
                    from = "review";
                } else {
                    from = "order";
                }
                pageIntent.putExtra("from", from);
                commonCheckoutActivity.startActivity(pageIntent);
                // Calling finish after startActivity removes checkout from the back stack, so
                // pressing Back on the main page does not return to it.
                commonCheckoutActivity.finish();
                return;
            case 10:
                ((CommonChooseCurrencyActivity) this.target).onBackPressed();
                return;
            case 11:
                CommonCreateReviewListActivity commonCreateReviewListActivity = (CommonCreateReviewListActivity) this.target;
                // Focus moves to the root layout, away from whichever input was being edited,
                // before any field is read.
                commonCreateReviewListActivity.rootLayout.requestFocus();
                // Every empty field is marked red and blocks sending
                boolean isValid = !TextUtils.isEmpty(commonCreateReviewListActivity.nameInput.getText().toString());
                if (!isValid) {
                    commonCreateReviewListActivity.nameLabel.setTextColor(SupportMenu.CATEGORY_MASK);
                    commonCreateReviewListActivity.nameUnderline.setBackgroundColor(SupportMenu.CATEGORY_MASK);
                }
                if (TextUtils.isEmpty(commonCreateReviewListActivity.emailInput.getText().toString())) {
                    commonCreateReviewListActivity.emailLabel.setTextColor(SupportMenu.CATEGORY_MASK);
                    commonCreateReviewListActivity.emailUnderline.setBackgroundColor(SupportMenu.CATEGORY_MASK);
                    isValid = false;
                }
                if (TextUtils.isEmpty(commonCreateReviewListActivity.titleInput.getText().toString())) {
                    commonCreateReviewListActivity.titleLabel.setTextColor(SupportMenu.CATEGORY_MASK);
                    commonCreateReviewListActivity.titleUnderline.setBackgroundColor(SupportMenu.CATEGORY_MASK);
                    isValid = false;
                }
                if (TextUtils.isEmpty(commonCreateReviewListActivity.bodyInput.getText().toString())) {
                    commonCreateReviewListActivity.bodyLabel.setTextColor(SupportMenu.CATEGORY_MASK);
                    // The body input is tinted through its background drawable instead of an
                    // underline view, using the same colour constant as the other fields.
                    BelritoUtils.tintBackground(commonCreateReviewListActivity, commonCreateReviewListActivity.bodyInput.getBackground(), SupportMenu.CATEGORY_MASK, 1);
                    isValid = false;
                }
                if (isValid) {
                    // The format check runs only after all four fields are non-empty. An address
                    // that fails isValidEmail shows a warning with an uppercased OK button and
                    // stops before the rating is looked at.
                    if (!BelritoUtils.isValidEmail(commonCreateReviewListActivity.emailInput.getText().toString())) {
                        new AlertDialogHelper(commonCreateReviewListActivity).showWarningDialog(commonCreateReviewListActivity.getString(StringIds.application_alert_message_invalid_email), commonCreateReviewListActivity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                        return;
                    } else if (commonCreateReviewListActivity.ratingBar.getRating() != 0.0f) {
                        // The product lookup uses productId even when it is empty, while the
                        // request gets productId through d() only when it is non-empty.
                        ListItem product = CacheHelper.findProduct(n0_2.b0(), commonCreateReviewListActivity.productId);
                        // The request is kept in the activity field reviewRequest, replacing one
                        // from an earlier tap. The local createProductReviewRequest below refers
                        // to this same object.
                        commonCreateReviewListActivity.reviewRequest = new CreateProductReviewRequest();
                        if (!TextUtils.isEmpty(commonCreateReviewListActivity.productId)) {
                            commonCreateReviewListActivity.reviewRequest.d(commonCreateReviewListActivity.productId);
                        }
                        // Math.round on the float rating rounds half up, so 3.5 stars sends 4 and
                        // 2.4 sends 2; the request never carries a fraction.
                        Integer rating = Math.round(commonCreateReviewListActivity.ratingBar.getRating());
                        commonCreateReviewListActivity.reviewRequest.j(rating);
                        commonCreateReviewListActivity.reviewRequest.c("");
                        // A product missing from the cache leaves its fields out of the request.
                        if (product != null) {
                            commonCreateReviewListActivity.reviewRequest.e(product.getProductId());
                            commonCreateReviewListActivity.reviewRequest.f(product.getTitle());
                            commonCreateReviewListActivity.reviewRequest.g(product.getId());
                            commonCreateReviewListActivity.reviewRequest.h(product.getHandle());
                        }
                        // These non-empty tests always pass at this point, because the validation
                        // above returned early on any empty field.
                        if (!TextUtils.isEmpty(commonCreateReviewListActivity.nameInput.getText().toString())) {
                            commonCreateReviewListActivity.reviewRequest.a(commonCreateReviewListActivity.nameInput.getText().toString());
                        }
                        if (!TextUtils.isEmpty(commonCreateReviewListActivity.emailInput.getText().toString())) {
                            commonCreateReviewListActivity.reviewRequest.b(commonCreateReviewListActivity.emailInput.getText().toString());
                        }
                        if (!TextUtils.isEmpty(commonCreateReviewListActivity.titleInput.getText().toString())) {
                            commonCreateReviewListActivity.reviewRequest.k(commonCreateReviewListActivity.titleInput.getText().toString());
                        }
                        if (!TextUtils.isEmpty(commonCreateReviewListActivity.bodyInput.getText().toString())) {
                            commonCreateReviewListActivity.reviewRequest.i(commonCreateReviewListActivity.bodyInput.getText().toString());
                        }
                        // String.valueOf turns a null productId into the text "null" instead of
                        // throwing.
                        String productIdText = String.valueOf(commonCreateReviewListActivity.productId);
                        CreateProductReviewRequest createProductReviewRequest = commonCreateReviewListActivity.reviewRequest;
                        CreateReviewResultListener createReviewResultListener = new CreateReviewResultListener(commonCreateReviewListActivity);
                        // Any exception while setting up the client or starting the call is
                        // reported to the listener as onResult(false). The branch then returns
                        // without showing a dialog of its own.
                        try {
                            BelritoApplication application = BelritoApplication.instance;
                            ApiClient apiClient = application.apiClient;
                            IntegrationEndpointsApi integrationEndpointsApi = new IntegrationEndpointsApi(apiClient);
                            apiClient.l(application.apiKey);
                            // A fresh random UUID is made for each submission. It goes into
                            // integrationEndpointsApi.a.b under the request-id key and is also
                            // handed to ReviewCreateCallback, so the callback holds the same id
                            // the request was sent with.
                            String uuid = UUID.randomUUID().toString();
                            integrationEndpointsApi.a.b.put("x-shopney-request-id", uuid);
                            // The callback also gets the request, the listener and the productId
                            // text, so what happens after the call is decided there and not in
                            // this branch.
                            integrationEndpointsApi.a(createProductReviewRequest, new ReviewCreateCallback(createProductReviewRequest, uuid, createReviewResultListener, productIdText));
                            return;
                        } catch (Exception e) {
                            createReviewResultListener.onResult(false);
                            return;
                        }
                    } else {
                        new AlertDialogHelper(commonCreateReviewListActivity).showWarningDialog(commonCreateReviewListActivity.getString(StringIds.write_review_alert_message_empty_star), null, null, false);
                        return;
                    }
                } else {
                    return;
                }
            case 12:
                CommonForgotPasswordActivity commonForgotPasswordActivity = (CommonForgotPasswordActivity) this.target;
                BelritoUtils.hideKeyboard(commonForgotPasswordActivity);
                String email = commonForgotPasswordActivity.emailInput.getText().toString();
                // An empty address fails the first test before isValidEmail is reached. Either
                // failure shows the same invalid-email warning and sends nothing.
                if (TextUtils.isEmpty(email) || !BelritoUtils.isValidEmail(email)) {
                    new AlertDialogHelper(commonForgotPasswordActivity).showWarningDialog(commonForgotPasswordActivity.getString(StringIds.application_alert_message_invalid_email), commonForgotPasswordActivity.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                    return;
                }
                androidx.core.view.a_2 resultHandler = new androidx.core.view.a_2(commonForgotPasswordActivity);
                // The email is put into a StorefrontQuery and wrapped with the query context, and
                // this same query object is later given to the response handler.
                com.shopify.buy3.b_2.f6_2 query = com.shopify.buy3.b_2.a(BelritoUtils.getQueryContext(), new StorefrontQuery(email, 5));
                MutationCall call = BelritoApplication.instance.getGraphClient().b(query);
                ((RealMutationCall) call).enqueue(new ShopifyResponseHandler(query, resultHandler, 5));
                return;
            case 13:
                ((CommonOrderNoteActivity) this.target).onBackPressed();
                return;
            case 14:
                ((CommonOrderTrackInfoActivity) this.target).finish();
                return;
            case 15:
                CommonSearchFilterActivity searchFilterActivity = (CommonSearchFilterActivity) this.target;
                ScanOptionsBuilder scanOptionsBuilder = new ScanOptionsBuilder(searchFilterActivity);
                // The portrait capture activity and the unlocked orientation extra are both set on
                // the builder before startScan is called.
                scanOptionsBuilder.captureActivity = CaptureActivityPortrait.class;
                scanOptionsBuilder.extras.put("SCAN_ORIENTATION_LOCKED", Boolean.FALSE);
                scanOptionsBuilder.startScan();
                return;
            case 16:
                CommonSelectShippingActivity commonSelectShippingActivity = (CommonSelectShippingActivity) this.target;
                // The result reuses the activity's own launching intent. The selected rate is
                // stored under "shipppingRate" both as the bundle key and as the extra name, and
                // the receiver must use that exact spelling.
                Intent resultIntent = commonSelectShippingActivity.getIntent();
                BundleBuilder store = BundleBuilder.create();
                com.shopify.buy3.b_2.c9_2 shippingRate = commonSelectShippingActivity.selectedShippingRate;
                ((ArrayMap) store.values).put("shipppingRate", shippingRate);
                // Result code 500 is what the calling screen has to check for before it reads the
                // extra.
                commonSelectShippingActivity.setResult(500, resultIntent.putExtra("shipppingRate", store.build()));
                // The result set above reaches the caller once the activity finishes.
                commonSelectShippingActivity.finish();
                return;
            case 17:
                CommonSignUpActivity commonSignUpActivity = (CommonSignUpActivity) this.target;
                // The progress layout is shown and the button disabled before signUp(). A disabled
                // button takes no further clicks, so a second tap cannot reach signUp() again
                // through this handler.
                commonSignUpActivity.progressLayout.setVisibility(View.VISIBLE);
                commonSignUpActivity.signUpButton.setEnabled(false);
                commonSignUpActivity.signUp();
                return;
            case 18:
                ((CustomizeProductDetailActivity) this.target).onBackPressed();
                return;
            case 19:
                ((ScanActivity) this.target).closeScanner();
                return;
            case 20:
                ChatScreen chatScreen = (ChatScreen) this.target;
                String message = chatScreen.messageInput.getText().toString();
                // Whitespace-only text is not sent. A message that passes is sent with its
                // original spacing, not trimmed, and the input is cleared only after sendMessage
                // returns.
                if (!TextUtils.isEmpty(message.trim())) {
                    chatScreen.sendMessage(message);
                    chatScreen.messageInput.setText("");
                    return;
                }
                return;
            case 21:
                CommonGroupMenuAdapter commonGroupMenuAdapter = (CommonGroupMenuAdapter) this.target;
                Intent languageIntent = new Intent(commonGroupMenuAdapter.activity, CommonChooseLanguageAndCurrencyActivity.class);
                // The hosting activity's onActivityResult must match request code 900 to pick up
                // the language and currency choice.
                commonGroupMenuAdapter.activity.startActivityForResult(languageIntent, 900);
                return;
            case 22:
                BaseFragment baseFragment = (AllCollectionType2Fragment) this.target;
                // The fragment is used only for its context. The list page opens as TYPE1 for
                // product content, with the three middle arguments null.
                BelritoUtils.openListPage(baseFragment.getSafeContext(), "TYPE1", null, null, null, BelritoConstants.ContentType.PRODUCT.toString());
                return;
            case 23:
                AllCollectionType4Fragment allCollectionType4Fragment = (AllCollectionType4Fragment) this.target;
                String collectionId = allCollectionType4Fragment.collectionId;
                // The collection is marked opened only when collectionId is set and the cache
                // finds it. The list page opens in both cases, so a collection missing from the
                // cache still leads to the list.
                if (!(collectionId == null || CacheHelper.findCollection(collectionId) == null)) {
                    CacheHelper.findCollection(allCollectionType4Fragment.collectionId).markAsOpened();
                }
                BelritoUtils.openListPage(allCollectionType4Fragment.getSafeContext(), "TYPE1", null, null, null, BelritoConstants.ContentType.PRODUCT.toString());
                return;
            case 24:
                CommonProfileFragment commonProfileFragment = (CommonProfileFragment) this.target;
                // The question dialog gets the logout title, the logout message, a TargetTask
                // wrapping the fragment, and two uppercased button labels, logout and cancel. All
                // strings come from the application's resources, not the fragment's context.
                new AlertDialogHelper(commonProfileFragment.getSafeContext()).showQuestionDialog(BelritoApplication.instance.getResources().getString(StringIds.alert_title_logout), BelritoApplication.instance.getResources().getString(StringIds.logout_alert_message), new androidx.constraintlayout.helper.widget.TargetTask(commonProfileFragment), BelritoApplication.instance.getResources().getString(StringIds.alert_title_logout).toUpperCase(), BelritoApplication.instance.getResources().getString(StringIds.button_title_cancel).toUpperCase());
                return;
            case 25:
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
                // The mode is stored on the application instance, so it outlives this fragment and
                // is seen by any code that reads shippingAddressMode.
                BelritoApplication.instance.shippingAddressMode = 1;
                commonShippingFragment.savedAddressLayout.setVisibility(View.GONE);
                commonShippingFragment.newAddressLayout.setVisibility(View.VISIBLE);
                // The pickers are bound only after the new-address form is made visible, each to
                // its own input and list.
                commonShippingFragment.bindCountryPicker(commonShippingFragment.countryInput, commonShippingFragment.countryList);
                commonShippingFragment.bindProvincePicker(commonShippingFragment.provinceInput, commonShippingFragment.provinceList);
                return;
            case 26:
                QuickAddToCartBottomSheetFragment quickAddToCartBottomSheetFragment = (QuickAddToCartBottomSheetFragment) this.target;
                // Only a product found in the cache opens the detail page. Otherwise the tap does
                // nothing and the sheet stays open.
                if (CacheHelper.findProduct(n0_2.b0(), quickAddToCartBottomSheetFragment.product.getId()) != null) {
                    quickAddToCartBottomSheetFragment.dismiss();
                    quickAddToCartBottomSheetFragment.product.getId();
                    // The detail activity gets the product id plus productIds and position. Both
                    // are static on the fragment class, so every instance of the sheet shares
                    // them.
                    Intent detailIntent = new Intent(quickAddToCartBottomSheetFragment.getContext(), BelritoUtils.getActivityClass("productDetail", true));
                    detailIntent.putExtra("productId", quickAddToCartBottomSheetFragment.product.getId());
                    detailIntent.putExtra("productIdList", QuickAddToCartBottomSheetFragment.productIds);
                    detailIntent.putExtra("position", QuickAddToCartBottomSheetFragment.position);
                    quickAddToCartBottomSheetFragment.getContext().startActivity(detailIntent);
                    return;
                }
                return;
            case 27:
                FilterCategoriesFragment filterCategoriesFragment = (FilterCategoriesFragment) this.target;
                ((CommonFiltersActivity) filterCategoriesFragment.getActivity()).categoryChanged = true;
                filterCategoriesFragment.getActivity().onBackPressed();
                return;
            case 28:
                FilterColorTypeFragment filterColorTypeFragment = (FilterColorTypeFragment) this.target;
                filterColorTypeFragment.selectedColors.clear();
                // Clearing selectedColors changes the data behind the adapter, so
                // notifyDataSetChanged redraws the whole list. The host activity is not told of
                // the change here.
                filterColorTypeFragment.recyclerView.getAdapter().notifyDataSetChanged();
                return;
            default:
                FilterListTypeFragment filterListTypeFragment = (FilterListTypeFragment) this.target;
                ((CommonFiltersActivity) filterListTypeFragment.getActivity()).clearSelections(filterListTypeFragment.filterKey);
                CommonFiltersActivity commonFiltersActivity = (CommonFiltersActivity) filterListTypeFragment.getActivity();
                ArrayList<FilterValue> arrayList = filterListTypeFragment.selectedValues;
                commonFiltersActivity.selectedFilterValues.addAll(arrayList);
                ((CommonFiltersActivity) filterListTypeFragment.getActivity()).filtersChanged = true;
                filterListTypeFragment.getActivity().onBackPressed();
                return;
        }
    }
}
