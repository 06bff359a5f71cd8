package start;

import android.os.Bundle;
import android.text.TextUtils;

import app.checkout.DtoMapper;
import app.checkout.CacheHelper;
import app.checkout.LoadingListener;
import app.model.AppConfig;
import app.model.ShopConfig;
import app.model.ThemeConfig;
import app.shopify.api.AppConfigLoader;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.BelritoBaseActivity;

import io.realm.Realm;
import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.ApplicationConfigInitialDataDto;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.ShopConfigDTO;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/**
 * Tries and tests of the jobs after the start begin behind the plan/active check, which stays in
 * force: the store's initial data is fetched from the backend replacement through the app's client,
 * the config, theme and shop rows are written to the Realm cache as the loader writes them once the
 * check is passed, and the loader goes on from there (buildMenu: menu, showcases, ... launchHome).
 */
public final class BehindPlanCheck {
    public static AppConfigLoader loader;
    /** The screen the loader starts from: it only hosts the loader. */
    public static class Host extends BelritoBaseActivity implements LoadingListener {
        @Override public void onLoadingStarted() {}
        @Override public void onForceUpdate() {}
        @Override public void showStoreSelector() {}
        /**
         * Any failed start-up step fails the run at once instead of waiting on a retry.
         */
        @Override public void onLoadError(AppConfigLoader loader, Exception error, int attempt, Object retry) {
            throw new IllegalStateException("start-up step failed", error);
        }
    }

    /** Seeds the cache and runs the loader on to launchHome; returns the host, whose next started activity is home. */
    public static Host seedAndLoad() throws Exception {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        seedAndLoad(new AppConfigLoader(host, "try", null, null, null, null, false, false, false, null, null, null, null, null, false, false, host));
        return host;
    }

    /** Waits for home's start (launchHome, the load's end), takes it off the started list, however late it comes on a busy machine, and returns it. */
    public static android.content.Intent dropHomeStart(Host host) throws InterruptedException {
        android.content.Intent home = null;
        // Up to 20000 ms in 500 ms settles, that is 40 rounds, counted in quiet time, so wall time
        // can run longer; null when home never starts.
        for (int waited = 0; (home = org.robolectric.Shadows.shadowOf(host).getNextStartedActivity()) == null && waited < 20000; waited += 500) AppRun.settle(500);
        return home;
    }

    /** The same for a loader the app built (the launcher's, with the link it was started with); its screen starts home. */
    public static void seedAndLoad(AppConfigLoader appLoader) throws Exception {
        BelritoApplication app = BelritoApplication.instance;
        CompletableFuture<InitialDataConfigDto> answer = new CompletableFuture<>();
        app.token = "try";
        new ApplicationConfigEndpointsApi(app.apiClient).b("en", new ApiCallback<InitialDataConfigDto>() {
            @Override public void onFailure(ApiException e, int statusCode, Map<String, List<String>> headers) { answer.completeExceptionally(e); }
            @Override public void onSuccess(InitialDataConfigDto result, int statusCode, Map<String, List<String>> headers) { answer.complete(result); }
            @Override public void onUploadProgress(long written, long length, boolean done) {}
            @Override public void onDownloadProgress(long read, long length, boolean done) {}
        });
        // Blocks at most 20 s; a failed call surfaces as an ExecutionException wrapping the
        // ApiException.
        InitialDataConfigDto dto = answer.get(20, TimeUnit.SECONDS);
        // The static context is this load's host from now on: an earlier load's loader, which goes on
        // loading after its home, is kept waiting, so that its late loads neither start home through
        // this host nor release it (in the app only the launcher's loader runs).
        if (loader != null) loader.pendingTasks.add("replaced by a later load");
        loader = appLoader;
        // If appLoader is the loader already held, this fresh list drops the marker just added, so
        // it is not kept waiting.
        loader.pendingTasks = new java.util.ArrayList<>();

        ApplicationConfigInitialDataDto configDto = dto.a();
        AppConfig appConfig = new AppConfig();
        appConfig.appId = configDto.d();
        appConfig.appName = configDto.c();
        appConfig.accountId = configDto.b();
        // Absent flags read as false, except where a default is given: page size 20, plan required
        // true, two grid columns, a cart limit of 500.
        appConfig.guestCheckoutEnabled = configDto.n() != null ? configDto.n() : Boolean.FALSE;
        appConfig.reviewsEnabled = configDto.l() != null ? configDto.l() : Boolean.FALSE;
        appConfig.wishlistEnabled = configDto.z() != null ? configDto.z() : Boolean.FALSE;
        appConfig.contactEmail = configDto.w();
        appConfig.cartNote = configDto.g();
        appConfig.logoUrl = configDto.t();
        appConfig.searchEnabled = configDto.h() != null && configDto.h();
        appConfig.pageSize = configDto.C() != null ? configDto.C() : 20;
        appConfig.recentlyViewedEnabled = configDto.p() != null && configDto.p();
        appConfig.multiCurrencyEnabled = configDto.j() != null ? configDto.j() : Boolean.FALSE;
        appConfig.active = configDto.f() != null && configDto.f();
        appConfig.planRequired = configDto.P() == null || configDto.P();
        appConfig.barcodeEnabled = configDto.B() != null && configDto.B();
        appConfig.setChatEnabled(configDto.J() != null && configDto.J());
        appConfig.setGridColumnCount(configDto.L() != null ? configDto.L() : 2);
        appConfig.setQuickAddEnabled(configDto.k() != null && configDto.k());
        appConfig.setMaxCartQuantity(configDto.r() != null ? configDto.r() : 500);
        appConfig.setCheckoutUrl(configDto.u());
        appConfig.setSizeChartEnabled(configDto.v() != null && configDto.v());
        appConfig.feedbackEnabled = configDto.getFeedbackEnabled() != null && configDto.getFeedbackEnabled();
        appConfig.loginRequired = configDto.getLoginRequired() != null && configDto.getLoginRequired();
        appConfig.inAppRoutingEnabled = configDto.getInAppRoutingEnabled() != null && configDto.getInAppRoutingEnabled();
        appConfig.inAppLinkHandlingEnabled = configDto.getInAppLinkHandlingEnabled() != null && configDto.getInAppLinkHandlingEnabled();
        appConfig.checkoutEventEnabled = configDto.getCheckoutEventEnabled() != null && configDto.getCheckoutEventEnabled();
        appConfig.checkoutScrollSelector = configDto.getCheckoutScrollSelector();
        appConfig.localPickupEnabled = configDto.getLocalPickupEnabled() != null && configDto.getLocalPickupEnabled();
        appConfig.paymentTabFirst = configDto.getPaymentTabFirst() != null && configDto.getPaymentTabFirst();
        appConfig.variantRequestDisabled = configDto.getVariantRequestDisabled() != null && configDto.getVariantRequestDisabled();
        if (configDto.getProductInfoBlocks() != null) {
            appConfig.productInfoBlocks = new io.realm.x0_2<>();
            appConfig.productInfoBlocks.addAll(configDto.getProductInfoBlocks());
        }
        appConfig.liveConfig = configDto.getLiveConfig();
        // Web checkout is on unless the config says false.
        app.prefs.edit().putBoolean("webCheckout", configDto.getWebCheckoutEnabled() == null || configDto.getWebCheckoutEnabled()).apply();
        ThemeConfig themeConfig = DtoMapper.mapTheme(dto.g(), configDto.d());
        ShopConfigDTO shopDto = dto.f();
        ShopConfig shopConfig = new ShopConfig();
        shopConfig.setId(configDto.d());
        shopConfig.setName(shopDto.j());
        // An empty shop URL leaves the existing value.
        if (!TextUtils.isEmpty(shopDto.h())) shopConfig.setShopUrl(shopDto.h());
        shopConfig.setTaxIncluded(shopDto.d() != null && shopDto.d());
        shopConfig.setCurrency(shopDto.c());
        shopConfig.setCountryCode(shopDto.b());
        shopConfig.setEmail(shopDto.a());
        shopConfig.setPhone(shopDto.f());
        // Without a domain, the shop URL stands in for it.
        shopConfig.setDomain(shopDto.e() != null ? shopDto.e() : shopDto.h());

        Realm realm = Realm.getDefaultInstance();
        // The three rows are written in a single transaction.
        realm.beginTransaction();
        realm.a0(appConfig);
        realm.a0(themeConfig);
        realm.a0(shopConfig);
        realm.o();
        CacheHelper.saveStoreData(DtoMapper.mapStoreData(dto.c()));
        // This comes after the rows because it reads the domain set above.
        CacheHelper.saveShopSettings(DtoMapper.mapShopSettings(dto.g(), shopConfig.getDomain()));
        // Underscores are dropped, e.g. "theme_3" gives "theme3".
        app.themeName = themeConfig.getThemeName().replace("_", "");
        // Runs last, once the cache holds the rows, as the loader goes on after the check.
        loader.buildMenu(dto, dto.g(), appConfig);
    }
}
