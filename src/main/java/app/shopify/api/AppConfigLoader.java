/*
 * Runs app start-up for one store. It authenticates, fetches the initial configuration, maps that
 * configuration into local database objects, builds and translates the menu, loads showcase
 * sections and their products, and then opens the home or login screen with the deep-link data the
 * loader was built with. The constructor records those deep-link targets and the device locale.
 * refreshLocalData gathers favourite, cart and deep-link product ids and calls authenticate, whose
 * outcome leads to fetchAppConfig, and handleInitialData hands on to buildMenu or
 * initSdkAndContinue. Network and translation results mostly reach the loader through tasks posted
 * to the main looper. The static appContext, the application singleton and shared preferences
 * carry state between steps, while pendingTasks and retryCounts track outstanding loads and
 * remaining retries. Static helpers query the storefront graph for products, collections, searches
 * and tags and report through listener callbacks.
 */
package app.shopify.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.gson.reflect.TypeToken;

import app.applink.AppLinkData;
import app.applink.DeferredAppLinkTask;
import app.callbacks.ActionTask;
import app.callbacks.AppLinkCompletionHandler;
import app.callbacks.DeferredStringAction;
import app.callbacks.MainThreadCallback;
import app.cart.CustomerQueryCallback;
import app.checkout.AlertDialogHelper;
import app.checkout.BitmapSaveCallback;
import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;
import app.checkout.DeferredAction;
import app.checkout.DialogResultListener;
import app.checkout.DtoMapper;
import app.checkout.ForwardingMainCallback;
import app.checkout.LanguageListCallback;
import app.checkout.LanguageListRequest;
import app.checkout.ListCallbackRunnable;
import app.checkout.ListMergeCallback;
import app.checkout.LoadingListener;
import app.checkout.MainThreadListCallback;
import app.checkout.MenuTranslateCallback;
import app.checkout.SearchFilterCallback;
import app.checkout.ShowcaseTranslateCallback;
import app.checkout.TranslationManager;
import app.checkout.RealmQueries;
import app.checkout2.ShippingDispatchTask;
import app.collections.CollectionLoadCallback;
import app.crashshield.CrashShieldHandler;
import app.dialogs.UpgradeAction;
import app.eventbus.EventBus;
import app.events.ConfigLoadedEvent;
import app.events.LateLoadedEvent;
import graph.RealGraphCall;
import graphsupport.AddressInput;
import graphsupport.Directive;
import app.graphql.GraphError;
import app.gson.DateTimeTypes;
import app.image.ImageRequestBuilder;
import app.image.ImageRequestManager;
import app.listeners.SearchResultQuery;
import app.listeners.ShowcaseDetailListener;
import app.listeners.ShowcaseProductsListener;
import app.model.AppConfig;
import app.model.AppMessage;
import app.model.CountdownTimer;
import app.model.Features;
import app.model.ForceUpdateConfig;
import app.model.InstalmentConfig;
import app.model.KeyValueItem;
import app.model.ListItem;
import app.model.MarketingConfig;
import app.model.MenuItem;
import app.model.OfflineNotification;
import app.model.PaymentOption;
import app.model.PolicyItem;
import app.model.ResultItem;
import app.model.ShippingRequest;
import app.model.ShopConfig;
import app.model.Showcase;
import app.model.ShowcaseDetail;
import app.model.ShowcaseRequest;
import app.model.SortOption;
import app.model.SortOptions;
import app.model.StringItem;
import app.model.ThemeConfig;
import app.model.TranslatableItem;
import app.model.VersionList;
import app.network.HeaderStore;
import app.network.NetworkConfig;
import app.queries.CustomerDataQuery;
import app.queries.ProductNodeQuery;
import app.res.Strings;
import app.sdk.BatchNodeQuery;
import app.sdk.SdkManager;
import app.sdk.ShopQuery;
import app.sdk.UserSettings;
import app.showcase.ShowcaseDetailCollector;
import app.support.AppEventsActivator;
import app.support.PreferenceHelper;
import app.tasks.ShowcaseResultTask;
import app.tracker.TrackerConfig;
import app.tracker.TrackerContext;
import app.tracker.install.InstallTracker;
import app.tracker.install.TrackerEventBuilder;
import app.events.EventTracker;
import app.translation.TranslationItem;
import app.ui.click.Utility;
import app.ui.click.Validate;
import graph.GraphCall;
import app.util.date.QueryResult;
import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.internal.LinkedTreeMap;
import com.belrito.BuildConfig;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.model.TrackingEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.CacheManager;
import com.belrito.base.util.BelritoUtils;
import com.shopify.buy3.Storefront;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.api.AuthenticationEndpointsApi;
import io.swagger.client.api.IntegrationEndpointsApi;
import io.swagger.client.api.LocationEndpointsApi;
import io.swagger.client.api.LoyaltyIntegrationEndpointsApi;
import io.swagger.client.api.NotificationEndpointsApi;
import io.swagger.client.api.ShowcaseEndpointsApi;
import io.swagger.client.model.ApplicationConfigInitialDataDto;
import io.swagger.client.model.ApplicationMessage;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;
import io.swagger.client.model.ForceUpdate;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.InstalmentConfigDto;
import io.swagger.client.model.LoyaltyLionCredentialDTO;
import io.swagger.client.model.LoyaltyLionInitRequestDTO;
import io.swagger.client.model.MarketingPermission;
import io.swagger.client.model.MenuDtoV2;
import io.swagger.client.model.NotificationOfflineDTO;
import io.swagger.client.model.PaymentOptionDTO;
import io.swagger.client.model.Policy;
import io.swagger.client.model.ProductToEnableByIdDto;
import io.swagger.client.model.ShopConfigDTO;
import io.swagger.client.model.ShopLocale;
import io.swagger.client.model.ShowcaseItemDetailDto;
import io.swagger.client.model.ShowcaseItemDto;
import io.swagger.client.model.SmileCredentialDTO;
import io.swagger.client.model.SmileInitDTO;
import io.swagger.client.model.ThemeConfigDTO;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.jetbrains.annotations.NotNull;

/**
 * One instance drives a single start-up run and is passed as this to many callbacks and posted
 * tasks, which call back into its public methods and read its public fields. The final fields are
 * set once in the constructor. pendingTasks stays null until refreshLocalData runs, so
 * loadShowcaseItem, loadCollections, loadShowcases, loadReviewSortOptions and sendLateLoadedEvent
 * must only be reached after that call.
 */
@SuppressWarnings({"unchecked"})
public class AppConfigLoader {
    // Static, so every loader shares it. launchHome casts it to Activity and to the app's base
    // activity class and finishes it, and authenticate casts it to LoadingListener, so it must be
    // the starting activity. sendLateLoadedEvent sets it to null. After that, handleInitialData
    // skips its mapping, because it checks for null first.
    public static Context appContext;
    // Names of loads still in flight: the markers "showcase", "collection" and "reviewSort", plus
    // the id of each showcase item being loaded. refreshLocalData creates it empty, and
    // sendLateLoadedEvent only posts its event once the list is empty. Every add in this class is
    // guarded by contains, so each name appears at most once.
    public ArrayList<String> pendingTasks;
    // Null until shouldRetry first runs and fills it with a zero for each known caller.
    // refreshLocalData sets it back to null, so every new run starts with one fresh retry per
    // caller.
    public HashMap<String, Integer> retryCounts;
    // Taken from the constructor argument only when a push flag is given; otherwise it stays
    // false. launchHome forwards it as the "abandonCart" extra.
    public boolean abandonCart = false;
    // Receives loading-started, force-update and error notices. sendLateLoadedEvent sets it to
    // null, after which notifyError does nothing. refreshLocalData and handleInitialData call it
    // without a null check, so it must still be set when they run.
    public LoadingListener callback;
    // Wall-clock milliseconds at construction. The "initialTime" logs subtract it to give elapsed
    // milliseconds. launchHome logs whole seconds by integer division, so 2750 ms is logged as 2.
    public final long startTime;
    public final String storeName;
    // The deep-link fields stay null unless their argument is given. launchHome copies each one
    // into an intent extra. refreshLocalData also adds productId and shopifyProductId to the ids
    // to prefetch and to the recently viewed list.
    public String productId;
    public String productHandle;
    public boolean loginRedirect;
    public boolean registerRedirect;
    public boolean cartRedirect;
    public String categoryId;
    public String collectionHandle;
    public String pageHandle;
    public String blogHandle;
    public String blogArticleHandle;
    public String shopifyProductId;
    public String shopifyVariantId;
    // Null when the start was not marked as coming from a push. launchHome treats null like false:
    // only true triggers the notification tracking and the read request.
    public Boolean sendPush;
    public final SharedPreferences prefs;
    // One editor is created here and reused. launchHome puts a value on it and then calls commit,
    // so each value is written at that step.
    public final SharedPreferences.Editor prefsEditor;
    // Opened on the constructing thread and kept for the loader's lifetime. handleInitialData
    // writes the app, theme and shop configs through it. Realm instances are thread-confined, so
    // those writes must run on this same thread.
    public final Realm realm;
    public final ArrayList<String> collectedIds;
    // Starts with the constructor's category id when one is given, otherwise empty.
    public final ArrayList<String> categoryIds;

    // Besides copying the deep-link arguments, the constructor writes the device locale to
    // preferences, publishes the store name on the application singleton and opens a database
    // instance. It does no network work; refreshLocalData starts the run.
    public AppConfigLoader(Context context, String storeName, @Nullable String productId, @Nullable String productHandle, @Nullable String categoryId, @Nullable String collectionHandle, boolean loginRedirect, boolean registerRedirect, boolean cartRedirect, @Nullable String pageHandle, @Nullable String blogHandle, @Nullable String blogArticleHandle, @Nullable String shopifyProductId, @Nullable String shopifyVariantId, @Nullable Boolean sendPush, boolean abandonCart, LoadingListener callback) {
        this.callback = callback;
        appContext = context;
        Locale currentLocale;
        // Android N added a locale list, and its first entry is the user's preferred locale. Older
        // versions only expose the single deprecated locale field, which the else branch reads.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            currentLocale = BelritoApplication.instance.getResources().getConfiguration().getLocales().get(0);
        } else{
            //noinspection deprecation
            currentLocale = BelritoApplication.instance.getResources().getConfiguration().locale;
        }
        // Stored as language-country, e.g. "en-US" for English in the United States; a locale with
        // no country gives "en-". commit writes synchronously, so the value is saved before the
        // constructor continues.
        BelritoApplication.instance.prefs.edit().putString("defaultLocale",  currentLocale.getLanguage() + "-" + currentLocale.getCountry()).commit();
        this.startTime = System.currentTimeMillis();
        this.storeName = storeName;

        if (productId != null)
            this.productId = productId;

        if (productHandle != null)
            this.productHandle = productHandle;

        this.loginRedirect = loginRedirect;
        this.registerRedirect = registerRedirect;
        this.cartRedirect = cartRedirect;

        if (categoryId != null)
            this.categoryId = categoryId;

        if (collectionHandle != null)
            this.collectionHandle = collectionHandle;

        if (pageHandle != null)
            this.pageHandle = pageHandle;

        if (blogHandle != null)
            this.blogHandle = blogHandle;

        if (blogArticleHandle != null)
            this.blogArticleHandle = blogArticleHandle;

        if (shopifyProductId != null)
            this.shopifyProductId = shopifyProductId;

        if (shopifyVariantId != null)
            this.shopifyVariantId = shopifyVariantId;

        // The abandon-cart flag is tied to the push flag. When sendPush is null, abandonCart keeps
        // its false initial value whatever was passed in.
        if (sendPush != null){
            this.sendPush = sendPush;
            this.abandonCart = abandonCart;
        }

        // Placed on the application singleton so that other code reads the same store name that
        // authenticate later sends.
        BelritoApplication.instance.storeName = storeName;

        prefs = BelritoApplication.instance.prefs;
        prefsEditor = prefs.edit();

        new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZ");
        realm = Realm.getDefaultInstance();

        collectedIds = new ArrayList<>();

        categoryIds = new ArrayList<>();
        // Seeds the list with the deep-linked category so that id comes first when present.
        if (categoryId != null)
            categoryIds.add(categoryId);

    }

    // Forwards an exception and status code to the loader's listener through a helper. Nothing
    // happens when the callback has already been cleared, for example after sendLateLoadedEvent
    // has run.
    public static void notifyError(AppConfigLoader loader, Exception ex, int code){
        LoadingListener listener = loader.callback;
        if (listener != null) {
            com.facebook.login.c_2.a(loader, listener, loader, ex, code);
        }
    }

    // Requests the initial configuration for the current language. The response goes to
    // MainThreadApiCallback, which receives the loader and the request id; this method does not
    // handle the response itself.
    public static void fetchAppConfig(AppConfigLoader loader, int code){
        try {
            // With no token, for example after authenticate has given up and cleared it, no
            // request is made. A CachedDataLoader is posted to the main looper with the status
            // code. Its last argument, 0, marks this caller, against 1 from loadShowcases and 2
            // from loadReviewSortOptions.
            if (TextUtils.isEmpty(BelritoApplication.instance.token)){
                new Handler(Looper.getMainLooper()).post(new CachedDataLoader(loader, new ApiException(), code,0));
            } else {
                BelritoApplication application = BelritoApplication.instance;
                ApiClient client = application.apiClient;
                ApplicationConfigEndpointsApi api = new ApplicationConfigEndpointsApi(client);
                // The token is handed to the shared client, and a fresh request id goes into the
                // client's default headers. Every endpoint object in this class wraps the same
                // application client, so that header stays in place until the next request
                // replaces it.
                client.l(application.token);
                String requestId =UUID.randomUUID().toString();
                api.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

                api.b(BelritoUtils.getLanguageCode(), new MainThreadApiCallback(loader, requestId));
            }

        } catch (Exception e) {
        }
    }

    // Queries the storefront for shop details and returns at once. ShopDetailsCallback receives
    // both the loader and the query when the graph client answers.
    public static void loadShopifyShop(AppConfigLoader loader){

        Storefront.QueryRootQuery query = Storefront.query(ShopQuery.INSTANCE);

        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

        ((RealGraphCall) call).enqueue(new ShopDetailsCallback(loader, query));

    }

    // Asks the backend to enable one product by id and reports true or false through onComplete.
    // On failure, the request body, endpoint path and request id are logged before the callback
    // runs. The callback is called straight from the API callback, without posting to the main
    // looper.
    public static void enableProduct(String id, CategoryLookupCallback callable){
        try {
            IntegrationEndpointsApi api = new IntegrationEndpointsApi(BelritoApplication.instance.apiClient);
            final ProductToEnableByIdDto model = new ProductToEnableByIdDto();

            String requestId = UUID.randomUUID().toString();
            api.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

            model.a(id);
            api.d(model, new ApiCallback<Void>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {

                    ErrorLogger.log(model, e,"Shopney","/api/integration/mobileZakekeEnableById",requestId);

                    callable.onComplete(false);
                }

                @Override
                public void onSuccess(Void result, int statusCode, Map<String, List<String>> responseHeaders) {
                    callable.onComplete(true);
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                }
            });
        } catch (Exception e) {
        }
    }

    // Builds a product search by hand. The StringBuilder is shared with the query root and filled
    // between the opening brace and the closing one, so the closing brace must be appended after
    // query.g. With no options, the search sorts by relevance and is not reversed.
    // ProductQueryCallback receives the activity, the prior items and the effective options.
    public static void searchProducts(Activity activity, @Nullable String searchText, SortOptions options,
                                      SearchFilterCallback callback, @Nullable RealmList<ListItem> items) {
        if (options == null){
            options = new SortOptions();
            options.reverse = false;
            options.sortKey = Storefront.ProductSortKeys.RELEVANCE;
        }

        // Copied to a local that is never reassigned, so the callback construction below can use
        // it.
        SortOptions finalOptions = options;
        List<Directive> queryFields = BelritoUtils.getQueryDirectives();
        StringBuilder queryString = new StringBuilder("query");

        // Each request directive is added to the header in list order, after the word query and
        // before the opening brace.
        for (Directive field : queryFields) {
            String fieldString = android.support.v4.media.e_2.a(" ").append(field.toString()).toString();
            queryString.append(fieldString);
        }

        queryString.append(" {");

        Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(queryString);

        query.g(new CollectionSortQuery(finalOptions, searchText, 1), SearchResultQuery.INSTANCE);

        queryString.append('}');


        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

        ((RealGraphCall) call).enqueue(new ProductQueryCallback(query, activity, callback, items, finalOptions));
    }

    // Fetches a list from the configuration endpoint and posts the outcome to the main looper. On
    // success, ListSortTask receives the callback and the list. On failure, a task built with the
    // exception, the request id and the callback is posted instead.
    public static void fetchConfigList(ResultCallback callback){
        try {
            BelritoApplication application = BelritoApplication.instance;
            ApiClient client = application.apiClient;
            ApplicationConfigEndpointsApi api = new ApplicationConfigEndpointsApi(client);
            client.l(application.token);
            String requestId =UUID.randomUUID().toString();

            api.a(new ApiCallback() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map responseHeaders) {
                    new Handler(Looper.getMainLooper()).post(new com.facebook.login.b_2(e, requestId,callback));
                }

                @Override
                public void onSuccess(Object result, int statusCode, Map responseHeaders) {
                     new Handler(Looper.getMainLooper()).post(new ListSortTask(callback, (List) result));
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                }

            });

        } catch (Exception e) {
        }
    }

    // Loads the products of one collection. With no options, the collection's own default order is
    // used, not reversed, and the options are marked as the default sort. The callback also
    // receives the collection id and the options in use.
    public static void loadCollection(Activity activity, @Nullable String sortValue, @Nullable String collectionId,
                                      SearchFilterCallback callback, SortOptions options, @Nullable RealmList<ListItem> items) {
        if (options == null){
            options = new SortOptions();
            options.sortKey = Storefront.ProductCollectionSortKeys.COLLECTION_DEFAULT;
            options.reverse = false;
            options.setDefaultSort(true);
        }
        SortOptions finalOptions = options;
        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(), new CollectionProductsQuery(collectionId, sortValue, finalOptions));

        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

        ((RealGraphCall) call).enqueue(new ProductsByCategoryCallback(query, callback, activity, items, collectionId, finalOptions));

    }

    // Queries the products for one tag. MainThreadPoster's last argument differs per caller: 0
    // here, 1 in loadProduct and 2 for the unbatched id list in loadProductsById.
    public static void loadProductsByTag(String tag, DialogResultListener listener){
        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(), new androidx.constraintlayout.core.state.a_2(tag, 8));

        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

        ((RealGraphCall) call).enqueue(new MainThreadPoster(query, listener, 0));
    }

    // Fetches a single product by its id through the same directives, with ProductByIdQuery, and
    // hands the answer to MainThreadPoster with the mode 1.
    public static void loadProduct(AddressInput addressInput, DialogResultListener listener){
        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(), new ProductByIdQuery(addressInput, 1));

        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);


        ((RealGraphCall) call).enqueue(new MainThreadPoster(query, listener, 1));
    }

    // Fetches products by id, in one query or in several batches. An empty result set still
    // completes: with no ids at all, the listener is finished straight away.
    public static void loadProductsById(DialogResultListener listener, ArrayList<AddressInput> ids){

        ArrayList<AddressInput> temp = new ArrayList<>();

        // A null or empty list falls back to the application's stored product ids.
        // refreshLocalData gathers these from the deep link, the favourites and the cart.
        if(ids == null || ids.size() <= 0) {
            if (BelritoApplication.instance.productIds != null && BelritoApplication.instance.productIds.size() > 0) {
                for (String id : BelritoApplication.instance.productIds) {
                    temp.add(new AddressInput(id));
                }
            }
            ids = temp;
        }

        if(ids.size() > 0){
            // large id lists are queried in batches
            if(ids.size() > 50){
                // Above 50 ids, the list is split into ceil(n/50) queries of nearly equal size,
                // and perStep rounds down. For 120 ids: 120/50 = 2 with a remainder of 20, so
                // steps = 3 and perStep = 40, giving batches 0-40, 40-80 and 80-120. For 101 ids:
                // steps = 3 and perStep = 33, giving batches of 33, 33 and 35.
                int steps = ids.size() / 50;
                if(ids.size() % 50 > 0)
                    steps = steps + 1;

                int perStep = ids.size() / steps;
                // The same counter object goes to the handler of every batch, together with the
                // total number of batches.
                AtomicInteger counter = new AtomicInteger();
                for ( int i= 0; i < steps; i++){
                    List<AddressInput> subIds;
                    // the last batch takes the remainder of the division
                    int end = (i == steps - 1) ? ids.size() : Math.min( perStep * (i+1), ids.size());
                    // subList returns a view on ids, not a copy, so ids must not be structurally
                    // changed while the queries built from these views are pending.
                    subIds = ids.subList(i * perStep, end);


                    List<Directive> queryFields = BelritoUtils.getQueryDirectives();
                    StringBuilder queryString = new StringBuilder("query");

                    for (Directive field : queryFields) {
                        String fieldString = android.support.v4.media.e_2.a(" ").append(field.toString()).toString();
                        queryString.append(fieldString);
                    }

                    queryString.append(" {");

                    Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(queryString);

                    // Batches use BatchNodeQuery for their node fields, whereas a list of 50 or
                    // fewer ids uses ProductNodeQuery below.
                    query.nodes(subIds, BatchNodeQuery.INSTANCE);

                    queryString.append('}');


                    GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

                    ((RealGraphCall) call).enqueue(new MainThreadResultHandler(query, counter, steps, listener));

                }
            } else {


                List<Directive> queryFields = BelritoUtils.getQueryDirectives();
                StringBuilder queryString = new StringBuilder("query");

                for (Directive field : queryFields) {
                    String fieldString = android.support.v4.media.e_2.a(" ").append(field.toString()).toString();
                    queryString.append(fieldString);
                }

                queryString.append(" {");

                Storefront.QueryRootQuery query = new Storefront.QueryRootQuery(queryString);

                // A single query covers every id, and MainThreadPoster with mode 2 receives the
                // result.
                query.nodes(ids, ProductNodeQuery.INSTANCE);

                queryString.append('}');


                GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);


                ((RealGraphCall) call).enqueue(new MainThreadPoster(query, listener, 2));
            }
        } else {
            // With no ids at all, nothing is queried. The application is told that products are
            // loaded, and the listener finishes with true right away on the calling thread.
            BelritoApplication.instance.notifyProductsLoaded();
            listener.onFinished(true);

        }
    }

    // Combines search text and tags into one storefront query string and then runs a product
    // search. When a collection id is given, it loads that collection instead.
    public static void searchProductsWithTags(Activity activity, String searchText, @Nullable String collectionId, @Nullable List<String> tags, @Nullable String sortKey, SortOptions sortOptions, SearchFilterCallback callback, @Nullable RealmList<ListItem> items) {
        String complexStringQuery = searchText;

        // With an empty search text, the tags form the whole query. Tags a and b build "tag:a AND
        // tag:b AND ", and the substring then drops the last five characters, " AND ", leaving
        // "tag:a AND tag:b".
        if (TextUtils.isEmpty(searchText) && tags != null && tags.size() > 0){
            for(String tag : tags){
                complexStringQuery += "tag:" + tag + " AND ";
            }
            complexStringQuery = complexStringQuery.substring(0,complexStringQuery.length()-5);
        } else if(!TextUtils.isEmpty(searchText) && tags != null && tags.size() > 0){
            String temp = "";
            for(String tag : tags){
                temp += " AND tag:" + tag;
            }
            temp = "title:" + searchText + temp;

            complexStringQuery = temp;
        }

        // A collection id switches to loadCollection, which is given neither the search text nor
        // the tags. sortKey is passed as its sort value, and null is passed as the items list.
        if (TextUtils.isEmpty(collectionId)) {
            SortOptions finalSortOptions;
            // When no options are given, the search sorts by relevance, not reversed, and the
            // options are flagged as the default sort.
            if (sortOptions == null){
                finalSortOptions = new SortOptions();
                finalSortOptions.sortKey = Storefront.ProductSortKeys.RELEVANCE;
                finalSortOptions.reverse = false;

                finalSortOptions.setDefaultSort(true);
            } else {
                finalSortOptions = sortOptions;
            }


            // The callback receives the built query string, the collection id and the tags as well
            // as the options, along with the query itself.
            Storefront.QueryRootQuery buySearchProductsQuery = Storefront.query(BelritoUtils.getQueryDirectives(), new CollectionProductsQuery(complexStringQuery, finalSortOptions, sortKey, 1));

            GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(buySearchProductsQuery);

            ((RealGraphCall) call).enqueue(new ProductQueryCallback(buySearchProductsQuery, activity, callback, items, complexStringQuery, collectionId, tags, finalSortOptions));


        } else {
            loadCollection(activity, sortKey, collectionId, callback, sortOptions,null);
        }

    }

    // Fetches the exchange rate from the store currency to the selected currency and stores it in
    // preferences. The outcome is reported through onComplete.
    public static void fetchCurrencyRate(CategoryLookupCallback callable){
        try {
            final CurrencyRateDto model = new CurrencyRateDto();
            // Asks to convert an amount of 1.0 from the store currency to the selected one. The
            // value returned is stored as the rate.
            model.a(1.0);
            // Codes are upper-cased with an English locale so the result does not depend on the
            // device locale; in a Turkish locale, a lowercase "i" would become a dotted capital I.
            model.b(BelritoApplication.instance.getCurrency().code.toUpperCase(new Locale("en")));
            model.c(Features.getSelectedCurrency().toUpperCase(new Locale("en")));

            LocationEndpointsApi api = new LocationEndpointsApi(BelritoApplication.instance.apiClient);
            String requestId =UUID.randomUUID().toString();
            api.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

            api.apiClient.l(BelritoApplication.instance.token);
            api.a(model, new ApiCallback<CurrencyRateResponseDto>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {

                    ErrorLogger.log(model, e,"Shopney","/api/location/currency/rate",requestId);

                    callable.onComplete(false);
                }

                @Override
                public void onSuccess(CurrencyRateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
                    Double rate = result.a();
                    // Stored as a float, so a rate such as 1.23456789 keeps only about seven
                    // significant digits. commit writes it before onComplete(true) runs.
                    BelritoApplication.instance.prefs.edit().putFloat("shopneyMCCurrencyRate",rate.floatValue()).commit();
                    callable.onComplete(true);
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request also reports false, on the
            // calling thread.
            callable.onComplete(false);
        }
    }

    // Only a success result may be passed in; any other QueryResult fails the cast. The result is
    // true when the first GraphQL error message contains "Access denied". Later errors are not
    // checked, and an empty error list gives false.
    public static boolean isAccessDenied(QueryResult<? extends Storefront.QueryRoot> queryResult) {
        QueryResult.QuerySuccess success = (QueryResult.QuerySuccess) queryResult;

        return success.response.errors.size() > 0 && ((GraphError) success.response.errors.get(0)).message.contains("Access denied");
    }

    // Runs a caller-supplied product query string with the usual directives. ListItemsCallback
    // receives the listener, the caller's list and the context.
    public static void loadProductsByQuery(Context context,String productQuery, CategoryLookupCallback listener, ArrayList<ResultItem> items){

        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(), new androidx.constraintlayout.core.state.a_2(productQuery,9));

        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

        ((RealGraphCall) call).enqueue(new ListItemsCallback(query, listener, items,context));
    }

    // Requests loyalty credentials for the cached customer, sending the customer's email and
    // customer id. On success, the returned token and secret are stored on the application
    // singleton.
    public static void fetchLoyaltyLionCredentials(ResultCallback callback) {
        try {
            // Nothing is requested, and the callback is never called, unless a cached customer
            // with a non-empty customer id exists.
            if (CacheHelper.getCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(CacheHelper.getCustomer(Realm.getDefaultInstance()).getCustomerId())) {
                BelritoApplication application = BelritoApplication.instance;
                ApiClient client = application.apiClient;
                LoyaltyIntegrationEndpointsApi api = new LoyaltyIntegrationEndpointsApi(client);
                client.l(application.token);
                final LoyaltyLionInitRequestDTO request = new LoyaltyLionInitRequestDTO();
                request.a(CacheHelper.getCustomer(Realm.getDefaultInstance()).getEmail());
                request.b(CacheHelper.getCustomer(Realm.getDefaultInstance()).getCustomerId());

                String requestId =UUID.randomUUID().toString();
                api.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

                api.b(request, new ApiCallback<LoyaltyLionCredentialDTO>() {
                    @Override
                    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {

                        ErrorLogger.log(request, e,"Shopney","/api/integration/loyalty/loyaltylion/init",requestId);

                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(LoyaltyLionCredentialDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
                        // Success requires a non-empty first value. That value becomes the loyalty
                        // token and the second value the secret, both set before the callback
                        // reports true. An empty first value reports false.
                        if (result != null && !TextUtils.isEmpty(result.a())) {
                            BelritoApplication.instance.loyaltyToken = result.a();
                            BelritoApplication.instance.loyaltySecret = result.b();
                            callback.onResult(true);

                        } else {
                            callback.onResult(false);
                        }
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                    }
                });
            }
        } catch (Exception e){
        }
    }

    // Works like fetchLoyaltyLionCredentials but sends only the customer id and stores only the
    // token. It also passes the token to the callback as an extra argument.
    public static void fetchSmileCredentials(ResultCallback callback){
        try {
            if (CacheHelper.getCustomer(Realm.getDefaultInstance()) != null && !TextUtils.isEmpty(CacheHelper.getCustomer(Realm.getDefaultInstance()).getCustomerId())) {
                BelritoApplication application = BelritoApplication.instance;
                ApiClient client = application.apiClient;
                LoyaltyIntegrationEndpointsApi api = new LoyaltyIntegrationEndpointsApi(client);
                client.l(application.token);
                final SmileInitDTO request = new SmileInitDTO();
                request.a(CacheHelper.getCustomer(Realm.getDefaultInstance()).getCustomerId());

                String requestId =UUID.randomUUID().toString();
                api.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

                api.a(request, new ApiCallback<SmileCredentialDTO>() {
                    @Override
                    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {

                        ErrorLogger.log(request, e,"Shopney","/api/integration/loyalty/smile/init",requestId);

                        callback.onResult(false);
                    }

                    @Override
                    public void onSuccess(SmileCredentialDTO result, int statusCode, Map<String, List<String>> responseHeaders) {
                         // A null result or an empty token reports false; otherwise the token is
                         // stored on the application singleton first.
                         if (result != null && !TextUtils.isEmpty(result.a())) {

                             BelritoApplication.instance.loyaltyToken = result.a();

                             callback.onResult(true,result.a());

                         } else {
                             callback.onResult(false);
                         }
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                    }
                });
            }
        } catch (Exception e){
        }
    }

    // Posts a task built with this loader to the main looper. saveShowcaseItems calls it when the
    // list it receives is empty.
    public final void finishShowcaseLoad() {
        new Handler(Looper.getMainLooper()).post(new androidx.appcompat.widget.a_2(this));
    }

    // Ends start-up. It reports a push open when flagged, prepares the session, sends identify,
    // first-download and app-open analytics, and picks the next screen. It then starts that screen
    // with the deep-link extras, re-saves cached showcases and finishes the starting activity.
    // appContext must be that activity, because it is started from and finished here.
    public final void launchHome() {
        // A loader built without a push flag (null) counts as not opened from a push.
        if (Boolean.TRUE.equals(sendPush)) {
            // The opened notification is tracked against one target, chosen in this order: the
            // storefront product id, the product id, the category id, and otherwise the
            // notification id as a text notification.
            if (!TextUtils.isEmpty(shopifyProductId)) {
                CacheManager.getInstance().trackOpenedNotification(shopifyProductId, "PRODUCT");
            } else if (!TextUtils.isEmpty(productId)) {
                CacheManager.getInstance().trackOpenedNotification(productId, "PRODUCT");
            } else if (!TextUtils.isEmpty(categoryId)) {
                CacheManager.getInstance().trackOpenedNotification(categoryId, "CATEGORY");
            } else {
                CacheManager.getInstance().trackOpenedNotification(BelritoApplication.instance.notificationId, "TEXT");
            }

            BelritoApplication application = BelritoApplication.instance;
            ApiClient client = application.apiClient;
            NotificationEndpointsApi api = new NotificationEndpointsApi(client);
            client.l(application.token);

            String requestId =UUID.randomUUID().toString();
            api.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

            // The read request is sent only when a notification id is known, and any exception
            // while sending it is ignored. NotificationReadCallback receives the loader, the id
            // and the request id.
            final String notificationId = BelritoApplication.instance.notificationId;
            if (notificationId != null && !TextUtils.isEmpty(notificationId)) {
                try {
                    api.d(notificationId, new NotificationReadCallback(this, notificationId,requestId));
                } catch (Exception e) {
                }
            }
        }

        // prepareSession runs on every launch, whether or not it came from a push.
        BelritoUtils.prepareSession();

        if(Features.isAnalyticsEnabled()) {
            // Customer identify olusturmak icin...
            ShippingRequest shippingObj = CacheHelper.getCustomer(Realm.getDefaultInstance());
            // Identify uses the decoded form of the cached customer's id and is skipped when no
            // customer id is cached.
            if (shippingObj != null && !TextUtils.isEmpty(shippingObj.getCustomerId())) {
                EventTracker.identify(String.valueOf(BelritoUtils.decodeId(new AddressInput(shippingObj.getCustomerId()))));
            }
        }

        // firstDownload stays false until the end of the block below sets it. The download and
        // install events therefore go out on the first launch that reaches this point.
        boolean isFirstDownload = prefs.getBoolean("firstDownload", false);
        if (!isFirstDownload) {
            AnalyticsManager analytics = AnalyticsManager.getInstance();
            TrackingEvent downloadEvent = analytics.event;
            // The analytics manager hands out one shared event object, so it is reset before each
            // reuse as a download event and then as an install event.
            downloadEvent.reset();
            analytics.sendEvent(downloadEvent);
            TrackingEvent installEvent = analytics.event;
            installEvent.reset();
            analytics.sendInstallEvent(installEvent);

            if (Features.isAnalyticsEnabled()){
                HashMap<String, String> eventData = new HashMap<>();
                eventData.put("entity","app");
                EventTracker.getInstance().track("app_download", eventData);
            }

            AnalyticsManager installAnalytics = AnalyticsManager.getInstance();
            if (installAnalytics.isInstallTrackingEnabled()) {
                TrackerConfig trackerConfig = installAnalytics.trackerConfig;
                TrackerEventBuilder eventBuilder = new TrackerEventBuilder(trackerConfig);
                InstallTracker.Trigger.Default trigger = new InstallTracker.Trigger.Default();
                TrackerContext trackerContext = installAnalytics.trackerContext;
                InstallTracker installTracker = new InstallTracker(trackerContext);
                TrackerConfig eventConfig = eventBuilder.config;
                // The key combines the package name and the version, e.g.
                // "downloaded:com.example.app:1.2.0". When no version name is set, it uses the
                // numeric version code instead.
                StringBuilder keyBuilder = new StringBuilder("downloaded:").append(installTracker.packageInfo.packageName)
                        .append(":");
                String versionName = installTracker.versionName;
                String downloadKey = keyBuilder.append(versionName == null ? Integer.toString(installTracker.packageInfo.versionCode) : versionName).toString();
                // the download is reported once per app version
                synchronized (installTracker.lock) {
                    // The check and the flag write happen under the tracker's lock, so two callers
                    // cannot both see the key as unset and send twice. The flag is written before
                    // send runs.
                    if (!installTracker.preferences.getBoolean(downloadKey, false)) {
                        installTracker.preferences.edit().putBoolean(downloadKey, true).apply();
                        installTracker.send(eventConfig, trigger);
                    }
                }
            }

            // Committed at the end of the block so it is not run again on the next launch.
            // welcomePush is reset to false at the same time.
            prefsEditor.putBoolean("firstDownload",true).commit();

            BelritoApplication.instance.prefs.edit().putBoolean("welcomePush", false).apply();
        }


        // app_open is sent on every launch. The shared event object is overwritten with the type,
        // source and platform, and its payload is set to null.
        AnalyticsManager analytics = AnalyticsManager.getInstance();
        TrackingEvent openEvent = analytics.event;
        openEvent.eventType = TrackingEvent.EventType.APP_OPEN.toString();
        openEvent.source = TrackingEvent.Source.APPLICATION.toString();
        openEvent.platform = "ANDROID";
        openEvent.payload = null;
        analytics.sendEvent(openEvent);

        if (Features.isFirebaseEnabled()) {
            analytics.firebase.client.zzx("app_open", null);

        }

        if(Features.isAnalyticsEnabled()) {
            // The tracked app_open event carries the app version together with fixed API, SDK and
            // graph version labels.
            HashMap<String, String> eventData = new HashMap<>();
            eventData.put("entity","app");
            eventData.put("shopneyVersion", BelritoUtils.getAppVersion());
            eventData.put("apiVersion", "2.0");
            eventData.put("buyVersion", "14.0.0");

            eventData.put("graphVersion", "2022-07");
            EventTracker.getInstance().track("app_open", eventData);

        }

        // Marks that a start-up has reached the home step. It is committed before the next screen
        // is started.
        prefsEditor.putBoolean("isFirstEnterSuccess", true).commit();

        Intent intent;
        // When login is required, the login screen opens only if no email is known, either from
        // the cached customer or from the saved "email" preference. Otherwise the configured home
        // screen opens, just as it does when login is not required.
        if (CacheHelper.getAppConfig(Realm.getDefaultInstance()).isLoginRequired()){
            ShippingRequest shippingObj = CacheHelper.getCustomer(Realm.getDefaultInstance());
            String email = "";
            if (shippingObj != null && shippingObj.getEmail() != null) {
                email = shippingObj.getEmail();
            } else if (!TextUtils.isEmpty(BelritoApplication.instance.prefs.getString("email",""))){
                email = BelritoApplication.instance.prefs.getString("email","");
            }
            if (TextUtils.isEmpty(email)) {
                intent = new Intent(appContext, CommonLoginActivity.class);
                // The "from" extra marks the loader as the caller of the login screen.
                intent.putExtra("from", "serviceManager");
            } else {
                BelritoBaseActivity activity = (BelritoBaseActivity) appContext;
                String homeScreen = BelritoUtils.getHomeScreen();
                final Class appRef = BelritoUtils.getActivityClass(homeScreen, true);
                intent = new Intent(appContext, appRef);
            }
        } else {
            BelritoBaseActivity activity = (BelritoBaseActivity) appContext;
            String homeScreen = BelritoUtils.getHomeScreen();
            final Class appRef = BelritoUtils.getActivityClass(homeScreen, true);
            intent = new Intent(appContext, appRef);
        }

        // Every deep-link field goes out as an extra, including null ones. The next screen
        // therefore reads null for targets that were not given.
        intent.putExtra("productId", productId);
        intent.putExtra("productHandle", productHandle);
        intent.putExtra("loginRedirect", loginRedirect);
        intent.putExtra("registerRedirect", registerRedirect);
        intent.putExtra("collectionHandle", collectionHandle);
        intent.putExtra("page", pageHandle);
        intent.putExtra("blogHandle", blogHandle);
        intent.putExtra("blogArticleHandle", blogArticleHandle);
        intent.putExtra("cartRedirect", cartRedirect);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("shopifyProductId", shopifyProductId);
        intent.putExtra("shopifyVariantId", shopifyVariantId);
        intent.putExtra("abandonCart", abandonCart);
        appContext.startActivity(intent);

        // After the home screen starts, a showcase list cached by an earlier run is parsed with
        // the same Gson setup and passed to saveShowcaseItems with fromEdit false. That call
        // returns at once unless the list is longer than the display count.
        String showcaseString = prefs.getString("showcaseJson", null);

        if (!TextUtils.isEmpty(showcaseString) ){
            Type showcaseList = new TypeToken<ArrayList<ShowcaseItemDto>>() {}.getType();
            Object responseObject = createGson().fromJson(showcaseString,showcaseList);

            saveShowcaseItems((List<ShowcaseItemDto>) responseObject,false);
        }

        ((Activity) appContext).finish();

        // Logged in whole seconds: 2750 ms is logged as "time 2 sn.".
        long endTime = System.currentTimeMillis() - startTime;
        Log.i("enterTime", "time " + endTime/1000 + " sn.");

    }

    // Gives each known caller one retry per run. The first call for "showcase" returns true and
    // stores a count of 1, and a second call returns false. Names not in the map always return
    // false. refreshLocalData resets the counts by setting the map to null.
    public final boolean shouldRetry(String caller){
        Log.i("retry3", caller);
       if (retryCounts == null){
           retryCounts = new HashMap<>();
           retryCounts.put("authenticate", 0);
           retryCounts.put("initialData", 0);
           retryCounts.put("page", 0);
           retryCounts.put("showcase", 0);
           retryCounts.put("reviewSort", 0);
           retryCounts.put("footer", 0);
       }

       if (caller.equals("authenticate")) {
           if (retryCounts.get("authenticate") < 1) {
               retryCounts.put("authenticate", Objects.requireNonNull(retryCounts.get("authenticate")) + 1);
               return true;
           } else {
               return false;
           }
       } else if (caller.equals("initialData")) {
           if (retryCounts.get("initialData") < 1) {
               retryCounts.put("initialData", Objects.requireNonNull(retryCounts.get("initialData")) + 1);
               return true;
           } else {
               return false;
           }
       } else if (caller.equals("page")) {
           if (retryCounts.get("page") < 1) {
               retryCounts.put("page", Objects.requireNonNull(retryCounts.get("page")) + 1);
               return true;
           } else {
               return false;
           }
       } else if (caller.equals("showcase")) {
           if (retryCounts.get("showcase") < 1) {
               retryCounts.put("showcase", Objects.requireNonNull(retryCounts.get("showcase")) + 1);
               return true;
           } else {
               return false;
           }
       } else if (caller.equals("reviewSort")) {
           if (retryCounts.get("reviewSort") < 1) {
               retryCounts.put("reviewSort", Objects.requireNonNull(retryCounts.get("reviewSort")) + 1);
               return true;
           } else {
               return false;
           }
       } else if (caller.equals("footer")) {
          if (retryCounts.get("footer") < 1) {
              retryCounts.put("footer", Objects.requireNonNull(retryCounts.get("footer")) + 1);
              return true;
          } else {
              return false;
          }
       } else return false;
    }

    // Posts LateLoadedEvent with the given code once no load is pending. It then sets the static
    // context and the callback to null, so the finished run no longer holds the activity. While
    // pendingTasks still holds, say, "showcase", nothing happens and a later call has to try
    // again.
    public final void sendLateLoadedEvent(int code){
        Log.i("LateLoadedEvent", pendingTasks.toString() );
        if (pendingTasks != null && pendingTasks.size() < 1){
            EventBus.getDefault().post(new LateLoadedEvent(code));
            Log.i("LateLoadedEvent", "sended" );
            appContext = null;
            this.callback = null;
        }
    }

    // Loads what one showcase item needs: its collection, its products or the targets named in its
    // detail rows. It records the item in pendingTasks and passes it through translation.
    // ShowcaseTranslationCallback receives the list, the index and the force flag.
    public final void loadShowcaseItem(boolean force, RealmList<Showcase> newShowcases, int index) {

        // A showcase with a collection id has that collection loaded, whatever its type.
        if (!TextUtils.isEmpty(newShowcases.get(index).getCollectionId())) {
            ArrayList<String> ids = new ArrayList<>();
            ids.add(newShowcases.get(index).getCollectionId());
            loadCollections(force, ids, index);
        }

        // Non-title showcases backed by a collection have their products fetched, starting from
        // the first page, into a collector. All other showcases scan their detail rows instead,
        // and that includes title showcases that have a collection.
        if (!TextUtils.isEmpty(newShowcases.get(index).getCollectionId()) && newShowcases.get(index).getType() != null && !newShowcases.get(index).getType().equals("TITLE")){
            ShowcaseRequest request = new ShowcaseRequest();
            request.collectionId = newShowcases.get(index).getCollectionId();
            request.productCount = newShowcases.get(index).getProductCount();
            // The stored sort key text is turned back into the storefront enum and paired with the
            // stored reverse flag.
            request.sortOption = new SortOption(Storefront.ProductCollectionSortKeys.fromGraphQl(newShowcases.get(index).getSortKey()),newShowcases.get(index).getReverse());
            request.showcase = newShowcases.get(index);

            ShowcaseDetailListener listener = new ShowcaseDetailListener(this, index);
            // A fresh cancel flag, a synchronized row list and a map are created for this showcase
            // and passed both to fetchShowcaseDetail and to the collector that wraps the listener.
            AtomicBoolean shouldCancelToken = new AtomicBoolean(false);

            List<ListItem> rows = Collections.synchronizedList(new ArrayList<>());
            HashMap<Showcase, RealmList<ShowcaseDetail>> map = new HashMap<>();

            fetchShowcaseDetail(shouldCancelToken,  rows,  map, new ShowcaseDetailCollector(rows, map, listener), request, null,null);

        } else {
            ArrayList<AddressInput> productIds = new ArrayList<>();
            ArrayList<String> collectionIds = new ArrayList<>();

            // Detail rows name their targets. PRODUCT rows collect product ids for one product
            // query. CATEGORY rows collect collection ids, and each category id is added only
            // once.
            for(ShowcaseDetail detail : (RealmList<ShowcaseDetail>) newShowcases.get(index).getDetails()){

                if (detail.getType().equals("PRODUCT")) {
                    if (!productIds.contains(detail.getTargetId())) {
                        productIds.add(new AddressInput(detail.getTargetId()));
                    }
                }else if (detail.getType().equals("CATEGORY")) {
                    if (!collectionIds.contains(detail.getTargetId())) {
                        collectionIds.add(detail.getTargetId());
                    }
                }
            }

            if(!productIds.isEmpty()){
                loadProductsById(new ShowcaseProductsListener(index, 2), productIds);
            }

            if (!collectionIds.isEmpty()) {
                loadCollections(force, collectionIds, index);
            }
        }

        // The showcase id joins pendingTasks before translation starts, so sendLateLoadedEvent
        // cannot fire while it is listed.
        if (!pendingTasks.contains(newShowcases.get(index).getId())) {
            pendingTasks.add(newShowcases.get(index).getId());
        }

        Showcase showcase = newShowcases.get(index);
        ShowcaseTranslationCallback listener = new ShowcaseTranslationCallback(this, newShowcases, index, force);

        ArrayList<Showcase> list = new ArrayList<>();
        list.add(showcase);

        try {
            // With translation on, the one-item list goes to whichever provider is enabled, and
            // the result is forwarded through ForwardingMainCallback; with no provider enabled,
            // that callback gets false. With translation off, a DeferredAction is posted to the
            // main looper. Any exception reports false to the listener.
            if(TranslationManager.isEnabled()) {
                if (showcase == null) {
                    listener.onResult(false, new Object[0]);

                } else {
                    ForwardingMainCallback mainThreadCallback = new ForwardingMainCallback(listener, list);

                    if (Features.isLangShopEnabled()) {
                        ArrayList<TranslationItem> batch = TranslationManager.buildShowcaseItems(list);
                        TranslationManager.translate("https://api.langshop.app/translate", batch, new ListMergeCallback(batch, list, mainThreadCallback, 0));
                    } else if (Features.isCustomTranslationEnabled()) {
                        ArrayList<TranslationItem> batch = TranslationManager.buildShowcaseItems(list);
                        TranslationManager.translateWith(TranslationManager.getProvider(), batch, new ShowcaseTranslateCallback(batch, list, mainThreadCallback));
                    } else {
                        mainThreadCallback.onResult(false);
                    }
                }
            } else {
                new Handler(Looper.getMainLooper()).post(new DeferredAction(list, listener));
            }
        } catch (Exception e) {
            listener.onResult(false, new Object[0]);
            e.printStackTrace();
        }
    }

    // Maps showcase DTOs into database showcase objects, caches the raw list as JSON, deletes
    // stored copies of inactive items and starts loading the active ones. fromEdit selects which
    // active items are loaded.
    public final void saveShowcaseItems(List<ShowcaseItemDto> showcases, boolean fromEdit) {

        int displayNumber = BelritoApplication.instance.showcaseDisplayCount;

        // The display count is capped at the list size. With a display count of 4, a list of 3
        // items gives displayNumber 3, while a list of 6 keeps 4.
        if (showcases != null && showcases.size() < displayNumber + 1) {
            displayNumber = showcases.size();

        }

        // A non-edit save of a list no longer than the display count stops here, before anything
        // is cached or mapped; with a count of 4 and 3 items, for example, it returns. fromEdit
        // skips this check.
        if (displayNumber == showcases.size() && fromEdit == false) {
            return;
        }

        Gson dtoGson = createGson();
        // The raw DTO list is cached as JSON with the date-time adapter, and launchHome parses it
        // back from the same key.
        prefs.edit().putString("showcaseJson",dtoGson.toJson(showcases)).apply();

        RealmList<Showcase> newShowcases = new RealmList<>();
        if (showcases.size() > 0) {

            for (ShowcaseItemDto showcaseItemDto : showcases) {

                // Only active items are mapped; a missing flag counts as inactive. An inactive item
                // is deleted from the local database if it was stored earlier.
                if (Boolean.TRUE.equals(showcaseItemDto.a())) {
                    Showcase showcaseItem = new Showcase();
                    showcaseItem.id = showcaseItemDto.m();
                    if(showcaseItemDto.a() != null){
                        showcaseItem.active = showcaseItemDto.a();
                    }
                    if(showcaseItemDto.g() != null){
                        showcaseItem.createdAt = showcaseItemDto.g().toDate();
                    }
                    if(showcaseItemDto.o() != null){
                        showcaseItem.title = showcaseItemDto.o();
                    }
                    if(showcaseItemDto.u() != null){
                        showcaseItem.subtitle = showcaseItemDto.u();
                    }
                    if(showcaseItemDto.B() != null){
                        // The column count is stored as text, so 2 becomes "2".
                        showcaseItem.columnCount = "" + showcaseItemDto.B();
                    }


                    if (showcaseItemDto.E() != null) {
                        ShowcaseItemDto.TypeEnum typeEnum =  showcaseItemDto.E();
                        if (typeEnum != null){
                            showcaseItem.type = typeEnum.toString();
                        } else {
                            showcaseItem.type = "";
                        }
                    }

                    if(showcaseItemDto.F() != null){
                        showcaseItem.updatedAt = showcaseItemDto.F().toDate();
                    }

                    if(showcaseItemDto.n() != null){
                        List<ShowcaseItemDetailDto> tempList = showcaseItemDto.n();
                        RealmList<ShowcaseDetail> tempListFinal = new RealmList<>();

                        for(ShowcaseItemDetailDto showcaseItemDetailDto: tempList){
                            ShowcaseDetail showcaseDetail = new ShowcaseDetail();
                            showcaseDetail.id = showcaseItemDetailDto.c();
                            if (showcaseItemDetailDto.d() != null){
                                showcaseDetail.image = DtoMapper.mapImage(showcaseItemDetailDto.d());
                            }
                            if (showcaseItemDetailDto.e() != null){
                                showcaseDetail.title = showcaseItemDetailDto.e();
                            }
                            if (showcaseItemDetailDto.f() != null){
                                showcaseDetail.subtitle = showcaseItemDetailDto.f();
                            }
                            if (showcaseItemDetailDto.g() != null){
                                // Target ids go through encodeId before they are stored, as
                                // category ids do further down.
                                showcaseDetail.targetId = BelritoUtils.encodeId(showcaseItemDetailDto.g());
                            }
                            if (showcaseItemDetailDto.l() != null) {
                                ShowcaseItemDetailDto.TypeEnum typeEnum =  showcaseItemDetailDto.l();
                                if (typeEnum != null){
                                    showcaseDetail.type = typeEnum.toString();
                                } else {
                                    showcaseDetail.type = "";
                                }
                            }
                            if (showcaseItemDetailDto.m() != null){
                                showcaseDetail.link = showcaseItemDetailDto.m();
                            }
                            if (showcaseItemDetailDto.k() != null && !TextUtils.isEmpty(showcaseItemDetailDto.k().toString())){

                                showcaseDetail.extra = showcaseItemDetailDto.k().toString();
                            }
                            showcaseDetail.discountCode = showcaseItemDetailDto.a();
                            showcaseDetail.discountValue = showcaseItemDetailDto.b();


                            // Discount rows also register their code and value in the
                            // application's discount map. A code already present keeps its first
                            // value, and rows missing either the code or the value are skipped.
                            if(!TextUtils.isEmpty(showcaseDetail.getType()) && showcaseDetail.getType().equals("DISCOUNT")){
                                BelritoApplication application = BelritoApplication.instance;
                                String discountCode = showcaseDetail.discountCode;
                                String discountValue = showcaseDetail.discountValue;
                                if (!TextUtils.isEmpty(discountCode) && !TextUtils.isEmpty(discountValue)) {
                                    if (application.discountCodes == null) {
                                        application.discountCodes = new HashMap<>();
                                    }
                                    if (!application.discountCodes.containsKey(discountCode)) {
                                        application.discountCodes.put(discountCode, discountValue);
                                    }
                                }
                            }

                            // A missing hidden flag counts as visible. A missing or empty quantity
                            // counts as "1".
                            showcaseDetail.hidden = (showcaseItemDetailDto.h() != null) ? showcaseItemDetailDto.h() : false;
                            showcaseDetail.quantity = !TextUtils.isEmpty(showcaseItemDetailDto.s()) ? showcaseItemDetailDto.s() : "1";

                            if(showcaseItemDetailDto.n() != null){
                                showcaseDetail.buttonText = showcaseItemDetailDto.n();
                            }

                            if(showcaseItemDetailDto.q() != null){
                                showcaseDetail.buttonColor = showcaseItemDetailDto.q();
                            }

                            if(showcaseItemDetailDto.r() != null){
                                showcaseDetail.textColor = showcaseItemDetailDto.r();
                            }

                            if(showcaseItemDetailDto.t() != null){
                                showcaseDetail.backgroundColor = showcaseItemDetailDto.t();
                            }

                            if(showcaseItemDetailDto.o() != null){
                                showcaseDetail.titleColor = showcaseItemDetailDto.o();
                            }

                            if(showcaseItemDetailDto.p() != null){
                                showcaseDetail.subtitleColor = showcaseItemDetailDto.p();
                            }

                            tempListFinal.add(showcaseDetail);
                        }

                        showcaseItem.details = tempListFinal;
                    }

                    if (showcaseItemDto.w() != null) {
                        showcaseItem.backgroundColor = showcaseItemDto.w();
                    }

                    if (showcaseItemDto.j() != null) {
                        showcaseItem.textColor = showcaseItemDto.j();
                    }

                    if (showcaseItemDto.f() != null) {
                        showcaseItem.buttonText = showcaseItemDto.f();
                    }

                    if (showcaseItemDto.x() != null){
                        showcaseItem.titleColor = showcaseItemDto.x();
                    }

                    // Alignment, title alignment, layout and scroll type are stored as their text
                    // form, or as "" when absent, so readers never get null for these four fields.
                    if (showcaseItemDto.t() != null){
                        showcaseItem.alignment = showcaseItemDto.t().toString();
                    } else {
                        showcaseItem.alignment = "";
                    }

                    if(showcaseItemDto.s() != null && !TextUtils.isEmpty(showcaseItemDto.s().e())){
                        showcaseItem.image = DtoMapper.mapImage(showcaseItemDto.s());
                    }

                    showcaseItem.showTitle = (showcaseItemDto.i() != null) ? showcaseItemDto.i() : false;



                    if (showcaseItemDto.G() != null){
                        showcaseItem.titleAlignment = showcaseItemDto.G().toString();
                    }else {
                        showcaseItem.titleAlignment = "";
                    }

                    if (showcaseItemDto.r() != null){
                        showcaseItem.layout = showcaseItemDto.r().toString();
                    }else {
                        showcaseItem.layout = "";
                    }

                    if (showcaseItemDto.C() != null){
                        showcaseItem.scrollType = showcaseItemDto.C().toString();
                    }else {
                        showcaseItem.scrollType = "";
                    }

                    // size and imageRatio stay null when absent, unlike the text fields above.
                    showcaseItem.size = (showcaseItemDto.A() != null) ? showcaseItemDto.A().getValue() : null;

                    showcaseItem.imageRatio = (showcaseItemDto.D() != null) ? showcaseItemDto.D().getValue() : null;

                    if(!TextUtils.isEmpty(showcaseItemDto.c())) {
                        showcaseItem.badgeText = showcaseItemDto.c();
                    }
                    showcaseItem.fullWidth = (showcaseItemDto.z() != null) ? showcaseItemDto.z() : false;

                    if(!TextUtils.isEmpty(showcaseItemDto.v())) {
                        showcaseItem.categoryId = BelritoUtils.encodeId(showcaseItemDto.v());
                    }

                    if (!TextUtils.isEmpty(showcaseItemDto.d())){
                        showcaseItem.link = showcaseItemDto.d();
                    }
                    if(showcaseItemDto.e() != null){
                        showcaseItem.hidden = showcaseItemDto.e();
                    } else {
                        showcaseItem.hidden = false;
                    }

                    if (showcaseItemDto.p() != null){
                        showcaseItem.sortOrder = showcaseItemDto.p();
                    }

                    showcaseItem.autoPlay = (showcaseItemDto.k() != null) ? showcaseItemDto.k() : false;

                    // The timer colour and end date are taken from the first detail row only.
                    if (showcaseItemDto.n() != null && showcaseItemDto.n().size() > 0 && showcaseItemDto.n().get(0).j() != null){
                        showcaseItem.timerColor = showcaseItemDto.n().get(0).j();
                    }

                    if (showcaseItemDto.n() != null && showcaseItemDto.n().size() > 0 && showcaseItemDto.n().get(0).i() != null){
                        showcaseItem.timerEndDate = showcaseItemDto.n().get(0).i().toString();
                    }

                    if(showcaseItemDto.h() != null){
                        showcaseItem.startDate = showcaseItemDto.h().toString();
                    }

                    if(showcaseItemDto.q() != null){
                        showcaseItem.endDate = showcaseItemDto.q().toString();
                    }

                    if(showcaseItemDto.b() != null){
                        showcaseItem.buttonColor = showcaseItemDto.b();
                    }

                    if(showcaseItemDto.l() != null){
                        showcaseItem.timerVisible = showcaseItemDto.l();
                    }

                    newShowcases.add(showcaseItem);

                    if (showcaseItemDto.E() != null && showcaseItemDto.E().toString().equals("SHOWCASE_COUNTDOWNTIMER")){

                        for (ShowcaseItemDetailDto showcaseItemDetailDto: showcaseItemDto.n()){
                            // In a countdown showcase, each CATEGORY row adds one timer for its
                            // encoded target when the item's y() flag is true. The timer uses the
                            // first row's end date and colour, with fixed defaults when they are
                            // missing. Timers are appended to the application's list, which is
                            // created on first use.
                            if (showcaseItemDetailDto.l().toString().equals("CATEGORY") && showcaseItemDto.y() && showcaseItemDto.n() != null){
                                BelritoApplication application = BelritoApplication.instance;
                                CountdownTimer countTimeModel = new CountdownTimer(showcaseItemDto.n().get(0).i() != null ?
                                        showcaseItemDto.n().get(0).i(). toString(): "2020-01-15T18:23:00.707+03:00",
                                        showcaseItemDto.n().get(0).j() != null ?
                                        showcaseItemDto.n().get(0).j(): "#404040",
                                        BelritoUtils.encodeId(showcaseItemDetailDto.g()),
                                        Boolean.valueOf(showcaseItemDto.l() != null ? showcaseItemDto.l().booleanValue() : false));

                                if (application.countdownTimers == null) {
                                    application.countdownTimers = new ArrayList<>();
                                }
                                application.countdownTimers.add(countTimeModel);
                            }
                        }
                    }

                } else {
                    // A stored copy of an inactive item is deleted. One instance checks whether it
                    // exists, and a second finds and deletes it inside a transaction. The deleting
                    // instance is closed whether or not the delete succeeds, and the checking one
                    // afterwards.
                    Realm lookupRealm = Realm.getDefaultInstance();
                    if ((Showcase) RealmQueries.findById(lookupRealm, lookupRealm, Showcase.class, "id", showcaseItemDto.m()) != null) {
                        Realm deleteRealm = Realm.getDefaultInstance();
                        String showcaseId = showcaseItemDto.m();
                        try {
                            deleteRealm.i();
                            RealmQuery query = new RealmQuery<>(deleteRealm, Showcase.class);
                            query.b("id", showcaseId);
                            io.realm.c1_2 storedShowcase = (Showcase) query.d();
                            // Whenever M() reports true, o() is called before beginTransaction;
                            // handleInitialData repeats the same step before each of its writes.
                            // On failure, e() runs only when M() reports true.
                            if (deleteRealm.M()) {
                                deleteRealm.o();
                            }
                            deleteRealm.beginTransaction();
                            storedShowcase.rd();
                            deleteRealm.o();
                        } catch (Exception e) {
                            if (deleteRealm.M()) {
                                deleteRealm.e();
                            }
                            e.printStackTrace();
                        }
                        deleteRealm.close();
                    }
                    lookupRealm.close();
                }

            }


            if(newShowcases.size() > 0) {

                // An edit reloads the first displayNumber showcases (fewer when fewer are active).
                // Otherwise only the ones past the first screen are loaded, because the first
                // screen was already handled.
                if (fromEdit) {
                    for (int i = 0; i < Math.min(displayNumber, newShowcases.size()); i++) {

                        loadShowcaseItem(fromEdit, newShowcases, i);
                    }
                } else {
                    // Indexes count active items only. With a display count of 4 and 6 active
                    // items, indexes 4 and 5 are loaded here.
                    for (int i = displayNumber; i < newShowcases.size(); i++) {
                        loadShowcaseItem(fromEdit, newShowcases, i);
                    }
                }
            }
        } else {
            // An empty list removes the showcase marker and runs finishShowcaseLoad, with no items
            // to load.
            if (pendingTasks.contains("showcase")){
                pendingTasks.remove("showcase");
            }

            finishShowcaseLoad();

        }
    }

    // Starts a run. It resets the retry counts and pending loads, gathers the product ids to
    // prefetch from favourites, cart and deep link, and re-keys cart entries. It then notifies the
    // listener and authenticates, or shows a no-internet dialog when offline.
    public void refreshLocalData(){
        retryCounts = null;
        pendingTasks = new ArrayList<>();
        BelritoApplication.instance.productIds.clear();



        ArrayList<String> favList = new ArrayList<>();

        // Favourites are read from the string set stored under "favoriteteList", the same key
        // written below.
        Set<String> set = BelritoApplication.instance.prefs.getStringSet("favoriteteList", null);


        // migrate favorites stored in realm to the string set
        RealmResults<ListItem> rawFavs = CacheHelper.getFavorites(Realm.getDefaultInstance());
        // Migration runs only when no set has ever been saved and the database holds favourites.
        // It writes the encoded product ids, so the next start reads the set directly.
        if (set == null && !rawFavs.isEmpty()) {
            set = new HashSet<>();
            for (ListItem favorite : rawFavs) {
                set.add(BelritoUtils.encodeId(favorite.getProductId()));
            }

            BelritoApplication.instance.prefs.edit().putStringSet("favoriteteList", set).commit();
        }

        // Each favourite id is encoded and added once to favList. favoriteIndex maps it to its
        // position in the set's array, and an id already indexed keeps its first position. A set
        // has no defined order, so the positions follow whatever order toArray returns.
        if (set != null){
            Object[] tempData = set.toArray();
            for (int i= 0; i < tempData.length; i++){
                if (!favList.contains(BelritoUtils.encodeId((String)tempData[i]))){
                    favList.add(BelritoUtils.encodeId((String)tempData[i]));
                }
                if(!BelritoApplication.instance.getFavoriteIndex().containsKey(BelritoUtils.encodeId((String)tempData[i]))){
                    BelritoApplication application = BelritoApplication.instance;
                    String favoriteId = BelritoUtils.encodeId((String)tempData[i]);
                    if (application.favoriteIndex == null) {
                        application.favoriteIndex = new LinkedHashMap<>();
                    }
                    application.favoriteIndex.put(favoriteId, i);
                }
            }
        }

        if (BelritoApplication.instance.recentProductIds == null){
            BelritoApplication.instance.recentProductIds = new ArrayList<>();
        }
        // For each cart entry with a known variant, the variant's product id is encoded. Unless
        // favList already holds it, the id is added both to the recently viewed list and to
        // favList, so that product is prefetched too.
        for (String key : BelritoApplication.instance.getCartItems().keySet()) {

            String variantId = null;
            if(CacheHelper.getVariant(key) != null) {
                variantId = CacheHelper.getVariant(key).getProductId();
            }

            if (variantId != null && !favList.contains(BelritoUtils.encodeId(variantId))){
                BelritoApplication.instance.recentProductIds.add(BelritoUtils.encodeId(variantId));
                favList.add(BelritoUtils.encodeId(variantId));
            }
        }

        LinkedHashMap<String, Integer> products = BelritoApplication.instance.getCartItems();

        ArrayList<String> keysToBeTransferred = new ArrayList<>();

        for (String productId:products.keySet()) {
            if(!productId.contains("gid://")){
                keysToBeTransferred.add(productId);
            }
        }

        if (!keysToBeTransferred.isEmpty()){
            for(String key : keysToBeTransferred){
                products.put(BelritoUtils.encodeId(key), products.remove(key));
            }
        }


        // The re-keyed map is handed back to the application.
        BelritoApplication.instance.setCartItems(products);

        // Deep-linked product ids are queued for fetching and recorded as recently viewed, each
        // only when not already listed.
        if (productId != null && !BelritoApplication.instance.productIds.contains(productId)) {
            BelritoApplication.instance.productIds.add(productId);
        }
        if (shopifyProductId != null && !BelritoApplication.instance.productIds.contains(shopifyProductId)) {
            BelritoApplication.instance.productIds.add(shopifyProductId);
        }

        if(!(TextUtils.isEmpty(productId) && TextUtils.isEmpty(shopifyProductId))){
            if (BelritoApplication.instance.recentProductIds == null){
                BelritoApplication.instance.recentProductIds = new ArrayList<>();
            }
            if (!TextUtils.isEmpty(productId) && !BelritoApplication.instance.recentProductIds.contains(productId))
                BelritoApplication.instance.recentProductIds.add(productId);
            if (!TextUtils.isEmpty(shopifyProductId) && !BelritoApplication.instance.recentProductIds.contains(shopifyProductId))
                BelritoApplication.instance.recentProductIds.add(shopifyProductId);

        }

        // Favourite and cart product ids are added last, after the deep-linked ones.
        BelritoApplication.instance.productIds.addAll(favList);

        // onLoadingStarted runs before the connectivity check, in both branches.
        callback.onLoadingStarted();

        boolean connected = BelritoUtils.isNetworkAvailable(appContext);
        if (connected)
            authenticate(storeName);
        else{
            // When offline, nothing is requested. A dialog is shown with a ShippingDispatchTask
            // bound to this loader as its action.
            new AlertDialogHelper(appContext).showNoInternetDialog(new ShippingDispatchTask(this), false, null);
        }
    }

    // Translates the mapped menu items when translation is enabled and then continues start-up
    // with the configuration. Every outcome ends in buildTask, which posts ActionTask to the main
    // looper with the success flag and the configuration.
    public final void translateMenuItems(List<MenuItem> itemsToBeTranslated, InitialDataConfigDto dto){
        Realm.getDefaultInstance();
        ResultCallback buildTask = new ResultDispatcherTask(AppConfigLoader.this) {
            @Override
            public void onResult(boolean success, @Nullable Object... responses) {
                 new Handler(Looper.getMainLooper()).post(new ActionTask(this, success, dto));
            }
        };

        try {
            if (TranslationManager.isEnabled()) {
                // An empty menu counts as translated, so the task runs at once with success and
                // the empty list.
                if (itemsToBeTranslated.isEmpty()) {
                    buildTask.onResult(true,itemsToBeTranslated);
                } else {
                    MainThreadListCallback mainCallback = new MainThreadListCallback(buildTask, itemsToBeTranslated);

                    if (Features.isLangShopEnabled()) {
                        ArrayList<TranslationItem> batch = TranslationManager.buildMenuItems(itemsToBeTranslated);

                        // The batch is built from the menu items, and ListMergeCallback receives
                        // both lists with mode 1; the showcase path uses 0.
                        TranslationManager.translate("https://api.langshop.app/translate", batch, new ListMergeCallback(batch, itemsToBeTranslated, mainCallback,1));

                    } else if (Features.isCustomTranslationEnabled()) {
                        ArrayList<TranslationItem> batch = TranslationManager.buildMenuItems(itemsToBeTranslated);
                            TranslationManager.translateWith(TranslationManager.getProvider(), batch, new MenuTranslateCallback(batch, itemsToBeTranslated, mainCallback));
                    } else {
                        mainCallback.onResult(false);
                    }
                }
            } else {
                // new Handler() uses the calling thread's looper, so this path needs a thread that
                // has one, such as the main thread.
                new Handler().post(new ListCallbackRunnable(itemsToBeTranslated, buildTask));
            }
        } catch (Exception e) {

            // Any exception on the way reports false, so start-up still continues through
            // buildTask.
            buildTask.onResult(false);

            e.printStackTrace();
        }
    }

    // Authenticates the store with the live or preview environment and the platform, then moves on
    // to fetchAppConfig unless a store has to be chosen first. A request id goes into the client
    // headers, as in the other calls.
    public void authenticate(String storeName) {
        try {
            Log.i("initialTime","AuthStart " + (System.currentTimeMillis() - startTime));
            AuthenticationEndpointsApi authenticationEndpoints = new AuthenticationEndpointsApi(BelritoApplication.instance.apiClient);

            final AuthenticateDto authenticateRequest = DtoMapper.buildAuthenticateDto(storeName,BelritoUtils.isLive() ? AuthenticateDto.EnvironmentEnum.LIVE : AuthenticateDto.EnvironmentEnum.PREVIEW,BelritoUtils.getAuthPlatform()
                    );

            String requestId =UUID.randomUUID().toString();
            authenticationEndpoints.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

            authenticationEndpoints.b(authenticateRequest, new ApiCallback<AuthenticateResponseDto>() {
                @Override
                public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {

                    ErrorLogger.log(authenticateRequest, e,"Shopney","/authenticate",requestId );

                    // Outcome by status: a 500 goes straight to notifyError. Any other failure
                    // clears the token, and a 400 also removes the stored store choice. One retry
                    // follows, then fetchAppConfig, which without a token posts the cached-data
                    // task. For example, two 401 responses cause a retry and then
                    // fetchAppConfig(this, 401).
                    if (statusCode == 500){
                        notifyError(AppConfigLoader.this, new Exception(), 500);
                    } else {
                        if(statusCode == 400){
                            BelritoApplication.instance.prefs.edit().remove("multiStoreSelectedStore").commit();
                        }
                        BelritoApplication.instance.token = null;
                        if (shouldRetry("authenticate")){
                            authenticate(storeName);
                        } else {
                            fetchAppConfig(AppConfigLoader.this, statusCode);
                        }
                    }
                }

                @Override
                public void onSuccess(AuthenticateResponseDto result, int statusCode, Map<String, List<String>> responseHeaders) {
                    // The token from the response is stored before anything else, because
                    // fetchAppConfig and the later calls read it from the application.
                    BelritoApplication.instance.token = result.b();
                    BelritoApplication.instance.multiStore = (result.a() != null) ? result.a() : false;
                    // A multi-store account with no stored store choice stops here and asks the
                    // activity to show the store selector; the activity must implement
                    // LoadingListener. Every other success fetches the configuration.
                    if (result.a() != null && result.a() && TextUtils.isEmpty(BelritoApplication.instance.prefs.getString("multiStoreSelectedStore",""))) {
                        ((LoadingListener)appContext).showStoreSelector();
                    } else {
                        Log.i("initialTime","AuthFinished " + (System.currentTimeMillis() - startTime));

                        fetchAppConfig(AppConfigLoader.this, statusCode);
                    }
                }

                @Override
                public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                }

                @Override
                public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                }
            });
        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

    // Starts loading the cached logo URL into a BitmapSaveCallback using appContext. It does
    // nothing when no app config or logo URL is stored, and any exception is ignored.
    public final void preloadLogo() {
        if (CacheHelper.getAppConfig(Realm.getDefaultInstance()) != null && CacheHelper.getAppConfig(Realm.getDefaultInstance()).getLogoUrl() != null) {
            Context context = appContext;
            String logo = CacheHelper.getAppConfig(Realm.getDefaultInstance()).getLogoUrl();
            try {
                ImageRequestBuilder cacheFile = ImageRequestManager.with(context).as(String.class);
                cacheFile.model = logo;
                cacheFile.isModelSet = true;
                cacheFile.prepare().into(new BitmapSaveCallback(context, null));
            } catch (Exception e) {
            }
        }
    }

    // Turns on the auto-log setting and then starts a deferred app-link fetch on the SDK executor.
    // Continuing start-up is left to the completion handler, which carries the loader,
    // configuration, theme and app config.
    public final void initSdkAndContinue(@NotNull InitialDataConfigDto dto, ThemeConfigDTO theme, AppConfig settings){
        SdkManager sdk = SdkManager.INSTANCE;

        UserSettings facebookSDK = UserSettings.INSTANCE;
        if (!CrashShieldHandler.isObjectCrashing(UserSettings.class)) {
            try {
                // The setting is set to true with the current time. It is stored directly when the
                // settings are already initialized; otherwise initializeIfNeeded runs instead. Any
                // throwable is handed to CrashShieldHandler.
                UserSettings.Setting setting = UserSettings.autoLogSetting;
                setting.value = Boolean.TRUE;
                setting.lastTimestamp = System.currentTimeMillis();

                if (UserSettings.initialized.get()) {
                    facebookSDK.storeSetting(setting);
                } else {
                    facebookSDK.initializeIfNeeded();
                }
            } catch (Throwable throwable) {
                CrashShieldHandler.handleThrowable(throwable, UserSettings.class);
            }
        }

        SdkManager.autoLogEnabled = true;
        SdkManager.autoLogEnabled = true;

        BelritoApplication application = BelritoApplication.instance;
        String applicationId = Features.getAppEventsId();

        AppLinkCompletionHandler completionHandler = new AppLinkCompletionHandler(this, dto, theme, settings);
        int requestCode = AppLinkData.deferredCode;

        Validate.notNull(application, "context");
        Validate.notNull(completionHandler, "completionHandler");

        // The id comes from Features first, and otherwise from Utility.getMetadataApplicationId.
        if (applicationId == null) {
            applicationId = Utility.getMetadataApplicationId(application);
        }

        Validate.notNull(applicationId, "applicationId");

        Context applicationContext = application.getApplicationContext();
        SdkManager.getExecutor().execute(new DeferredAppLinkTask(applicationContext, applicationId, completionHandler));

    }

    // Requests one page of a showcase's collection, with a null cursor for the first page. The
    // page is limited to the request's product count and uses its stored sort key and reverse
    // flag. ProductQueryCallback receives the loader, the cancel flag, the rows, the map and the
    // request.
    public final void fetchShowcaseDetail(AtomicBoolean cancelToken, List<ListItem> rows, HashMap<Showcase, RealmList<ShowcaseDetail>> map, CategoryLookupCallback listener,
                                          ShowcaseRequest request, RealmList<ListItem> items, String cursor) {
        String collectionId = request.collectionId;
        int productCount = request.productCount;
        SortOption sortOption = request.sortOption;
        boolean reverse = sortOption.reverse;
        Storefront.ProductCollectionSortKeys sortKey = sortOption.sortKey;
        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(),
                new ShowcaseProductsQuery(collectionId, productCount, cursor, reverse, sortKey));

        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);

        ((RealGraphCall) call).enqueue(new ProductQueryCallback(this, query, cancelToken, listener, items, request, rows, map));
    }

    /** One page (after cursor; null for the first) of an automatic section's collection, up to its product limit. */
    public final void loadAutomaticProducts(AtomicBoolean failed, List finalList, HashMap itemsBySection, CategoryLookupCallback listener,
                                            app.model.AutomaticSection section, io.realm.x0_2 products, String cursor) {
        // Automatic sections always use the collection's default order, not reversed, with their
        // own product limit.
        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(),
                new ShowcaseProductsQuery(section.category.getId(), section.productLimit, cursor, false, Storefront.ProductCollectionSortKeys.COLLECTION_DEFAULT));
        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
        ((RealGraphCall) call).enqueue(new ProductLoadCallback(this, query, failed, listener, products, section, finalList, itemsBySection));
    }

    /** The next page of a product search, after the cursor. */
    public static void loadMoreProducts(Activity activity, String cursor, model.ListingOptions options, common.ProductListCallback callback, RealmList items) {
        // The casts require options to be a SortOptions and callback a SearchFilterCallback; other
        // types throw ClassCastException.
        searchProducts(activity, cursor, (SortOptions) options, (SearchFilterCallback) callback, items);
    }

    /** Runs the task on the main thread. */
    public static void postTask(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    // Registers DateTimeConverter for the DTOs' date-time type. The showcase cache is both written
    // and read with a Gson from this method, so the two sides agree on the date format.
    public final Gson createGson() {
        GsonBuilder builder = new GsonBuilder();
        Type dateTimeType = DateTimeTypes.DATE_TIME;
        builder.registerTypeAdapter(DateTimeTypes.DATE_TIME, new DateTimeConverter());
        return builder.create();
    }

    // Processes the initial configuration. It resets local data when the app id changes, sets the
    // app-name header and caches the JSON. A few checks may stop start-up with a dialog; otherwise
    // it maps the app, theme and shop configs into the database, checks the customer token and
    // continues to initSdkAndContinue or buildMenu. A null dto does nothing.
    public final void handleInitialData(@Nullable InitialDataConfigDto dto) {
        if (dto != null) {
            if (BelritoUtils.isShopify()) {
                String appId = dto.a().d();
                // When the stored app id differs, ignoring case, the database and user data are
                // cleared before the new id is saved.
                if (!BelritoApplication.instance.prefs.getString("appId", "").equalsIgnoreCase(appId)) {
                    CacheHelper.clearDatabase(Realm.getDefaultInstance(), appContext, false, false);
                    BelritoUtils.clearUserData();
                    PreferenceHelper.putString(BelritoApplication.instance.prefs, "appId", appId);
                }
            }
            HeaderStore headerStore = NetworkConfig.getInstance().headerStore;
            // The app name from the configuration becomes a default header for later requests.
            headerStore.storage.getMap("HEADERS").put("x-shopney-app-name", dto.a().c());
            BelritoApplication.instance.prefs.edit()
                    .putBoolean("debugEnabled", dto.a().m() != null ? dto.a().m().booleanValue() : false).commit();
            BelritoApplication.instance.setCustomerLoggedIn(Boolean.FALSE);
            Gson gson = createGson();
            Log.i("initialTime", "firstResponse " + (System.currentTimeMillis() - startTime));
            // The whole configuration is cached as JSON before any check runs, so it is stored
            // even when a dialog stops start-up below.
            prefs.edit().putString("initialDataJson", gson.toJson(dto)).apply();
            if (dto.a() != null && appContext != null) {
                if (BelritoUtils.isShopify() && appContext != null) {
                    ImageRequestManager.with(BelritoApplication.instance).load(dto.a().t()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                }
                ApplicationConfigInitialDataDto appConfigDto = dto.a();
                ShopConfigDTO shopConfigDto = dto.f();
                ThemeConfigDTO themeConfigDto = dto.g();
                // Checked in order. Not a storefront app and inactive: a disabled-app alert
                // linking to the shop URL, shown only when one is set. A storefront app that is
                // inactive with P() true: an upgrade alert. Not a storefront app whose current
                // version is listed for force update: an update alert and onForceUpdate. Only the
                // last branch, anything else, continues start-up.
                if (!BelritoUtils.isShopify() && !appConfigDto.f()) {
                    String shopUrl = shopConfigDto.h();
                    if (!TextUtils.isEmpty(shopUrl)) {
                        new AlertDialogHelper(appContext)
                                .showAlert(BelritoApplication.instance.getResources()
                                .getString(Strings.application_alert_message_disable),
                                BelritoApplication.instance.getResources().getString(Strings.no_connection_shop_web)
                                .toUpperCase(), new DeferredStringAction(shopUrl, 1), false);
                    }
                } else if (BelritoUtils.isShopify() && appConfigDto.P() && !appConfigDto.f()) {
                    new AlertDialogHelper(appContext)
                            .showAlert(BelritoApplication.instance.getResources()
                            .getString(Strings.application_alert_message_shopify_disable),
                            BelritoApplication.instance.getResources().getString(Strings.trial_ended_upgrade).toUpperCase(),
                            UpgradeAction.INSTANCE, false);
                } else if (!BelritoUtils.isShopify() && appConfigDto.o().c().contains(BelritoApplication.instance.getVersionName())) {
                    String storeUrl = appConfigDto.o().a();
                    new AlertDialogHelper(appContext)
                            .showAlert(BelritoApplication.instance.getResources()
                            .getString(Strings.application_alert_message_current_version),
                            BelritoApplication.instance.getResources().getString(Strings.trial_ended_upgrade), new DeferredStringAction(storeUrl, 2),
                            false);
                    callback.onForceUpdate();
                } else {
                    // A version listed for data reset first clears the database with the third
                    // flag false. The clear that follows runs in every case, with both flags true.
                    if (appConfigDto.i() != null && appConfigDto.i().a().contains(BelritoApplication.instance.getVersionName())) {
                        CacheHelper.clearDatabase(Realm.getDefaultInstance(), appContext, true, false);
                    }
                    Log.i("initialTime", "dbDeleteStart " + (System.currentTimeMillis() - startTime));
                    CacheHelper.clearDatabase(Realm.getDefaultInstance(), appContext, true, true);
                    BelritoApplication.instance.prefs.edit().remove("responseObject").apply();
                    Log.i("initialTime", "dbDeleteEnd " + (System.currentTimeMillis() - startTime));
                    ForceUpdateConfig forceUpdateConfig = null;
                    String flavor = null;
                    try {
                        // FLAVOR is read by reflection, and any failure leaves it null. Any flavor
                        // other than "preview" is written into the theme config.
                        flavor = (String) BuildConfig.class.getField("FLAVOR").get(null);
                    } catch (Exception e) {
                    }
                    if (flavor != null && !"preview".equals(flavor)) {
                        themeConfigDto.N(flavor);
                    }
                    Log.i("theme", themeConfigDto.L());
                    ApplicationConfigInitialDataDto configDto = dto.a();
                    Log.i("checkkk", "startMapper:" + System.currentTimeMillis());
                    AppConfig appConfig = new AppConfig();
                    appConfig.appId = configDto.d();
                    appConfig.appName = configDto.c();
                    if (configDto.i() != null && configDto.i().a() != null) {
                        VersionList versionList = new VersionList();
                        List<String> versions = configDto.i().a();
                        RealmList<StringItem> versionItems = new RealmList<>();
                        for (String version : versions) {
                            StringItem versionItem = new StringItem();
                            versionItem.value = version;
                            versionItems.add(versionItem);
                        }
                        versionList.versions = versionItems;
                        appConfig.dataResetVersions = versionList;
                    }
                    ForceUpdate update = configDto.o();
                    ForceUpdateConfig updateConfig = new ForceUpdateConfig();
                    RealmList<StringItem> updateVersions = new RealmList<>();
                    // The force-update config stays null when the configuration has none.
                    if (update != null) {
                        for (String version : update.c()) {
                            StringItem versionItem = new StringItem();
                            versionItem.value = version;
                            updateVersions.add(versionItem);
                        }
                        updateConfig.versions = updateVersions;
                        updateConfig.storeUrl = update.a();
                        updateConfig.updateType = update.b();
                        forceUpdateConfig = updateConfig;
                    }
                    appConfig.forceUpdate = forceUpdateConfig;
                    List<ApplicationMessage> messages = configDto.y();
                    RealmList<AppMessage> messageItems = new RealmList<>();
                    // Each message copies the read state of a stored message with the same id, and
                    // a message with no stored match starts unread. Each lookup opens and closes
                    // its own instance.
                    for (ApplicationMessage message : messages) {
                        AppMessage messageItem = new AppMessage();
                        if (message.a() != null) {
                            messageItem.date = message.a().toString();
                        }
                        messageItem.id = message.b();
                        messageItem.text = message.c();
                        messageItem.type = message.d() != null ? message.d().getValue() : "";
                        Realm lookupRealm = Realm.getDefaultInstance();
                        AppMessage storedMessage = (AppMessage) RealmQueries.findById(lookupRealm, lookupRealm, AppMessage.class, "id", message.b());
                        if (storedMessage != null) {
                            messageItem.read = storedMessage.isRead();
                        } else {
                            messageItem.read = false;
                        }
                        lookupRealm.close();
                        messageItems.add(messageItem);
                    }
                    appConfig.messages = messageItems;
                    appConfig.accountId = configDto.b();
                    appConfig.guestCheckoutEnabled = configDto.n() != null ? configDto.n() : Boolean.FALSE;
                    appConfig.reviewsEnabled = configDto.l() != null ? configDto.l() : Boolean.FALSE;
                    appConfig.wishlistEnabled = configDto.z() != null ? configDto.z() : Boolean.FALSE;
                    if (!TextUtils.isEmpty(configDto.w())) {
                        appConfig.contactEmail = configDto.w();
                    }
                    if (configDto.g() != null) {
                        appConfig.cartNote = configDto.g();
                    }
                    if (configDto.t() != null) {
                        appConfig.logoUrl = configDto.t();
                    }
                    appConfig.searchEnabled = configDto.h() != null ? configDto.h().booleanValue() : false;
                    if (configDto.E() != null) {
                        appConfig.splashColor = configDto.E();
                    }
                    if (!TextUtils.isEmpty(configDto.N())) {
                        appConfig.privacyUrl = configDto.N();
                    }
                    // Missing numbers take defaults: page size 20, grid columns 2 and maximum cart
                    // quantity 500. Missing flags default to false, except planRequired and the
                    // "webCheckout" preference, which default to true.
                    appConfig.pageSize = configDto.C() != null ? configDto.C().intValue() : 20;
                    appConfig.recentlyViewedEnabled = configDto.p() != null ? configDto.p().booleanValue() : false;
                    appConfig.updatedAt = configDto.a() != null ? configDto.a().longValue() : 0L;
                    if (configDto.j() != null) {
                        appConfig.multiCurrencyEnabled = configDto.j();
                    } else {
                        appConfig.multiCurrencyEnabled = Boolean.FALSE;
                    }
                    if (!TextUtils.isEmpty(configDto.H())) {
                        appConfig.termsUrl = configDto.H();
                    }
                    appConfig.reorderEnabled = configDto.I() != null ? configDto.I().booleanValue() : false;
                    appConfig.active = configDto.f() != null ? configDto.f().booleanValue() : false;
                    appConfig.planRequired = configDto.P() != null ? configDto.P().booleanValue() : true;
                    appConfig.barcodeEnabled = configDto.B() != null ? configDto.B().booleanValue() : false;
                    appConfig.setPushEnabled(configDto.O() != null ? configDto.O().booleanValue() : false);
                    appConfig.setDebugEnabled(configDto.m() != null ? configDto.m().booleanValue() : false);
                    appConfig.setChatEnabled(configDto.J() != null ? configDto.J().booleanValue() : false);
                    appConfig.setGridColumnCount(configDto.L() != null ? configDto.L().intValue() : 2);
                    appConfig.setQuickAddEnabled(configDto.k() != null ? configDto.k().booleanValue() : false);
                    List<PaymentOptionDTO> paymentDtos = configDto.D();
                    RealmList paymentOptions = new RealmList<>();
                    if (paymentDtos != null && paymentDtos.size() > 0) {
                        for (PaymentOptionDTO paymentDto : paymentDtos) {
                            // Options for the "IOS" platform are skipped. Each kept option's icon
                            // URL is also preloaded into the image cache.
                            if ("IOS".equals(paymentDto.b())) {
                                continue;
                            }
                            PaymentOption paymentOption = new PaymentOption();
                            if (!TextUtils.isEmpty(paymentDto.a())) {
                                paymentOption.setId(paymentDto.a());
                            }
                            if (!TextUtils.isEmpty(paymentDto.d())) {
                                ImageRequestManager.with(BelritoApplication.instance).load(paymentDto.d()).preload(Integer.MIN_VALUE, Integer.MIN_VALUE);
                                paymentOption.setIconUrl(paymentDto.d());
                            }
                            if (!TextUtils.isEmpty(paymentDto.g())) {
                                paymentOption.setTitle(paymentDto.g());
                            }
                            if (!TextUtils.isEmpty(paymentDto.f().toString())) {
                                paymentOption.setType(paymentDto.f().toString());
                            }
                            if (!TextUtils.isEmpty(paymentDto.b())) {
                                paymentOption.setPlatform(paymentDto.b());
                            }
                            if (paymentDto.h() != null) {
                                paymentOption.setDescription(paymentDto.h());
                            }
                            if (paymentDto.c() != null) {
                                paymentOption.setEnabled(paymentDto.c());
                            }
                            if (paymentDto.e() != null) {
                                paymentOption.setSortOrder(paymentDto.e());
                            }
                            if (paymentDto.i() != null) {
                                paymentOption.setMinAmount(paymentDto.i());
                            }
                            if (paymentDto.j() != null) {
                                paymentOption.setMaxAmount(paymentDto.j());
                            }
                            paymentOptions.add(paymentOption);
                        }
                    }
                    appConfig.setPaymentOptions(paymentOptions);
                    appConfig.setMaxCartQuantity(configDto.r() != null ? configDto.r().intValue() : 500);
                    appConfig.setCheckoutUrl(configDto.u());
                    appConfig.setSupportPhone(configDto.K());
                    appConfig.setRtlEnabled(configDto.Q() != null ? configDto.Q().booleanValue() : false);
                    appConfig.feedbackEnabled = configDto.getFeedbackEnabled() != null ? configDto.getFeedbackEnabled().booleanValue() : false;
                    appConfig.loginRequired = configDto.getLoginRequired() != null ? configDto.getLoginRequired().booleanValue() : false;
                    appConfig.inAppRoutingEnabled = configDto.getInAppRoutingEnabled() != null ? configDto.getInAppRoutingEnabled().booleanValue() : false;
                    appConfig.inAppLinkHandlingEnabled = configDto.getInAppLinkHandlingEnabled() != null ? configDto.getInAppLinkHandlingEnabled().booleanValue() : false;
                    appConfig.checkoutEventEnabled = configDto.getCheckoutEventEnabled() != null ? configDto.getCheckoutEventEnabled().booleanValue() : false;
                    appConfig.checkoutScrollSelector = configDto.getCheckoutScrollSelector();
                    appConfig.localPickupEnabled = configDto.getLocalPickupEnabled() != null ? configDto.getLocalPickupEnabled().booleanValue() : false;
                    appConfig.paymentTabFirst = configDto.getPaymentTabFirst() != null ? configDto.getPaymentTabFirst().booleanValue() : false;
                    appConfig.variantRequestDisabled = configDto.getVariantRequestDisabled() != null ? configDto.getVariantRequestDisabled().booleanValue() : false;
                    if (configDto.getProductInfoBlocks() != null) {
                        appConfig.productInfoBlocks = new io.realm.x0_2<>();
                        appConfig.productInfoBlocks.addAll(configDto.getProductInfoBlocks());
                    }
                    appConfig.liveConfig = configDto.getLiveConfig();
                    BelritoApplication.instance.prefs.edit().putBoolean("webCheckout", configDto.getWebCheckoutEnabled() != null ? configDto.getWebCheckoutEnabled().booleanValue() : true).apply();
                    MarketingPermission permission = configDto.x();
                    MarketingConfig marketingConfig = new MarketingConfig();
                    marketingConfig.setEmailEnabled(permission.a() != null ? permission.a().booleanValue() : false);
                    marketingConfig.setSmsEnabled(permission.b() != null ? permission.b().booleanValue() : false);
                    marketingConfig.setText(permission.c() != null ? permission.c() : "");
                    appConfig.setMarketingPermission(marketingConfig);
                    List<NotificationOfflineDTO> notificationDtos = configDto.A();
                    RealmList offlineNotifications = new RealmList<>();
                    if (notificationDtos != null && notificationDtos.size() > 0) {
                        for (NotificationOfflineDTO notificationDto : notificationDtos) {
                            OfflineNotification notification = new OfflineNotification();
                            if (notificationDto.e() != null) {
                                notification.setTitle(notificationDto.e() != null ? notificationDto.e() : "");
                            }
                            if (notificationDto.b() != null) {
                                notification.setBody(notificationDto.b() != null ? notificationDto.b() : "");
                            }
                            if (notificationDto.d() != null) {
                                notification.setTriggerType(String.valueOf(notificationDto.d().getValue()));
                            }
                            notification.setType(notificationDto.f() != null ? notificationDto.f().getValue() : "");
                            if (notificationDto.c() != null) {
                                notification.setDelay(notificationDto.c());
                            }
                            if (notificationDto.a() != null) {
                                RealmList dataItems = new RealmList<>();
                                try {
                                    // simple values are stored as text, anything else as json
                                    for (Object keyObject : ((LinkedTreeMap) notificationDto.a()).keySet()) {
                                        String key = (String) keyObject;
                                        KeyValueItem dataItem = new KeyValueItem();
                                        // A leading byte-order mark is removed from each key. A
                                        // string, boolean or number is stored as text, so true
                                        // becomes "true" and 2.5 becomes "2.5"; a nested object is
                                        // stored as JSON text. A ClassCastException keeps the
                                        // items built so far.
                                        dataItem.setKey(key.replace("\ufeff", ""));
                                        LinkedTreeMap data = (LinkedTreeMap) notificationDto.a();
                                        if (data.get(key) instanceof String || data.get(key) instanceof Boolean
                                                || data.get(key) instanceof Double || data.get(key) instanceof Integer) {
                                            dataItem.setValue(String.valueOf(data.get(key)));
                                        } else {
                                            Gson valueGson = new Gson();
                                            dataItem.setValue(valueGson.toJson(data.get(key)));
                                        }
                                        dataItems.add(dataItem);
                                    }
                                } catch (ClassCastException e) {
                                }
                                notification.setData(dataItems);
                            }
                            offlineNotifications.add(notification);
                        }
                    }
                    appConfig.setOfflineNotifications(offlineNotifications);
                    appConfig.setStockAlertEnabled(configDto.q() != null ? configDto.q().booleanValue() : false);
                    appConfig.setSizeChartEnabled(configDto.v() != null ? configDto.v().booleanValue() : false);
                    appConfig.setSubscriptionEnabled(configDto.M() != null ? configDto.M().booleanValue() : false);
                    appConfig.setReviewPhotosEnabled(configDto.G() != null ? configDto.G().booleanValue() : false);
                    if (configDto.s() != null) {
                        InstalmentConfigDto instalmentDto = configDto.s();
                        InstalmentConfig instalmentConfig = new InstalmentConfig();
                        instalmentConfig.setEnabled(instalmentDto.c() != null ? instalmentDto.c().booleanValue() : false);
                        instalmentConfig.setTitle(instalmentDto.d() != null ? instalmentDto.d() : "");
                        instalmentConfig.setIconUrl(instalmentDto.b() != null ? instalmentDto.b() : "");
                        instalmentConfig.setProvider(instalmentDto.e());
                        if (instalmentDto.a() != null) {
                            RealmList dataItems = new RealmList<>();
                            try {
                                // simple values are stored as text, anything else as json
                                for (Object keyObject : ((LinkedTreeMap) instalmentDto.a()).keySet()) {
                                    String key = (String) keyObject;
                                    KeyValueItem dataItem = new KeyValueItem();
                                    // Same key cleaning and value conversion as for the offline
                                    // notification data above.
                                    dataItem.setKey(key.replace("\ufeff", ""));
                                    LinkedTreeMap data = (LinkedTreeMap) instalmentDto.a();
                                    if (data.get(key) instanceof String || data.get(key) instanceof Boolean
                                            || data.get(key) instanceof Double || data.get(key) instanceof Integer) {
                                        dataItem.setValue(String.valueOf(data.get(key)));
                                    } else {
                                        Gson valueGson = new Gson();
                                        dataItem.setValue(valueGson.toJson(data.get(key)));
                                    }
                                    dataItems.add(dataItem);
                                }
                            } catch (ClassCastException e) {
                            }
                            instalmentConfig.setData(dataItems);
                        }
                        appConfig.setInstalmentConfig(instalmentConfig);
                    }
                    appConfig.setGiftCardEnabled(configDto.e() != null ? configDto.e().booleanValue() : false);
                    if (configDto.F() != null) {
                        appConfig.setCustomCss(configDto.F());
                    }
                    // The theme is mapped with the app id, and the shop config takes the same app
                    // id as its id.
                    ThemeConfig themeConfig = DtoMapper.mapTheme(dto.g(), dto.a().d());
                    ShopConfigDTO shopDto = dto.f();
                    String shopId = dto.a().d();
                    ShopConfig shopConfig = new ShopConfig();
                    shopConfig.setId(shopId);
                    shopConfig.setName(shopDto.j());
                    if (!TextUtils.isEmpty(shopDto.h())) {
                        shopConfig.setShopUrl(shopDto.h());
                    }
                    List<Policy> policies = shopDto.i();
                    RealmList policyItems = new RealmList<>();
                    for (Policy policy : policies) {
                        PolicyItem policyItem = new PolicyItem();
                        if (!TextUtils.isEmpty(policy.a())) {
                            policyItem.setTitle(policy.a());
                        }
                        if (!TextUtils.isEmpty(policy.b())) {
                            policyItem.setUrl(policy.b());
                        }
                        policyItems.add(policyItem);
                    }
                    shopConfig.setPolicies(policyItems);
                    shopConfig.setTaxIncluded(shopDto.d() != null ? shopDto.d().booleanValue() : false);
                    shopConfig.setCurrency(shopDto.c());
                    shopConfig.setCountryCode(shopDto.b());
                    shopConfig.setEmail(shopDto.a());
                    shopConfig.setPhone(shopDto.f());
                    List<ShopLocale> shopLocales = shopDto.g();
                    RealmList localeItems;
                    // Null locales from the server stay null, and a null entry in the list is
                    // stored as a null item.
                    if (shopLocales == null) {
                        localeItems = null;
                    } else {
                        localeItems = new RealmList<>();
                        for (ShopLocale locale : shopLocales) {
                            TranslatableItem localeItem;
                            if (locale == null) {
                                localeItem = null;
                            } else {
                                localeItem = new TranslatableItem();
                                localeItem.setLocale(locale.a());
                                localeItem.setName(locale.b());
                                localeItem.setPrimary(locale.c());
                            }
                            localeItems.add(localeItem);
                        }
                    }
                    shopConfig.setLocales(localeItems);
                    // The domain falls back to the shop URL when none is given.
                    shopConfig.setDomain(shopDto.e() != null ? shopDto.e() : shopDto.h());
                    Log.i("initialTime", "appconfigDbWriteStart " + (System.currentTimeMillis() - startTime));
                    // The three configs are written in separate transactions on the loader's own
                    // instance. A failure in one is printed, and the other writes still run.
                    Realm configRealm = realm;
                    try {
                        if (configRealm.M()) {
                            configRealm.o();
                        }
                        configRealm.beginTransaction();
                        configRealm.a0(appConfig);
                        configRealm.o();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Realm themeRealm = realm;
                    try {
                        if (themeRealm.M()) {
                            themeRealm.o();
                        }
                        themeRealm.beginTransaction();
                        themeRealm.a0(themeConfig);
                        themeRealm.o();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Realm shopRealm = realm;
                    try {
                        if (shopRealm.M()) {
                            shopRealm.o();
                        }
                        shopRealm.beginTransaction();
                        shopRealm.a0(shopConfig);
                        shopRealm.o();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The theme and currency caches on the application are set to null after the
                    // writes, and the store data and shop settings are saved from the same
                    // configuration.
                    BelritoApplication.instance.themeCache = null;
                    CacheHelper.saveStoreData(DtoMapper.mapStoreData(dto.c()));
                    CacheHelper.saveShopSettings(DtoMapper.mapShopSettings(dto.g(), shopConfig.getDomain()));
                    BelritoApplication.instance.currencyCache = null;
                    Log.i("initialTime", "appconfigDbWriteFinished " + (System.currentTimeMillis() - startTime));
                    BelritoApplication application = BelritoApplication.instance;
                    String themeName = themeConfig.getThemeName();
                    // Underscores are removed from the theme name, so "dark_blue" becomes
                    // "darkblue".
                    if (themeName.contains("_")) {
                        application.themeName = themeName.replace("_", "");
                    } else {
                        application.themeName = themeName;
                    }
                    // ConfigLoadedEvent is posted once all three configs and the store settings
                    // are written.
                    EventBus.getDefault().post(new ConfigLoadedEvent());
                    preloadLogo();
                    String shopifyToken = prefs.getString("shopifyToken", "");
                    // A stored customer token is checked only when one is saved and the cached
                    // customer has an access token. A successful request queries the customer data
                    // and marks the customer logged in; a failure, or an expiry too soon, logs the
                    // customer out.
                    if (!shopifyToken.equals("") && CacheHelper.getCustomer(Realm.getDefaultInstance()) != null
                            && CacheHelper.getCustomer(Realm.getDefaultInstance()).getAccessToken() != null) {
                        // the token is refreshed only while it is valid for at least 30 more minutes
                        if (CacheHelper.getCustomer(Realm.getDefaultInstance()).getTokenExpiry().getTime() >= System.currentTimeMillis() + 1800000L) {
                            ShopifyRequests.searchProducts(shopifyToken, new ResultCallback() {
                                @Override
                                public void onResult(boolean success, @Nullable Object... responses) {
                                    if (success) {
                                        Storefront.QueryRootQuery query = Storefront.query(BelritoUtils.getQueryDirectives(),
                                                CustomerDataQuery.INSTANCE);
                                        GraphCall call = BelritoApplication.instance.getGraphClient().queryGraph(query);
                                        CustomerQueryCallback customerCallback = new CustomerQueryCallback(query);
                                        ((RealGraphCall) call).enqueue(customerCallback);
                                        BelritoApplication.instance.setCustomerLoggedIn(Boolean.TRUE);
                                    } else {
                                        BelritoUtils.logoutCustomer();
                                    }
                                }
                            });
                        } else {
                            BelritoUtils.logoutCustomer();
                        }
                    }
                    // When app events are enabled and the SDK is not yet initialized, a configured
                    // id starts the SDK and continues through initSdkAndContinue. Every other case
                    // goes straight to buildMenu.
                    if (Features.isAppEventsEnabled() && !SdkManager.isInitialized()) {
                        if (!TextUtils.isEmpty(Features.getAppEventsId())) {
                            SdkManager.setApplicationId(Features.getAppEventsId());
                            SdkManager.sdkInitialize(BelritoApplication.getContext());
                            AppEventsActivator.activate(BelritoApplication.getContext());
                            initSdkAndContinue(dto, themeConfigDto, appConfig);
                        } else {
                            buildMenu(dto, themeConfigDto, appConfig);
                        }
                    } else {
                        buildMenu(dto, themeConfigDto, appConfig);
                    }
                }
            }
        }
    }

    // Marks collection loading as pending, once however many calls arrive, and loads the given
    // collection ids. CollectionLoadCallback receives the loader, the force flag and the showcase
    // index.
    public final void loadCollections(boolean force, ArrayList<String> ids, int showcaseIndex) {
        if (!pendingTasks.contains("collection")){
            pendingTasks.add("collection");
        }
        ShopifyRequests.loadProductsByIds(ids, new CollectionLoadCallback(this,force, showcaseIndex));
    }


    // Marks the review sort options as pending and requests them. With no token, a
    // CachedDataLoader with code 0 and mode 2 is posted instead. Replies go through
    // ReviewSortOptionsCallback wrapped around a MainThreadCallback for this loader.
    public final void loadReviewSortOptions() {
        if (!pendingTasks.contains("reviewSort")){
            pendingTasks.add("reviewSort");
        }

        if (TextUtils.isEmpty(BelritoApplication.instance.token)){
            new Handler(Looper.getMainLooper()).post(new CachedDataLoader(AppConfigLoader.this, new ApiException(), 0,2));
        } else {
            MainThreadCallback mainThreadCallback = new MainThreadCallback(AppConfigLoader.this);

            try {
                BelritoApplication application = BelritoApplication.instance;
                ApiClient client = application.apiClient;
                IntegrationEndpointsApi integrationEndpoints = new IntegrationEndpointsApi(client);
                client.l(application.token);
                String requestId =UUID.randomUUID().toString();
                integrationEndpoints.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);


                integrationEndpoints.f(new ReviewSortOptionsCallback(requestId,mainThreadCallback));
            } catch (Exception e) {
            }
        }

    }

    // Marks showcases as pending and requests them in the current language. A successful list is
    // posted to the main looper as a ShowcaseResultTask. With no token, a CachedDataLoader with
    // mode 1 is posted instead.
    public final void loadShowcases() {
        try {
            long startTime = System.currentTimeMillis();
            if (!pendingTasks.contains("showcase")) {
                pendingTasks.add("showcase");
            }


            if (TextUtils.isEmpty(BelritoApplication.instance.token)){
                new Handler(Looper.getMainLooper()).post(new CachedDataLoader(AppConfigLoader.this, new ApiException(), 0,1));
            } else {

                BelritoApplication application = BelritoApplication.instance;
                ApiClient client = application.apiClient;
                ShowcaseEndpointsApi showcaseEndpoints = new ShowcaseEndpointsApi(client);
                client.l(application.token);

                String requestId =UUID.randomUUID().toString();
                showcaseEndpoints.apiClient.defaultHeaderMap.put("x-shopney-request-id",requestId);

                showcaseEndpoints.a(BelritoUtils.getLanguageCode(), new ApiCallback<List<ShowcaseItemDto>>() {
                    @Override
                    public void onFailure(ApiException e, int statusCode, Map<String, List<String>> responseHeaders) {
                        // The failure log gets a fixed description, because the request has no
                        // body to record.
                        String showcaseObject = "lang:null, menuId:null, updateDate:null";

                        ErrorLogger.log(showcaseObject, e,"Shopney","/api/showcasesV3",requestId);

                        // One retry runs the whole method again. After that, the marker is removed
                        // and the cached-data task is posted with the error and the status code.
                        if (shouldRetry("showcase")){
                            loadShowcases();
                        } else {
                            if (pendingTasks.contains("showcase")){
                                pendingTasks.remove("showcase");
                            }
                            new Handler(Looper.getMainLooper()).post(new CachedDataLoader(AppConfigLoader.this, e, statusCode,1));

                        }
                    }

                    @Override
                    public void onSuccess(List<ShowcaseItemDto> result, int statusCode, Map<String, List<String>> responseHeaders) {
                        new Handler(Looper.getMainLooper()).post(new ShowcaseResultTask(AppConfigLoader.this, result));
                    }

                    @Override
                    public void onUploadProgress(long bytesWritten, long contentLength, boolean done) {

                    }

                    @Override
                    public void onDownloadProgress(long bytesRead, long contentLength, boolean done) {

                    }
                });
            }
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    // Publishes the config's menu on the application and maps every supported menu entry. It then
    // finds the supported languages before translation, or goes straight to translateMenuItems for
    // a single-language store.
    public final void buildMenu(@NotNull InitialDataConfigDto dto, ThemeConfigDTO theme, AppConfig settings){
        RealmList menu = settings.getMenuItems();
        BelritoApplication.instance.menuItems = menu;

        long endTime = System.currentTimeMillis() - startTime;
        Log.i("initialTime","appConfigFinished " + endTime);

        if(dto.d() != null && ((dto.d() != null || dto.d().size() !=0))){
            ArrayList<MenuItem> listForTranslate = new ArrayList<>();

            for(MenuDtoV2 menuDto : dto.d()) {


                //check menu type and disable not supported menus
                boolean enableMenu = false;
                // A missing type, or a type not in this list, drops the entry.
                if (menuDto.y() != null) {
                    MenuDtoV2.TypeEnum typeEnum = menuDto.y();

                    switch (typeEnum.getValue()) {
                        case "SEARCH":
                        case "NOTIFICATION":
                        case "ALL_PRODUCT":
                        case "URL":
                        case "BLOG":
                        case "PAGE":
                        case "ABOUT":
                        case "GROUP":
                        case "RECENTLY_VIEWED":
                        case "PRODUCT":
                        case "SHOWCASE":
                        case "MORE_TAB":
                        case "CATEGORY":
                        case "FAVORITES":
                        case "LOYALTY":
                        case "MY_ORDER":
                        case "SHOPNEY_MESSAGE":
                        case "ALL_COLLECTION":
                        case "BASKET":
                        case "MY_ACCOUNT":
                            enableMenu = true;
                            break;
                        default:
                            enableMenu = false;
                            break;
                    }
                }

                if(enableMenu) {
                    // With the LEFT_MENU theme, the MORE_TAB entry is left out, while other themes
                    // keep it. CATEGORY, MORE_TAB and BASKET entries therefore give CATEGORY and
                    // BASKET under LEFT_MENU.
                    if (theme.t() != null && "LEFT_MENU".equals(theme.t().getValue())){
                        if (!"MORE_TAB".equals(menuDto.y().getValue())) {
                            listForTranslate.add(DtoMapper.mapMenu(menuDto));
                        }
                    } else {
                        listForTranslate.add(DtoMapper.mapMenu(menuDto));
                    }
                }
            }

            if (Features.isMultiLanguageEnabled()){
                // ConfigResponseCallback receives the mapped entries and the configuration, and
                // every language path below reports to it.
                ConfigResponseCallback mainCallback  = new ConfigResponseCallback(AppConfigLoader.this, listForTranslate, dto);


                if(Features.isShopifyLanguageEnabled()){
                    RealmList languages = CacheHelper.getShopConfig(Realm.getDefaultInstance()).getLanguages();
                    ArrayList<String> supportedLang  = new ArrayList<>();
                    String defaultLangValue = "";

                    // Only published locales are offered. The default among them is saved as the
                    // default language, and when none is marked the saved value stays empty.
                    for(TranslatableItem translatableItem: (RealmList<TranslatableItem>) languages){
                        if (translatableItem.isPublished()){
                            if(translatableItem.isDefault()){
                                defaultLangValue = translatableItem.getLocale();
                            }

                            supportedLang.add(translatableItem.getLocale());
                        }
                    }

                    CacheHelper.setDefaultLanguage(defaultLangValue);

                    mainCallback.onResult(true, new Object[]{supportedLang});

                } else {
                    // Without a languages URL, the callback gets false and the method returns.
                    // Otherwise the list is requested through the translation request queue, with
                    // separate success and error listeners.
                    if (TextUtils.isEmpty(TranslationManager.getLanguagesUrl())) {
                        mainCallback.onResult(false, new Object[0]);
                        return;
                    }
                    String langUrl = TranslationManager.getLanguagesUrl();

                    LanguageListCallback listener = new LanguageListCallback(mainCallback);

                    LanguageListRequest request = new LanguageListRequest(0, langUrl, null,new DeliveryOptionsResponseListener(listener,1),new ResponseHandler(langUrl,listener,6));
                    TranslationManager.getRequestQueue().add(request);
                }
            }  else{

                // Single-language stores record that setting and go straight to menu translation.
                CacheHelper.setMultiLanguage(Boolean.FALSE);

                translateMenuItems(listForTranslate, dto);

            }
        }

    }

}
