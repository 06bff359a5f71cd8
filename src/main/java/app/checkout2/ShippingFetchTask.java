/*
 * Either reports a problem or fetches shipping data for the fragment's current address. When text
 * is null or enabled is false, it posts dialog kind 6 through DialogPoster, and does so only if
 * the fragment has an activity. Otherwise it loads a ShippingAddressQuery built from code, the
 * fragment's selectedAddress and query, and hands the result to ShippingStateCallback with kind 3.
 */
package app.checkout2;

import callbacks.DialogPoster;

import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.BelritoUtils;

import app.model.ShippingRequest;
import app.shopify.api.ShopifyRequests;

import queries.ShippingAddressQuery;

public final class ShippingFetchTask implements Runnable {
    public final com.shopify.buy3.b_2.j5 query;
    public final String text;
    public final String code;
    public final boolean enabled;
    public final CommonShippingFragment fragment;
    public final ShippingRequest response;
    public final Object[] args;

    public ShippingFetchTask(CommonShippingFragment fragment, String text, boolean alreadySet, com.shopify.buy3.b_2.j5 query, String country, ShippingRequest response, Object[] args) {
        this.fragment = fragment;
        this.text = text;
        this.enabled = alreadySet;
        this.query = query;
        this.code = country;
        this.response = response;
        this.args = args;
    }

    @Override
    public final void run() {
        if (text == null || !enabled) {
            if (fragment.getActivity() != null) {
                DialogPoster.post(fragment, args, 6, fragment.getActivity());
            }
        } else {
            // selectedAddress is read when run() executes, not when the task is built.
            com.shopify.buy3.b_2.g5_2 selectedAddress = fragment.selectedAddress;
            ShopifyRequests.loadOrder(com.shopify.buy3.b_2.a(BelritoUtils.getQueryContext(), new ShippingAddressQuery(code, selectedAddress, query)), new ShippingStateCallback(fragment, response, 3));
        }
    }
}
