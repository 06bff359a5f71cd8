/*
 * Runs the main screen: a start-side drawer menu, a toolbar that switches between a compact logo
 * and a title, an optional bar of social and language/currency buttons, and a fragment content
 * area. onCreate wires the views and builds that bar from menuItems and stored settings; EventBus
 * subscribers then drive navigation, title changes and menu reloads on the main thread.
 * titleHistory is a stack shared by the title events, which push the current title, and
 * onBackPressed, which pops it as fragments are popped. handleMenuItem keeps the adapter's
 * selectedMenuId and selectedChildKey in step with the opened item, and the chooser started with
 * request code 900 reports back through onActivityResult.
 */
package com.belrito.theme3.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import adapters.MenuAdapter;

import app.shopify.api.AppConfigLoader;

import baselisteners.ChatClickListener;

import bundles.BundleBuilder;

import app.bus.EventDispatcher;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.exoplayer2.ui.r_2;
import com.google.android.exoplayer2.ui.u_2;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.BaseProductDetailActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.ActivityFunction;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import app.checkout.AlertDialogHelper;
import app.checkout.CacheHelper;
import app.checkout.CategoryLookupCallback;

import drawerevents.CartClickEvent;
import drawerevents.CloseDrawerEvent;
import drawerevents.DrawerActionEvent;
import drawerevents.OpenDrawerEvent;

import events.HomeSelectEvent;
import events.MenuChildSelectEvent;
import events.MenuItemOpenEvent;
import events.MenuRefreshEvent;
import events.MenuReloadEvent;
import events.SubPageEvent;
import events.TitleEvent;

import imageoptions.ImageOptions;

import app.image.ImageRequestBuilder;

import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.c1_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import baseres.DrawableIds;

import app.callbacks.ImageBinder;

import models.LanguageOption;
import models.MenuAction;
import app.model.MenuItem;
import models.SocialSettings;
import models.StoreConfig;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.checkout2.ShippingDispatchTask;

import app.image.ImageRequestManager;
import app.image.ImageRequest;

import baseres.ViewIds;

import theme3listeners.DialogUiTask;
import theme3listeners.MenuItemClickListener;
import theme3listeners.ToolbarClickListener;

import theme3res.Ids;
import theme3res.Layouts;
import theme3res.Strings;

/**
 * Fields such as titleView, titleHistory, menuItems and extras, and methods such as loadMenuItems
 * and openMenuItem, come from the superclass chain.
 */
@ActivityFunction
public class Theme3MainActivity extends BaseProductDetailActivity {
    /**
     * Taps reach MenuItemClickListener; performItemClick on row 0 opens the first menu entry from
     * code.
     */
    public ListView menuListView;

    public MenuAdapter menuAdapter;

    /**
     * Receives the inflated fast action bar only when onCreate finds one of its features in use.
     */
    public LinearLayout fastActionLayout;

    /**
     * menuButton and backButton are shown alternately: back while a sub page or a deeper fragment
     * is on screen, menu once back at the root.
     */
    public FrameLayout menuButton, cartButton, backButton;

    public FrameLayout chatButton;

    /**
     * Index of the first menu item, whose colour tints the bar's line, separator and currency
     * text.
     */
    public static final int DEFAULT_VALUE = 0;

    /**
     * compactLogoView is shown whenever titleView is hidden, and the reverse.
     */
    public ImageView companyImageView, compactLogoView;

    /**
     * Set by SubPageEvent; when back reaches the root with this true, the title stays visible
     * instead of giving way to the logo.
     */
    public boolean isSubPage;

    public DrawerLayout drawerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the findViewById calls below, which would otherwise find
        // nothing.
        setContentView(Layouts.activity_main_theme3);

        AlertDialogHelper alertDialogHelper=new AlertDialogHelper(this);
        alertDialogHelper.showRatingDialog();

        menuListView = (ListView) findViewById(Ids.listview);
        menuButton = (FrameLayout) findViewById(Ids.menu_button);
        drawerLayout = (DrawerLayout) findViewById(Ids.drawer_layout);
        fastActionLayout = (LinearLayout) findViewById(Ids.fastActionLayout);

        BelritoTextView titleTextView = (BelritoTextView) findViewById(Ids.titleTv);
        // Stored in the inherited titleView so event handlers and onBackPressed can change the
        // title.
        titleView = titleTextView;
        titleTextView.applyFont(this, BelritoUtils.getFont(this, FontStyle.MEDIUM.toString()));
        titleTextView.setSpacing(0.075f);

        companyImageView = (ImageView) findViewById(Ids.company_image);
        compactLogoView = (ImageView) findViewById(Ids.compIv);
        backButton = (FrameLayout) findViewById(Ids.backBtn);
        RelativeLayout toolbar = (RelativeLayout) findViewById(Ids.toolbar);
        chatButton = (FrameLayout) findViewById(Ids.chat_button);

        // A Realm is opened only to read the chat flag and is closed at once; the flag decides
        // whether the chat button shows.
        Realm settingsRealm = Realm.getDefaultInstance();
        boolean chatEnabled = CacheHelper.getAppSettings(settingsRealm).isChatEnabled();
        settingsRealm.close();
        if (chatEnabled) {
            chatButton.setVisibility(View.VISIBLE);
        } else {
            chatButton.setVisibility(View.GONE);
        }

        cartButton = (FrameLayout) findViewById(Ids.cart_button);

        // Cart and menu buttons share ToolbarClickListener and differ only by the integer, 0 here
        // and 1 for the menu; CartClickEvent triggers this listener through callOnClick.
        cartButton.setOnClickListener(new ToolbarClickListener(this, 0));

        chatButton.setOnClickListener(new ChatClickListener(this));

        menuListView.setOnItemClickListener(new MenuItemClickListener(this));
        // Created before any TitleEvent or SubPageEvent can push onto it.
        titleHistory = new ArrayList<>();

        BelritoUtils.setupActivity(this);

        // menuItems, tested next, is what the fast action bar and the 'review' start-up path below
        // read.
        loadMenuItems(new androidx.appcompat.widget.a_2(this));

        // The bar is built only for a non-empty menu because its colours come from item 0, which
        // must be a MenuItem or the casts below throw ClassCastException.
        if (menuItems != null && !menuItems.isEmpty()) {
            LayoutInflater inflater = LayoutInflater.from(this);
            View fastActionView = inflater.inflate(Layouts.layout_fast_action_theme3, fastActionLayout, false);

            View seperatorView = fastActionView.findViewById(Ids.seperatorV);

            BelritoTextView primarySocialTv = (BelritoTextView) fastActionView.findViewById(Ids.primarySocialTv);
            BelritoTextView secondarySocialTv = (BelritoTextView) fastActionView.findViewById(Ids.secondarySocialTv);
            ViewGroup parentLayout = (ViewGroup) fastActionView.findViewById(Ids.fastActionParentLy);

            ImageView lineView = (ImageView) fastActionView.findViewById(Ids.line);

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so an
            // empty colour leaves the line and separator at their layout colours.
            if (!TextUtils.isEmpty(((MenuItem) menuItems.get(DEFAULT_VALUE)).getColor())) {
                lineView.setColorFilter(Color.parseColor(((MenuItem) menuItems.get(0)).getColor()), PorterDuff.Mode.SRC_IN);
                seperatorView.setBackgroundColor(Color.parseColor(((MenuItem) menuItems.get(DEFAULT_VALUE)).getColor()));
            }

            primarySocialTv.applyFont(this, BelritoUtils.getFont(this, FontStyle.MEDIUM.toString()));
            secondarySocialTv.applyFont(this, BelritoUtils.getFont(this, FontStyle.MEDIUM.toString()));

            primarySocialTv.setSpacing(0.075f);
            secondarySocialTv.setSpacing(0.075f);

            Realm realm = Realm.getDefaultInstance();
            realm.i();
            // settings is null-checked below, and each later use of its actions depends on that
            // check.
            SocialSettings settings = new RealmQuery<>(realm, SocialSettings.class).d();
            if (settings != null) {
                settings.styleButtons(this, primarySocialTv, secondarySocialTv, ((MenuItem) menuItems.get(0)).getColor());
                settings.bindButton(this, primarySocialTv, settings.getPrimaryAction(), null, null, null);
                settings.bindButton(this, secondarySocialTv, settings.getSecondaryAction(), null, null, null);
                // The divider between the two buttons shows only when both actions exist; with one
                // or none it is hidden.
                if (settings.getSecondaryAction() == null || settings.getPrimaryAction() == null) {
                    lineView.setVisibility(View.GONE);
                }
            } else {
                lineView.setVisibility(View.GONE);
            }

            // With no settings, or neither action set, the social row is hidden even if the bar is
            // still added for currency or language.
            if (settings == null || (settings.getPrimaryAction() == null && settings.getSecondaryAction() == null)) {
                parentLayout.setVisibility(View.GONE);
            }

            // The bar is attached if a multi-currency mode, multi-store, the language selector or
            // a social action is in use; otherwise only the separator is hidden and the bar is
            // dropped.
            if (StoreConfig.isShopneyMultiCurrency() || BelritoUtils.isShopifyMultiCurrency() || BelritoUtils.isMultiStore() ||
                    BelritoApplication.instance.showLanguageSelector ||
                    (settings != null &&
                            (settings.getPrimaryAction() != null || settings.getSecondaryAction() != null))) {

                fastActionLayout.addView(fastActionView);

                // Runs after addView, so findViewById from the activity can reach views inside the
                // bar; its own test differs from this one, so with only a social action the bar
                // shows while the currency text is hidden.
                setupCurrencyButton();
            } else {
                seperatorView.setVisibility(View.GONE);
            }
        }

        // A 'from' extra of 'review' opens the order fragment and titles it from the first
        // matching MY_ORDER item; 'order' opens the first menu row as if tapped; any other value
        // or none does nothing here.
        if (extras != null) {
            String from = extras.getString("from");
            if (from != null) {
                if (from.equals("review")) {
                    int container = ViewIds.container;
                    // The origin value is copied into the order fragment's arguments.
                    BundleBuilder bundleBuilder = BundleBuilder.create();
                    ((ArrayMap) bundleBuilder.values).put("from", from);
                    addFragment(container, this, BelritoUtils.createFragment("order", false, this, bundleBuilder.build()), null, (short) 0);

                    for (Object menuItem :
                            menuItems) {
                        if (menuItem instanceof MenuItem) {
                            MenuItem item = (MenuItem) menuItem;
                            // getType must not be null because equals is called on it; break keeps
                            // the first match's title.
                            if (item.getType().equals("MY_ORDER") && c1_2.td(item)) {
                                titleView.setVisibility(View.VISIBLE);
                                compactLogoView.setVisibility(View.GONE);
                                titleView.setText(item.getTitle());
                                break;
                            }
                        }
                    }
                } else if (from.equals("order")) {
                    // getView(0, null, null) builds a fresh row view only to satisfy
                    // performItemClick, which runs the list's item click listener for position 0.
                    menuListView.performItemClick(menuListView.getAdapter().getView(0, null, null), 0, menuListView.getAdapter().getItemId(0));
                }
            }
        }

        // With a logo URL the image is loaded with every result kept in the disk cache; with none,
        // the placeholder drawable is bound instead.
        Realm logoRealm = Realm.getDefaultInstance();
        String logoUrl = CacheHelper.getAppSettings(logoRealm).getLogoUrl();
        logoRealm.close();
        if (!TextUtils.isEmpty(logoUrl)) {
            ImageRequestBuilder logoRequest = ImageRequestManager.with(getActivityContext())
                    .load(logoUrl);
            logoRequest.apply(ImageOptions.STANDARD);
            logoRequest.diskCacheStrategy = DiskCacheStrategy.ALL;
            logoRequest.into(companyImageView);
        } else {
            ImageRequest imageRequest = ImageRequestManager.with(getActivityContext());
            ImageBinder.bindImage(DrawableIds.logo_placeholder, imageRequest, companyImageView);
        }
        companyImageView.setOnClickListener(new u_2(menuListView));
        menuButton.setOnClickListener(new ToolbarClickListener(this, 1));

        changeStatusBarColor();

        Handler handler = new Handler(Looper.myLooper());
        // Posted 100 ms later on this thread's looper, so the task runs after onCreate has
        // returned.
        handler.postDelayed(new ShippingDispatchTask(this), 100);
    }

    @Override
    public void onDestroy() {
        Realm.getDefaultInstance().close();
        // The application-wide sessionCache is emptied whenever this activity is destroyed.
        BelritoApplication.instance.sessionCache.clear();
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuItemOpenEvent event) {
        if (event.menuId != null) {
            // Nothing happens for a null id or one not found in Realm.
            if (CacheHelper.findMenuItem(Realm.getDefaultInstance(), event.menuId) != null) {
                handleMenuItem(CacheHelper.findMenuItem(Realm.getDefaultInstance(), event.menuId));
            }
        }
    }

    /**
     * Does nothing when drawerLayout is null or the drawer isn't visible; isDrawerVisible is also
     * true while the drawer is partly open, so a sliding drawer is closed too.
     */
    public void closeMenuDrawer() {
        if (drawerLayout != null) {
            if (drawerLayout.isDrawerVisible(Gravity.START)) {
                drawerLayout.closeDrawer(Gravity.START);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * An open drawer takes the press first; otherwise the back-stack count, read before popping,
     * picks the case.
     */
    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(Ids.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            int entryCount = getSupportFragmentManager().getBackStackEntryCount();
            // Example: with two entries and titleHistory ['Home', 'Orders'], the top fragment
            // pops, the title becomes 'Orders' and the history shrinks to ['Home']; the back
            // button stays because one fragment remains.
            if (entryCount > 1) {
                super.onBackPressed();
                // hide menu button and show back button to show come back.
                menuButton.setVisibility(View.GONE);
                backButton.setVisibility(View.VISIBLE);
                if (titleHistory.size() > 0) {
                    titleView.setText(titleHistory.get(titleHistory.size() - 1));
                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else if (entryCount == 1) {
                // Popping the last entry returns to the root, so the menu button comes back and,
                // unless the last SubPageEvent marked a sub page, the logo replaces the title.
                super.onBackPressed();
                //show menu button and hide back button to show come back.
                menuButton.setVisibility(View.VISIBLE);
                backButton.setVisibility(View.GONE);
                if (!isSubPage) {
                    titleView.setVisibility(View.GONE);
                    compactLogoView.setVisibility(View.VISIBLE);
                }
                if (titleHistory.size() > 0) {
                    titleView.setText(titleHistory.get(titleHistory.size() - 1));

                    titleHistory.remove(titleHistory.size() - 1);
                }
            } else {
                // With an empty back stack the press goes to exitApp instead of the default back
                // handling.
                BelritoUtils.exitApp(this);
            }
        }
    }

    // sub page callback--------------------------------------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TitleEvent event) {
        //store current title in title history.
        titleHistory.add(titleView.getText().toString());
        // Unlike SubPageEvent, the menu and back buttons are left as they are.
        titleView.setText(event.title);
        titleView.setVisibility(View.VISIBLE);
        compactLogoView.setVisibility(View.GONE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubPageEvent event) {
        backButton.setVisibility(View.VISIBLE);
        menuButton.setVisibility(View.GONE);
        //store current title in title history.
        titleHistory.add(titleView.getText().toString());
        titleView.setText(event.title);
        isSubPage = event.subPage;
        titleView.setVisibility(View.VISIBLE);
        compactLogoView.setVisibility(View.GONE);
        // A new back-button listener is set on every sub page event.
        backButton.setOnClickListener(new r_2(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // menuChanged is an application-wide flag; the adapter only takes a non-empty reload, but
        // the flag is cleared either way.
        if (BelritoApplication.instance.menuChanged) {

            loadMenuItems(null);

            if (menuItems != null && !menuItems.isEmpty()) {
                menuAdapter.items = menuItems;
                menuAdapter.notifyDataSetChanged();
            }
            BelritoApplication.instance.menuChanged = false;

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 900 is the code setupCurrencyButton uses to start the chooser; other codes and cancelled
        // results are ignored here.
        if (requestCode == 900 && resultCode == RESULT_OK) {
            // Neither a language nor a store was selected.
            if (data == null ||
                    (TextUtils.isEmpty(data.getStringExtra("languageCode"))
                            && TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore")))) {
                // Only a currency change remains in this branch: the drawer closes, and each
                // multi-currency mode takes its own path, the first resetting cached currency and
                // price state before restarting the app.
                closeMenuDrawer();
                /**
                 * This if block will execute if currency is changed.
                 */
                if (BelritoUtils.isShopifyMultiCurrency() && data != null
                        && data.getSerializableExtra("currencyCode") != null) {
                    BelritoApplication.instance.currencyInitialized = false;
                    BelritoApplication.instance.priceCacheValid = false;
                    BelritoApplication.instance.currencyData = null;
                    BelritoUtils.clearCurrencyCache();
                    BelritoUtils.restartApp(this);
                } else if (StoreConfig.isShopneyMultiCurrency() && data != null && !TextUtils.isEmpty(data.getStringExtra("shopneyMCSelectedCurrencyCode"))) {
                    // In the StoreConfig multi-currency mode a loading dialog stays up while the
                    // rate is fetched; runOnUiThread puts the dialog work on the main thread
                    // whatever thread calls onResult.
                    final AlertDialog loadingDialog = BelritoUtils.createLoadingDialog(this);
                    loadingDialog.show();
                    AppConfigLoader.fetchCurrencyRate(new CategoryLookupCallback() {
                        @Override
                        public void onResult(boolean queryTextChange) {
                            // Inside the anonymous class, this is the CategoryLookupCallback, not
                            // the activity.
                            runOnUiThread(new DialogUiTask(this, loadingDialog, 0));
                        }
                    });
                }
            } else {
                // data is non-null here since the test above failed; a store switch also clears
                // store data and empties the cart before restarting, while a language change only
                // restarts.
                if (!TextUtils.isEmpty(data.getStringExtra("multiStoreSelectedStore"))) {
                    BelritoUtils.clearStoreData();
                    Realm cartRealm = Realm.getDefaultInstance();
                    CacheHelper.clearCart(cartRealm, getActivityContext(), false, false);
                    cartRealm.close();
                }
                BelritoUtils.restartApp(this);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuReloadEvent event) {
        // Re-posted as MenuRefreshEvent, which the subscriber below handles by reloading the menu.
        EventDispatcher.getInstance().dispatch(new MenuRefreshEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuChildSelectEvent event) {
        // The top-level selection is cleared and the child key becomes parentId followed by
        // menuId, so parent '12' with menu '7' gives '127'.
        menuAdapter.selectedMenuId = "";
        menuAdapter.notifyDataSetChanged();
        menuAdapter.selectedChildKey = event.menuItem.getParentId() + event.menuItem.getMenuId();
        menuAdapter.notifyDataSetChanged();
        handleMenuItem(event.menuItem);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomeSelectEvent event) {
        // drawerCloseDelay drops to 0 only for this synthetic tap on row 0, then is set to 320
        // rather than to its earlier value.
        ThemeBaseActivity.drawerCloseDelay = 0;
        menuListView.performItemClick(menuListView.getAdapter().getView(0, null, null), 0, menuListView.getAdapter().getItemId(0));
        ThemeBaseActivity.drawerCloseDelay = 320;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MenuRefreshEvent event) {
        loadMenuItems(null);
        // Unlike onResume, there is no empty check: the adapter takes whatever loadMenuItems left
        // in menuItems.
        menuAdapter.items = menuItems;
        menuAdapter.notifyDataSetChanged();
        BelritoApplication.instance.menuChanged = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CartClickEvent event) {
        // Runs the cart button's ToolbarClickListener exactly as a tap would.
        cartButton.callOnClick();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CloseDrawerEvent event) {
        closeMenuDrawer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(OpenDrawerEvent event) {
        drawerLayout.openDrawer(Gravity.START);
        AnalyticsManager.getInstance().trackScreen(this, AnalyticsManager.Screen.MENU.toString());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DrawerActionEvent event) {
        Objects.requireNonNull(event);
        throw null;
    }

    /**
     * Sets the currency text to 'Language, CODE | ' plus the change label, for example 'English,
     * USD | ' then that label, and opens the chooser on tap; with no language, currency or
     * selector mode on, the text is hidden, since multi-store alone is not in this test.
     */
    public final void setupCurrencyButton() {
        BelritoTextView currencyTv = (BelritoTextView) findViewById(Ids.currencyTv);
        // Lower-casing under a fixed English locale keeps the code comparison free of
        // locale-specific case rules such as the Turkish dotless i.
        Locale locale = new Locale("en");

        if (StoreConfig.isMultiLanguage() ||
                StoreConfig.isShopifyLanguage() ||
                StoreConfig.isShopneyMultiCurrency() ||
                BelritoUtils.isShopifyMultiCurrency() ||
                BelritoApplication.instance.showLanguageSelector) {
            // The application's current currency is used, except that with the StoreConfig
            // multi-currency mode on and the BelritoUtils one off, StoreConfig's stored code
            // replaces it.
            String currencyCode = BelritoApplication.instance.getCurrentCurrency().code;
            if (!BelritoUtils.isShopifyMultiCurrency() && StoreConfig.isShopneyMultiCurrency()) {
                currencyCode = StoreConfig.getShopneyCurrencyCode();
            }
            // Set text color; an empty colour keeps the default, as the bar's line does.
            if (!TextUtils.isEmpty(((MenuItem) menuItems.get(DEFAULT_VALUE)).getColor())) {
                currencyTv.setTextColor(Color.parseColor(((MenuItem) menuItems.get(DEFAULT_VALUE)).getColor()));
            }
            currencyTv.applyFont(this, BelritoUtils.getFont(this, FontStyle.DEFAULT.toString()));

            if ((StoreConfig.isShopifyLanguage() || StoreConfig.isMultiLanguage())) {

                String selectedCurrency = "";
                // The loop doesn't break, so if several entries share the current language code
                // the last one's name wins; no match leaves the name empty.
                for (LanguageOption currency : StoreConfig.getLanguages()) {
                    if (currency.getCode().toLowerCase(locale).equals(BelritoUtils.getCurrentLocale().getLanguage().toLowerCase(locale))) {
                        selectedCurrency = currency.getName();
                    }
                }
                // Fallback for the store-language mode: a saved defaultLocale such as 'en-US'
                // splits into 'en' and 'US', and its display language, in the device's default
                // locale, becomes the name; a value without '-' leaves the name empty.
                if (TextUtils.isEmpty(selectedCurrency) && StoreConfig.isShopifyLanguage()) {
                    Locale defaultLocale = null;

                    if (BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-").length >= 2) {
                        defaultLocale = new Locale(BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-")[0],
                                BelritoApplication.instance.preferences.getString("defaultLocale", "").split("-")[1]);
                    }

                    if (defaultLocale != null) {
                        selectedCurrency = defaultLocale.getDisplayLanguage();
                    }
                }
                selectedCurrency = BelritoUtils.capitalize(selectedCurrency);
                currencyTv.setText(selectedCurrency +
                        ", " + currencyCode + " | " +
                        getString(Strings.multi_currency_text_change));
            } else {
                // Without a language mode, the name comes from the app's own language code.
                String selectedLanguage = BelritoUtils.getLanguageName(BelritoUtils.getLanguageCode(this));
                currencyTv.setText(selectedLanguage +
                        ", " + currencyCode + " | " +
                        getString(Strings.multi_currency_text_change));
            }

            // Set listener.
            currencyTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(Theme3MainActivity.this, CommonChooseLanguageAndCurrencyActivity.class);
                    // Request code 900 routes the chooser's result to onActivityResult.
                    startActivityForResult(i, 900);
                }
            });
        } else {
            currencyTv.setVisibility(View.GONE);
        }
    }

    /**
     * Every non-GROUP item closes the drawer and is opened first; the type then decides how the
     * selection and toolbar change, and getType must not be null.
     */
    public final void handleMenuItem(MenuItem menuItem) {
        if (!TextUtils.isEmpty(menuItem.getTitle())) {
            AnalyticsManager.getInstance().trackMenuItem(menuItem);
        }
        String type = menuItem.getType();
        if (!type.equals("GROUP")) {
            closeMenuDrawer();

            openMenuItem(menuItem, null, false, null);
        }
        // A top-level item, with empty parentId, is selected by menuId and the child key emptied;
        // a child is selected by parentId plus menuId with menuId selection emptied, as in every
        // branch below; these pages show the logo, not a title.
        if ((type.equals("SHOWCASE") ||
                type.equals("URL"))) {
            if (TextUtils.isEmpty(menuItem.getParentId())) {
                menuAdapter.selectedMenuId = menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedMenuId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.getParentId() + menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
            }

            titleView.setVisibility(View.GONE);
            compactLogoView.setVisibility(View.VISIBLE);
        } else if ((type.equals("BASKET") ||
                type.equals("SEARCH") ||
                type.equals("MY_ORDER") ||
                type.equals("MY_ACCOUNT") ||
                type.equals("GROUP") ||
                type.equals("SHOPNEY_MESSAGE")
        )) {
            // My account and my orders update selection and title only for a logged-in user; the
            // other types in this list, and those two when logged out, were opened above but leave
            // selection and toolbar unchanged.
            if (type.equals("MY_ACCOUNT") && BelritoApplication.instance.isLoggedIn) {
                if (TextUtils.isEmpty(menuItem.getParentId())) {
                    menuAdapter.selectedMenuId = menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildKey = "";
                    menuAdapter.notifyDataSetChanged();
                } else {
                    menuAdapter.selectedMenuId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildKey = menuItem.getParentId() + menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                }
                titleView.setVisibility(View.VISIBLE);
                compactLogoView.setVisibility(View.GONE);
                titleView.setText(menuItem.getTitle());
            } else if (type.equals("MY_ORDER") && BelritoApplication.instance.isLoggedIn) {
                if (TextUtils.isEmpty(menuItem.getParentId())) {
                    menuAdapter.selectedMenuId = menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildKey = "";
                    menuAdapter.notifyDataSetChanged();
                } else {
                    menuAdapter.selectedMenuId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildKey = menuItem.getParentId() + menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();
                }
                titleView.setVisibility(View.VISIBLE);
                compactLogoView.setVisibility(View.GONE);

                titleView.setText(menuItem.getTitle());
            } else if (type.equals("GROUP")) {
                // A top-level group only expands or collapses and is never opened; a child group
                // is titled, selected and opened here, since the non-GROUP step above skipped it.
                if (TextUtils.isEmpty(menuItem.getParentId())) {
                    // Top level group: toggle its expanded state.
                    if (!menuAdapter.expandedGroups.contains(menuItem.getMenuId())) {
                        menuAdapter.expandedGroups.add(menuItem.getMenuId());
                    } else {
                        menuAdapter.expandedGroups.remove(menuItem.getMenuId());
                    }
                    menuAdapter.notifyDataSetChanged();
                } else {
                    titleView.setText(menuItem.getTitle());
                    titleView.setVisibility(View.VISIBLE);
                    compactLogoView.setVisibility(View.GONE);

                    closeMenuDrawer();

                    menuAdapter.selectedMenuId = "";
                    menuAdapter.notifyDataSetChanged();
                    menuAdapter.selectedChildKey = menuItem.getParentId() + menuItem.getMenuId();
                    menuAdapter.notifyDataSetChanged();

                    openMenuItem(menuItem, null, false, null);
                }
            }
        } else {
            // Any type not listed above is selected and titled with its own title.
            if (TextUtils.isEmpty(menuItem.getParentId())) {
                menuAdapter.selectedMenuId = menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = "";
                menuAdapter.notifyDataSetChanged();
            } else {
                menuAdapter.selectedMenuId = "";
                menuAdapter.notifyDataSetChanged();
                menuAdapter.selectedChildKey = menuItem.getParentId() + menuItem.getMenuId();
                menuAdapter.notifyDataSetChanged();
            }
            titleView.setVisibility(View.VISIBLE);
            compactLogoView.setVisibility(View.GONE);
            titleView.setText(menuItem.getTitle());
        }
    }

    /**
     * Rows may be MenuItem or MenuAction; a MenuItem is handled only when the c1_2.td check
     * passes, and a MenuAction is opened only for LOGOUT_MENU.
     */
    public void onMenuItemClick(int position) {
        if (menuItems.get(position) instanceof MenuItem) {
            MenuItem menuItem = (MenuItem) menuItems.get(position);
            if (c1_2.td(menuItem)) {
                handleMenuItem((MenuItem) menuItems.get(position));
                menuListView.smoothScrollToPosition(position);
            }
        } else if (menuItems.get(position) instanceof MenuAction) {
            if (((MenuAction) menuItems.get(position)).type
                    .equals("LOGOUT_MENU")) {
                openMenuItem(menuItems.get(position), null, false, null);
            }
        }
        // Runs for every row, so a handled MenuItem is scrolled to twice and ignored rows are
        // still scrolled to.
        menuListView.smoothScrollToPosition(position);
    }
}
