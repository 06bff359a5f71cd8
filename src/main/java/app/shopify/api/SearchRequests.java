/*
 * Builds search, suggestion and filter URLs for whichever external search service is enabled, and
 * sends GET requests for them. Each builder checks SearchSpring first, then Boost Commerce, and
 * returns "" when neither is on; enqueueRequest likewise does nothing then. Requests go through
 * one Volley queue that is held in a static field and created on first use. ratingFilterValue
 * turns a rating filter into the star count that the Boost URLs carry.
 */
package app.shopify.api;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.checkout.CacheHelper;
import app.filter.FilterItem;
import app.model.IntegrationSettings;
import app.model.SortOption;
import app.support.AnalyticsConfigFactory;
import app.support.ExtractorConfigFactory;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONObject;

public class SearchRequests
{
    /**
     * Null until the first getRequestQueue call; afterwards shared by every request sent from
     * here.
     */
    public static RequestQueue queue;
    
    public static void enqueueRequest(final String url, final ResultCallback resultCallback) {
        if (IntegrationSettings.isSearchSpringEnabled()) {
            // Method 0 is a GET with no body. The first ResponseHandler, with mode 0, is the
            // response listener; the second, built with the arguments swapped and mode 1, is the
            // error listener.
            final JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(0, url, (JSONObject)null, new ResponseHandler(resultCallback, url, 0), new ResponseHandler(url, resultCallback, 1));
            // Cancels every earlier request first (the filter accepts them all), so only the latest
            // query can return.
            getRequestQueue().cancelAll(AnalyticsConfigFactory.MODE_NINE);
            getRequestQueue().add(jsonObjectRequest);
        }
        else if (IntegrationSettings.isBoostCommerceEnabled()) {
            final JsonObjectRequest jsonObjectRequest2 = new JsonObjectRequest(0, url, (JSONObject)null, new ResponseHandler(resultCallback, url, 2), new ResponseHandler(url, resultCallback, 3));
            // Boost requests use their own cancel filter and modes 2 and 3, in the same
            // cancel-then-add order as above.
            getRequestQueue().cancelAll(ExtractorConfigFactory.MODE_TEN);
            getRequestQueue().add(jsonObjectRequest2);
        }
    }
    
    /**
     * For SearchSpring the URL targets the autocomplete endpoint, with the page size taken from
     * the listing settings; for Boost it targets the search endpoint with the shop domain, page
     * and limit. Example for SearchSpring with query "red shoe", page 2 and a descending sort on
     * key price: ...&q=red%20shoe&page=2&sort.price=desc.
     */
    public static String buildSearchUrl(@Nullable final String query, @Nullable String collectionId, final ArrayList<FilterItem> filters, final int page, final SortOption sortOption) {
        if (IntegrationSettings.isSearchSpringEnabled()) {
            String url = "https://api.searchspring.net/api/search/autocomplete.json?siteId=" + IntegrationSettings.getSearchSpringSiteId() + "&resultsFormat=native&resultsPerPage=" + CacheHelper.getListingSettings(io.realm.n0_2.b0()).getProductsPerPage() + "&bgfilter.ss_hidden=0";
            if (!TextUtils.isEmpty(query)) {
                // Uri.encode escapes the query, so a space becomes %20.
                url = android.support.v4.media.h_2.a(url, "&q=", Uri.encode(query));
            }
            if (!TextUtils.isEmpty(collectionId)) {
                // The collection id is appended without encoding.
                url = android.support.v4.media.h_2.a(url, "&bgfilter.collection_id=", collectionId);
            }
            // Each filter adds its own pair, so a repeated key appears repeatedly; a null or empty
            // list adds nothing.
            if (filters != null && filters.size() > 0) {
                for (final FilterItem filter : filters) {
                    url = android.support.v4.media.f_2.a(url, "&filter.").append(Uri.encode(filter.key)).append("=").append(Uri.encode(filter.value)).toString();
                }
            }
            final String pagedUrl = url + "&page=" + page;
            // Sorting is added only when both the option and its key are non-null, with desc or
            // asc chosen by the descending flag.
            return sortOption != null && sortOption.key != null
                    ? android.support.v4.media.f_2.a(pagedUrl, "&sort.").append(sortOption.key).append("=")
                    .append(sortOption.descending ? "desc" : "asc").toString() : pagedUrl;
        }
        if (IntegrationSettings.isBoostCommerceEnabled()) {
            String url = "https://services.mybcapps.com/bc-sf-filter/search?shop=" + CacheHelper.getShopSettings(io.realm.n0_2.b0()).getShopDomain() + "&page=" + page + "&limit=" + CacheHelper.getListingSettings(io.realm.n0_2.b0()).getProductsPerPage() + "&build_filter_tree=true";
            try {
                if (!TextUtils.isEmpty(query)) {
                    // URLEncoder encodes a space as "+", unlike the %20 of the SearchSpring
                    // branch, so "red shoe" becomes red+shoe.
                    url = url + "&q=" + URLEncoder.encode(query, "utf-8");
                }
                if (filters != null && filters.size() > 0) {
                    for (final FilterItem filter : filters) {
                        final String type = filter.type;
                        // A collection filter becomes the collection scope
                        if (type != null && type.equals("collection")) {
                            // If several collection filters are given, the last one wins, and it
                            // also overrides the collectionId argument; e.g. argument 123 and a
                            // filter value 456 give collection_scope=456.
                            collectionId = filter.value;
                            continue;
                        }
                        // Rating filters send a show-exact flag and a whole star count instead of
                        // the raw value. For example, key rating with value 3.5:5 and
                        // showExactRating false adds
                        // &pf_r_review_ratings_show_exact_rating=false&rating=4.
                        if (!TextUtils.isEmpty(filter.type) && "review_ratings".equals(filter.type)) {
                            if (filter.showExactRating) {
                                url = url + "&pf_r_review_ratings_show_exact_rating=true";
                            }
                            else {
                                url = url + "&pf_r_review_ratings_show_exact_rating=false";
                            }
                            url = url + "&" + URLEncoder.encode(filter.key, "utf-8") + "=" + ratingFilterValue(filter);
                            continue;
                        }
                        // Any other filter sends its key and value, both URL-encoded.
                        url = url + "&" + URLEncoder.encode(filter.key, "utf-8") + "=" + URLEncoder.encode(filter.value, "utf-8");
                    }
                }
                // Appended after the loop so that a collection filter can replace the argument;
                // the id itself is not encoded.
                if (!TextUtils.isEmpty(collectionId)) {
                    url = url + "&collection_scope=" + collectionId;
                }
                // Only a non-empty String key is sent, unencoded and with no direction, unlike the
                // sort.key=asc or desc form used for SearchSpring.
                if (sortOption != null) {
                    final Object key = sortOption.key;
                    if (key != null && key instanceof String && !TextUtils.isEmpty((CharSequence) key)) {
                        url = url + "&sort=" + sortOption.key;
                    }
                }
                if (BelritoUtils.isMultiCurrencyEnabled()) {
                    // The selected currency code is lowercased with an English locale, e.g. USD
                    // becomes usd.
                    url = url + "&currency=" + BelritoApplication.instance.getSelectedCurrency().currencyCode.toLowerCase(new Locale("en"));
                }
                // Both availability flags are always sent: true when the available-only setting is
                // on, false otherwise.
                url = IntegrationSettings.isAvailableOnlyFilterEnabled() ? url + "&product_available=true&variant_available=true"
                        : url + "&product_available=false&variant_available=false";
            }
            catch (final Exception ex) {
            }
            // An exception in the try block is swallowed; the URL then holds only the parameters
            // appended before it, without the availability flags.
            return url;
        }
        // Returned when neither service is enabled, so callers get an empty string rather than
        // null.
        return "";
    }
    
    /**
     * The SearchSpring URL is fixed and carries neither the query nor the collection. For Boost, a
     * null query makes URLEncoder.encode throw before url is assigned; the exception is caught,
     * and "" is returned.
     */
    public static String buildSuggestUrl(final String query, @Nullable final String collectionId) {
        if (IntegrationSettings.isSearchSpringEnabled()) {
            return "https://suggest.searchspring.net/api/suggest/query";
        }
        final boolean boostEnabled = IntegrationSettings.isBoostCommerceEnabled();
        String url = "";
        if (boostEnabled) {
            final String shopDomain = CacheHelper.getShopSettings(io.realm.n0_2.b0()).getShopDomain();
            try {
                url = "https://services.mybcapps.com/bc-sf-filter/search/suggest?shop=" + shopDomain + "&q=" + URLEncoder.encode(query, "utf-8") + "&build_filter_tree=true";
                if (!TextUtils.isEmpty(collectionId)) {
                    url = url + "&collection_scope=" + collectionId;
                }
                url = IntegrationSettings.isAvailableOnlyFilterEnabled() ? url + "&product_available=true&variant_available=true"
                        : url + "&product_available=false&variant_available=false";
            }
            catch (final Exception ex) {
            }
            return url;
        }
        return "";
    }
    
    /**
     * Follows the same parameter rules as buildSearchUrl but takes no query. SearchSpring uses the
     * search endpoint instead of autocomplete, and Boost uses the filter endpoint instead of
     * search.
     */
    public static String buildFilterUrl(@Nullable String collectionId, final ArrayList<FilterItem> filters, final int page, final SortOption sortOption) {
        if (IntegrationSettings.isSearchSpringEnabled()) {
            String url = "https://api.searchspring.net/api/search/search.json?siteId=" + IntegrationSettings.getSearchSpringSiteId() + "&resultsFormat=native&resultsPerPage=" + CacheHelper.getListingSettings(io.realm.n0_2.b0()).getProductsPerPage() + "&bgfilter.ss_hidden=0";
            if (!TextUtils.isEmpty(collectionId)) {
                url = android.support.v4.media.h_2.a(url, "&bgfilter.collection_id=", collectionId);
            }
            if (filters != null && filters.size() > 0) {
                for (final FilterItem filter : filters) {
                    url = android.support.v4.media.f_2.a(url, "&filter.").append(Uri.encode(filter.key)).append("=").append(Uri.encode(filter.value)).toString();
                }
            }
            final String pagedUrl = url + "&page=" + page;
            return sortOption != null && sortOption.key != null
                    ? android.support.v4.media.f_2.a(pagedUrl, "&sort.").append(sortOption.key).append("=")
                    .append(sortOption.descending ? "desc" : "asc").toString() : pagedUrl;
        }
        if (IntegrationSettings.isBoostCommerceEnabled()) {
            String url = "https://services.mybcapps.com/bc-sf-filter/filter?shop=" + CacheHelper.getShopSettings(io.realm.n0_2.b0()).getShopDomain() + "&page=" + page + "&limit=" + CacheHelper.getListingSettings(io.realm.n0_2.b0()).getProductsPerPage() + "&build_filter_tree=true";
            try {
                if (filters != null && filters.size() > 0) {
                    for (final FilterItem filter : filters) {
                        final String type = filter.type;
                        // A collection filter becomes the collection scope
                        if (type != null && type.equals("collection")) {
                            collectionId = filter.value;
                            continue;
                        }
                        if (!TextUtils.isEmpty(filter.type) && "review_ratings".equals(filter.type)) {
                            if (filter.showExactRating) {
                                url = url + "&pf_r_review_ratings_show_exact_rating=true";
                            }
                            else {
                                url = url + "&pf_r_review_ratings_show_exact_rating=false";
                            }
                            url = url + "&" + URLEncoder.encode(filter.key, "utf-8") + "=" + ratingFilterValue(filter);
                            continue;
                        }
                        url = url + "&" + URLEncoder.encode(filter.key, "utf-8") + "=" + URLEncoder.encode(filter.value, "utf-8");
                    }
                }
                if (!TextUtils.isEmpty(collectionId)) {
                    url = url + "&collection_scope=" + collectionId;
                }
                if (sortOption != null) {
                    final Object key = sortOption.key;
                    if (key != null && key instanceof String && !TextUtils.isEmpty((CharSequence) key)) {
                        url = url + "&sort=" + sortOption.key;
                    }
                }
                if (BelritoUtils.isMultiCurrencyEnabled()) {
                    url = url + "&currency=" + BelritoApplication.instance.getSelectedCurrency().currencyCode.toLowerCase(new Locale("en"));
                }
                url = IntegrationSettings.isAvailableOnlyFilterEnabled() ? url + "&product_available=true&variant_available=true"
                        : url + "&product_available=false&variant_available=false";
            }
            catch (final Exception ex) {
            }
            return url;
        }
        return "";
    }
    
    // Turns the lower bound of a rating range into a whole star count from 1 to 5
    public static int ratingFilterValue(final FilterItem filter) {
        double w;
        // The lower bound is the text before the first ':' or, failing that, before the first '-';
        // e.g. "2-3" gives 2.0. A value with neither becomes 0.0 and so maps to 1.
        if (filter.value.contains(":")) {
            w = BelritoUtils.toDouble(filter.value.split(":")[0]);
        }
        else if (filter.value.contains("-")) {
            w = BelritoUtils.toDouble(filter.value.split("-")[0]);
        }
        else {
            w = 0.0;
        }
        // Boundaries round half up: 1.5 gives 2, 2.5 gives 3 and 4.5 gives 5. Anything above 4.49
        // is capped at 5 and anything below 1.5 at 1.
        if (w < 1.5) {
            return 1;
        }
        if (w > 1.49 && w < 2.5) {
            return 2;
        }
        if (w > 2.49 && w < 3.5) {
            return 3;
        }
        if (w > 3.49 && w < 4.5) {
            return 4;
        }
        if (w > 4.49) {
            return 5;
        }
        // Reached only when no range matches, as with NaN, for which every comparison is false.
        return 1;
    }
    
    public static RequestQueue getRequestQueue() {
        // Created lazily from the application context, which is not tied to any activity, and
        // reused afterwards.
        if (SearchRequests.queue == null) {
            SearchRequests.queue = Volley.newRequestQueue(BelritoApplication.instance.getApplicationContext());
        }
        return SearchRequests.queue;
    }
}
