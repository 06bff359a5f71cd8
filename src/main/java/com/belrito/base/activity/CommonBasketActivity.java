package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoButton;
import com.belrito.base.view.BelritoTextView;

import com.belrito.base.adapter.CommonBasketAdapter;

/**
 * The basket: lines of the basket with quantities, discount code and gift card, totals, and checkout (web, customer or guest).
 */
public class CommonBasketActivity extends BelritoBaseActivity {

    public CommonBasketAdapter basketAdapter;
    public View progressLayout, checkoutLayout;
    public BelritoButton discountCodeButton, giftCardButton, checkoutButton, removeDiscountButton;
    public android.widget.LinearLayout giftCardsLayout;
    public EditText discountCodeEt, giftCardEt;
    public BelritoTextView totalPriceTv, discountTv;
    public double totalPrice;
    public RecyclerView basketRecycler;

    /** A checkout request started from the basket (stock check, customer association); owner and basketActivity are the basket. */
    public static class CheckoutCallback {
        /**
         * Both fields refer to the same basket screen.
         */
        public final CommonBasketActivity basketActivity, owner;

        public CheckoutCallback(CommonBasketActivity basketActivity) {
            this.basketActivity = basketActivity;
            this.owner = basketActivity;
        }
    }

    /** New quantities from the stock check. */
    public static class QuantityCallback {
        public final CommonBasketActivity activity;

        public QuantityCallback(CommonBasketActivity activity) {
            this.activity = activity;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_basket);
        progressLayout = findViewById(R.id.progressLayout);
        checkoutLayout = findViewById(R.id.checkoutLayout);
        checkoutButton = findViewById(R.id.checkoutBtn);
        discountCodeButton = findViewById(R.id.discountCodeBtn);
        discountCodeEt = findViewById(R.id.discountCodeEt);
        giftCardButton = findViewById(R.id.giftCardBtn);
        giftCardEt = findViewById(R.id.giftCardEt);
        totalPriceTv = findViewById(R.id.totalPriceTv);
        discountTv = findViewById(R.id.discountTv);
        removeDiscountButton = findViewById(R.id.removeDiscountBtn);
        giftCardsLayout = findViewById(R.id.giftCardsLayout);
        basketRecycler = findViewById(R.id.basketRv);
        basketRecycler.setLayoutManager(new LinearLayoutManager(this));
        basketAdapter = new CommonBasketAdapter(this);
        basketRecycler.setAdapter(basketAdapter);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        checkoutButton.setOnClickListener(v -> openCheckout());
        discountCodeButton.setOnClickListener(v -> applyDiscount());
        giftCardButton.setOnClickListener(v -> applyGiftCard());
        removeDiscountButton.setOnClickListener(v -> removeDiscount());
        // The stored basket is shown first at cached prices; loadCheckout then brings the
        // checkout's prices and subtotal.
        reloadBasket();
        loadCheckout();
    }

    /** Builds the storefront checkout from the basket (ShopifyRequests.loadCartLineItems); its line names are translated, then the lines are shown again. */
    public void loadCheckout() {
        // An empty basket sends no request, and the progress layout is not shown.
        if (BelritoApplication.instance.getBasketQuantities().isEmpty()) return;
        showLoading(true);
        app.callbacks.MainThreadCallback shown = new app.callbacks.MainThreadCallback(this);
        app.shopify.api.ShopifyRequests.loadCartLineItems((success, results) -> {
            if (!success) {
                shown.onResult(false, results);
                return;
            }
            java.util.ArrayList lines = new java.util.ArrayList();
            // Line items are collected in the checkout's own order.
            for (com.shopify.buy3.Storefront.Edge<com.shopify.buy3.b_2.p1_2> edge : BelritoApplication.instance.checkout.r().n()) lines.add(edge.n());
            app.checkout.TranslationRequests.translateLineItems(lines, shown);
        });
    }

    /** A new quantity for a basket line (0 removes it); the checkout's line items are replaced to match (BasketItemCallback). */
    public void changeQuantity(String variantId, int quantity) {
        BelritoApplication app = BelritoApplication.instance;
        // The quantity is stored before the request, so the list shows it at once, whatever the
        // answer.
        app.putBasketItem(variantId, quantity);
        reloadBasket();
        // The whole basket is sent, one input per variant with its quantity, not only the line
        // that changed.
        java.util.ArrayList<com.shopify.buy3.b_2.u1_2> lines = new java.util.ArrayList<>();
        for (java.util.Map.Entry<String, Integer> line : app.getBasketQuantities().entrySet()) {
            lines.add(new com.shopify.buy3.b_2.u1_2(line.getValue(), new graphsupport.AddressInput(line.getKey())));
        }
        // currentCheckout is pointed at the checkout before the mutation is sent.
        app.currentCheckout = app.checkout;
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new app.shopify.api.CheckoutMutationWriter(lines, 2));
        app.shopify.api.OperationCallback callback = new app.callbacks.BasketItemCallback(this, true, 0);
        showLoading(true);
        ((graphimpl.MutationCallImpl) app.getGraphClient().mutate(mutation)).enqueue(new app.shopify.api.CheckoutCallback(callback::onResult, mutation, 1));
    }

    /** Applies the discount code to the checkout; an empty code is refused at once (BasketActionTask 1), a refused one shows the storefront's message. */
    public void applyDiscount() {
        String code = discountCodeEt.getText().toString().trim();
        // A code of blanks counts as empty.
        if (code.isEmpty()) {
            discountCodeButton.setEnabled(false);
            discountCodeEt.setEnabled(false);
            new app.callbacks.BasketActionTask(this, 1).run();
            return;
        }
        // The code is stored before the answer arrives; discountTv shows it once a discount flag
        // is set.
        BelritoApplication.instance.appliedDiscountCode = code;
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new app.graphql.StorefrontQuery(code, 3));
        showLoading(true);
        ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation))
                .enqueue(new app.shopify.api.CheckoutMutationLambda(mutation, this, new app.callbacks.BasketUiCallback(this, 1)));
    }

    /** Applies the gift card to the checkout (checkoutGiftCardsAppend); an empty code is refused at once (BasketActionTask 2), a refused one shows the storefront's message. */
    public void applyGiftCard() {
        String code = giftCardEt.getText().toString().trim();
        if (code.isEmpty()) {
            giftCardButton.setEnabled(false);
            giftCardEt.setEnabled(false);
            new app.callbacks.BasketActionTask(this, 2).run();
            return;
        }
        java.util.ArrayList<String> codes = new java.util.ArrayList<>(java.util.Collections.singletonList(code));
        BelritoApplication.instance.currentCheckout = BelritoApplication.instance.checkout;
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new app.shopify.api.CheckoutMutationWriter(codes, 0));
        showLoading(true);
        ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation))
                .enqueue(new app.shopify.api.CheckoutMutationLambda(mutation, new app.callbacks.BasketUiCallback(this, 1), codes));
    }

    /** Takes an applied gift card off the checkout (checkoutGiftCardRemoveV2). */
    public void removeGiftCard(graphsupport.AddressInput giftCardId) {
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), new app.callback.CallbackDispatcher(giftCardId));
        showLoading(true);
        ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation))
                .enqueue(new app.shopify.api.CheckoutMutationLambda(mutation, new app.callbacks.BasketUiCallback(this, 1), giftCardId));
    }

    /** Takes the applied discount code off the checkout (checkoutDiscountCodeRemove); its answer clears the code (BasketActionTask 5). */
    public void removeDiscount() {
        com.shopify.buy3.b_2.f6_2 mutation = com.shopify.buy3.b_2.a(BelritoUtils.getDirectives(), app.shop.query.OrderQuery.KIND_ONE);
        showLoading(true);
        ((graphimpl.MutationCallImpl) BelritoApplication.instance.getGraphClient().mutate(mutation))
                .enqueue(new app.shopify.api.ShopifyResponseHandler(mutation, new app.callback.CallbackDispatcher(this), 12));
    }

    public void showLoading(boolean loading) {
        progressLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /** End of a basket request (ActionTask kind 0): a failure shows its message. */
    public void onRequestFinished(String message, boolean success) {
        // A failure with an empty message falls back to the generic error text.
        showLoading(false);
        if (!success) {
            new app.checkout.AlertDialogHelper(this).showWarningDialog(TextUtils.isEmpty(message) ? getString(app.resources.StringIds.ann_error_has_occured) : message,
                    getString(app.resources.StringIds.button_title_ok).toUpperCase(), null, false);
        }
        // Only totals and discount views are refreshed here; the lines are not reloaded.
        refreshBasket();
    }

    /** The basket products were reloaded (ActionTask kind 1; keys of those that came): the lines are shown again. */
    public void onItemsLoaded(java.util.ArrayList loadedKeys, boolean success) {
        showLoading(false);
        reloadBasket();
    }

    /** Loads the basket lines again from the stored basket. */
    public void reloadBasket() {
        basketAdapter.quantities = BelritoApplication.instance.getBasketQuantities();
        basketAdapter.notifyDataSetChanged();
        refreshBasket();
    }

    public void refreshBasket() {
        updateTotals();
        updateDiscountViews();
        // The checkout section is hidden while the adapter has no lines.
        checkoutLayout.setVisibility(basketAdapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
    }

    public void refreshPrices() {
        basketAdapter.notifyDataSetChanged();
        updateTotals();
    }

    /** The checkout's line of a basket variant, or null before the checkout is built. */
    public com.shopify.buy3.b_2.p1_2 checkoutLine(String variantId) {
        com.shopify.buy3.b_2.x0_2 checkout = BelritoApplication.instance.checkout;
        if (checkout == null || checkout.r() == null) return null;
        for (com.shopify.buy3.Storefront.Edge<com.shopify.buy3.b_2.p1_2> edge : checkout.r().n()) {
            // Ids are compared through getNumericId, so the checkout's id and the basket's key
            // match when their numbers agree.
            if (BelritoUtils.getNumericId(edge.n().p().getId()) == BelritoUtils.getNumericId(variantId)) return edge.n();
        }
        return null;
    }

    /** The price of one item of a basket variant: the checkout's, else the cached one. */
    public double unitPrice(String variantId) {
        com.shopify.buy3.b_2.p1_2 line = checkoutLine(variantId);
        if (line != null) return Double.parseDouble(((com.shopify.buy3.b_2.g7_2) line.p().get("priceV2")).n());
        app.model.Variant variant = app.checkout.CacheHelper.getVariant(variantId);
        // A variant not in the cache, or one without a price, counts as 0.
        return variant != null && variant.price != null ? variant.price : 0;
    }

    /** The total of the basket: the checkout's subtotal (after discounts), else the lines at their cached prices. */
    public void updateTotals() {
        double total = 0;
        String currency = BelritoApplication.instance.getCurrentCurrency().code;
        for (java.util.Map.Entry<String, Integer> line : BelritoApplication.instance.getBasketQuantities().entrySet()) {
            // For example, 2 × 9.99 plus 1 × 5.00 gives 24.98.
            total += unitPrice(line.getKey()) * line.getValue();
        }
        com.shopify.buy3.b_2.x0_2 checkout = BelritoApplication.instance.checkout;
        // When the checkout has a subtotal, it replaces the sum computed from the lines.
        if (checkout != null && checkout.A() != null) total = Double.parseDouble(checkout.A().n());
        totalPrice = total;
        totalPriceTv.setText(BelritoUtils.formatPrice(total, currency));
    }

    public void updateDiscountViews() {
        BelritoApplication app = BelritoApplication.instance;
        // Either flag is enough to show the code.
        discountTv.setVisibility(app.isDiscountApplied || app.discountApplied ? View.VISIBLE : View.GONE);
        discountTv.setText(app.appliedDiscountCode);
        // The remove button is shown or hidden together with the code.
        removeDiscountButton.setVisibility(discountTv.getVisibility());
        // A line for each gift card on the checkout: its last characters, the amount it pays and its balance left, and its remove button.
        giftCardsLayout.removeAllViews();
        String currency = app.getCurrentCurrency().code;
        if (app.checkout != null && app.checkout.n() != null) {
            for (com.shopify.buy3.b_2.c_2 card : app.checkout.n()) {
                android.widget.LinearLayout row = new android.widget.LinearLayout(this);
                BelritoTextView label = new BelritoTextView(this);
                label.setText(getString(R.string.view_gift_card, card.get("lastCharacters"),
                        BelritoUtils.formatPrice(((com.shopify.buy3.b_2.g7_2) card.get("amountUsedV2")).n(), currency),
                        BelritoUtils.formatPrice(((com.shopify.buy3.b_2.g7_2) card.get("balanceV2")).n(), currency)));
                // Width 0 with weight 1 gives the label the remaining width, and the button keeps
                // its own width.
                row.addView(label, new android.widget.LinearLayout.LayoutParams(0, -2, 1));
                BelritoButton remove = new BelritoButton(this);
                remove.setText(R.string.view_remove);
                remove.setOnClickListener(v -> removeGiftCard(card.getId()));
                row.addView(remove);
                giftCardsLayout.addView(row);
            }
        }
        // The buttons are enabled again on every refresh, even after an empty code disabled them;
        // the text fields stay disabled.
        discountCodeButton.setEnabled(true);
        giftCardButton.setEnabled(true);
    }

    /**
     * Checkout of the basket: the stock of the basket's variants is asked first (MapResultTask); BasketCheckoutTask then shows
     * the out-of-stock dialog for a variant short of stock, or associates a signed-in customer and startCheckout opens it.
     */
    public void openCheckout() {
        // The basket is copied at tap time, so the stock check covers these quantities even if the
        // basket changes meanwhile.
        java.util.LinkedHashMap wanted = new java.util.LinkedHashMap(BelritoApplication.instance.getBasketQuantities());
        com.shopify.buy3.b_2.e8_2 query = com.shopify.buy3.b_2.c(BelritoUtils.getDirectives(), root -> root.f(new java.util.ArrayList<>(wanted.keySet()), node -> {
            node.c("ProductVariant");
            node.b("quantityAvailable");
            node.a.append('}');
        }));
        // The web checkout setting is read once here and passed to BasketCheckoutTask.
        boolean webCheckout = BelritoUtils.isWebCheckoutEnabled();
        showLoading(true);
        ((graph.RealGraphCall) BelritoApplication.instance.getGraphClient().query(query)).enqueue(new app.shopify.api.CheckoutMutationLambda(wanted,
                (success, args) -> new app.callbacks.BasketCheckoutTask(new CheckoutCallback(this), success, args, webCheckout).run(), query));
    }

    /** Opens the web checkout, or for a signed-in customer with webCheckout off the address step of the native checkout (as BasketCallback does). */
    public static void startCheckout(CommonBasketActivity activity, boolean webCheckout) {
        if (!BelritoApplication.instance.isLoggedIn()) {
            // One guest token is created and kept on the application, so later checkouts reuse it.
            if (TextUtils.isEmpty(BelritoApplication.instance.guestToken)) {
                BelritoApplication.instance.guestToken = BelritoApplication.instance.createGuestToken();
            }
            // Guests always get the web checkout, whatever the setting.
            activity.openGuestCheckout(BelritoApplication.instance.guestToken, true);
        } else {
            activity.openCustomerCheckout(app.checkout.CacheHelper.getCustomer(), webCheckout);
        }
        // The button and section are enabled again once the checkout screen is started.
        activity.checkoutButton.setEnabled(true);
        activity.checkoutLayout.setEnabled(true);
    }

    public void openCustomerCheckout(app.model.ShippingRequest customer, boolean webCheckout) {
        Intent intent = new Intent(this, webCheckout ? CommonWebCheckoutActivity.class : CommonChooseAdressActivity.class);
        // "from" tells the checkout screen which flow opened it.
        intent.putExtra("from", "basket");
        startActivity(intent);
    }

    public void openGuestCheckout(String guestToken, boolean webCheckout) {
        Intent intent = new Intent(this, webCheckout ? CommonWebCheckoutActivity.class : CommonChooseAdressActivity.class);
        intent.putExtra("guestToken", guestToken);
        intent.putExtra("from", "guest");
        startActivity(intent);
    }
}
