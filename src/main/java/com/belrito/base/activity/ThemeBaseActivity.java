package com.belrito.base.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.belrito.BelritoApplication;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;
import java.util.List;

import app.bus.EventDispatcher;
import app.callbacks.DialogResultHandler;
import app.checkout.DeepLinkRouter;
import app.model.MenuItem;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.ShopifyRequests;
import baseres.ViewIds;
import events.MenuReloadEvent;
import events.SubPageEvent;
import io.realm.Realm;
import io.realm.RealmQuery;
import models.MenuAction;

/**
 * A home screen of a theme: the drawer menu ({@link #menuItems}: the cached MenuItems, then a
 * LOGOUT_MENU action when a customer is signed in), the page container (ViewIds.container) and
 * the title with its history. {@link #openMenuItem} opens a menu item by its type: pages inside
 * the container, other screens as activities.
 */
public class ThemeBaseActivity extends BelritoBaseActivity {
    public static int o, screenId;
    /** Milliseconds between a menu tap and opening the page, so the drawer can close first. */
    public static int drawerCloseDelay = 320;

    public List<Object> menuItems;
    public BelritoTextView titleView;
    public ArrayList<String> titleHistory = new ArrayList<>();

    /** Reads the menu from the cache into menuItems, then runs onLoaded (when given). */
    public void loadMenuItems(Runnable onLoaded) {
        List<Object> items = new ArrayList<>();
        Realm realm = Realm.getDefaultInstance();
        // The cached MenuItems come first, in query order; the Logout action always goes last.
        items.addAll(new RealmQuery<>(realm, MenuItem.class).findAll());
        // The Logout row depends on the sign-in state at the moment of each call, so the list must
        // be reloaded when that changes.
        if (BelritoApplication.instance.isLoggedIn()) {
            MenuAction logout = new MenuAction();
            logout.type = "LOGOUT_MENU";
            logout.title = "Logout";
            items.add(logout);
        }
        // Replaced, not changed in place, so a list read earlier keeps its old rows.
        menuItems = items;
        if (onLoaded != null) {
            onLoaded.run();
        }
    }

    /**
     * Opens a menu row after drawerCloseDelay ms: LOGOUT_MENU signs out; BASKET, SEARCH, CATEGORY,
     * ALL_COLLECTION, SHOPNEY_MESSAGE and (signed out) MY_ACCOUNT / MY_ORDER start their screens;
     * every other type replaces the page in the container.
     */
    public void openMenuItem(final Object item, final Bundle arguments, final boolean subPage, final String title) {
        // Deferred by drawerCloseDelay ms, 320 unless changed, so the drawer can close before the
        // page transaction runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                openMenuItemNow(item, arguments, subPage, title);
            }
        }, drawerCloseDelay);
    }

    public void openMenuItemNow(Object item, Bundle arguments, boolean subPage, String title) {
        // A MenuAction is an action, not a page: any type but LOGOUT_MENU does nothing.
        if (item instanceof MenuAction) {
            if ("LOGOUT_MENU".equals(((MenuAction) item).type)) {
                BelritoUtils.logoutCustomer();
                BelritoApplication.instance.menuChanged = true;
                EventDispatcher.getInstance().post(new MenuReloadEvent()); // the drawer drops its Logout row
            }
            return;
        }
        MenuItem menuItem = (MenuItem) item;
        String type = menuItem.getType();
        // The caller's Bundle is filled in place, so its menuId, link and title entries are
        // overwritten.
        Bundle args = arguments != null ? arguments : new Bundle();
        args.putString("menuId", menuItem.targetId);
        args.putString("link", menuItem.link);
        // A null or empty title falls back to the menu item's own title.
        args.putString("title", TextUtils.isEmpty(title) ? menuItem.getTitle() : title);
        boolean signedIn = BelritoApplication.instance.isLoggedIn();
        // type must not be null: a switch on a null String throws NullPointerException.
        switch (type) {
            case "GROUP":
                // GROUP rows open nothing.
                return;
            case "BASKET":
                startActivity(new Intent(this, BelritoUtils.getActivityClass("basket", false)));
                return;
            case "SEARCH":
                new app.callbacks.ThemeNavigationTask(this, 1).run();
                return;
            case "CATEGORY":
            case "ALL_COLLECTION":
            case "ALL_PRODUCT":
                // putExtras(args) comes after categoryId, so an args entry of that name would
                // replace targetId.
                startActivity(new Intent(this, CommonCategoryActivity.class).putExtra("categoryId", menuItem.targetId).putExtras(args));
                return;
            case "SHOPNEY_MESSAGE":
                startActivity(new Intent(this, com.belrito.base.activity.chat.MessageScreenActivity.class));
                return;
            case "MY_ACCOUNT":
            case "MY_ORDER":
                if (!signedIn) {
                    // Remembered so onEvent(LoginStateEvent) can open this item once the customer
                    // is signed in.
                    loginFor = menuItem;
                    startActivity(new Intent(this, CommonLoginActivity.class).putExtra("from", type).putExtra("action", type));
                    return;
                }
                // Signed in: the account or order page opens in the container below.
                break;
            default:
                break;
        }
        // subPage picks the mode: 1 adds to the back stack, 0 replaces the root page. Types
        // without a mapping open as showcase.
        addFragment(ViewIds.container, this, BelritoUtils.createFragment(fragmentType(type), subPage, this, args), type, (short) (subPage ? 1 : 0));
    }

    /**
     * Maps a menu type to a createFragment name: PAGE and ABOUT share "page", and any unlisted
     * type gets "showcase".
     */
    private static String fragmentType(String menuType) {
        switch (menuType) {
            case "MY_ORDER":
                return "order";
            case "MY_ACCOUNT":
                return "profile";
            case "URL":
                return "url";
            case "PAGE":
            case "ABOUT":
                return "page";
            case "BLOG":
                return "blog";
            case "NOTIFICATION":
                return "notification";
            case "LOYALTY":
                return "loyalty";
            default:
                return "showcase";
        }
    }

    /** Puts a page in a container: mode 0 replaces the root page, mode 1 adds a sub page to the back stack. */
    /** The account page that asked for a sign-in: it opens once the login screen posts its LoginStateEvent. */
    public MenuItem loginFor;

    /**
     * Runs on the main thread, where fragment transactions have to happen.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(events.LoginStateEvent event) {
        // Acts only when a menu item asked for the sign-in and the customer is now signed in.
        if (loginFor != null && BelritoApplication.instance.isLoggedIn()) {
            BelritoApplication.instance.menuChanged = true;
            // Rebuilt first, so menuItems gains the Logout row before the page opens.
            loadMenuItems(null);
            openMenuItemNow(loginFor, null, false, null);
        }
    }

    /** The profile page's confirmed logout: signed out as the drawer's LOGOUT_MENU does, back to the home page. */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(app.events.ProfileEvent event) {
        // A bare LOGOUT_MENU action takes the drawer's sign-out path, including its menu reload
        // event.
        MenuAction logout = new MenuAction();
        logout.type = "LOGOUT_MENU";
        openMenuItemNow(logout, null, false, null);
        BelritoUtils.openMainPage(this);
    }

    public void addFragment(int containerId, FragmentActivity activity, Fragment fragment, String tag, short mode) {
        // A commit after the state is saved throws IllegalStateException, so the page is dropped
        // instead.
        if (activity.isFinishing() || activity.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        // Mode 0 replaces without a back stack entry; any other mode adds the page with its tag as
        // the back stack name.
        if (mode == 0) {
            transaction.replace(containerId, fragment, tag);
        } else {
            transaction.add(containerId, fragment, tag).addToBackStack(tag);
            // the home shows the back button and the page's title; a title shown under it stays on the way back
            EventDispatcher.getInstance().post(new SubPageEvent(fragment.getArguments() == null ? null : fragment.getArguments().getString("title"), titleView.getVisibility() == View.VISIBLE));
        }
        // commit is asynchronous: the fragment is attached on a later main-thread pass.
        transaction.commit();
    }

    /** Shows the first menu page when nothing is shown yet, then opens the link home was started with. */
    public void updateUi() {
        // Only when the container is empty, so a page restored after recreate is kept.
        if (getSupportFragmentManager().findFragmentById(ViewIds.container) == null && menuItems != null) {
            for (Object item : menuItems) {
                // The home page is the first top-level MenuItem that is not a GROUP; MenuAction
                // rows are skipped.
                if (item instanceof MenuItem && !"GROUP".equals(((MenuItem) item).getType())
                        && TextUtils.isEmpty(((MenuItem) item).getParentId())) {
                    openMenuItemNow(item, null, false, null);
                    break;
                }
            }
        }
        // Runs whether or not a page was opened above.
        openLinkParams();
    }

    /**
     * Opens the link home was started with (linkParams, as AppConfigLoader.launchHome and
     * BelritoUtils.handleDeepLink put it): a product or collection by handle, a blog or its article,
     * each looked up behind a progress dialog whose DialogResultHandler opens its screen; a page by
     * handle as a sub page; a product (productId, else shopifyProductId) or a category by id; then
     * the login, sign-up or basket screen that loginRedirect, registerRedirect, cartRedirect or
     * abandonCart names.
     */
    public void openLinkParams() {
        // linkParams must not be null; a missing key reads as null for strings and false for
        // booleans.
        Bundle link = linkParams;
        // Created on every call but shown only for the four lookups.
        AlertDialog dialog = BelritoUtils.createLoadingDialog(this);
        // productId wins; shopifyProductId is read only as its default.
        String productId = link.getString("productId", link.getString("shopifyProductId"));
        // Only the first non-empty key opens, in this order: product handle, collection handle,
        // article, blog, page, product id, category.
        if (!TextUtils.isEmpty(link.getString("productHandle"))) {
            dialog.show();
            AppConfigLoader.loadProductsByTag(link.getString("productHandle"), new DialogResultHandler(this, dialog, 0));
        } else if (!TextUtils.isEmpty(link.getString("collectionHandle"))) {
            dialog.show();
            ShopifyRequests.loadProductsByTag(link.getString("collectionHandle"), new DialogResultHandler(this, dialog, 0));
        } else if (!TextUtils.isEmpty(link.getString("blogArticleHandle"))) {
            dialog.show();
            ShopifyRequests.loadPageByHandle(link.getString("blogHandle"), link.getString("blogArticleHandle"), new DialogResultHandler(this, dialog, 2));
        } else if (!TextUtils.isEmpty(link.getString("blogHandle"))) {
            dialog.show();
            ShopifyRequests.loadPageByKeyword(link.getString("blogHandle"), new DialogResultHandler(this, dialog, 1));
        } else if (!TextUtils.isEmpty(link.getString("page"))) {
            Bundle args = new Bundle();
            args.putString("menuId", link.getString("page"));
            // A linked page opens as a sub page, on the back stack over the home page.
            addFragment(ViewIds.container, this, BelritoUtils.createFragment("page", true, this, args), "PAGE", (short) 1);
        } else if (!TextUtils.isEmpty(productId)) {
            BelritoUtils.handleProductAction(this, null, 0, new String[]{BelritoUtils.toProductId(productId)});
        } else if (!TextUtils.isEmpty(link.getString("categoryId"))) {
            startActivity(new Intent(this, CommonCategoryActivity.class).putExtra("categoryId", link.getString("categoryId")));
        }
        // Checked apart from the chain above, so a redirect screen can open on top of the linked
        // page.
        if (link.getBoolean("loginRedirect")) {
            DeepLinkRouter.openLogin(this);
        } else if (link.getBoolean("registerRedirect")) {
            DeepLinkRouter.openRegister(this);
        } else if (link.getBoolean("cartRedirect") || link.getBoolean("abandonCart")) {
            startActivity(new Intent(this, BelritoUtils.getActivityClass("basket", false)));
        }
    }

    /** Rebuilds the screen with the current theme. */
    public void applyTheme() {
        // recreate keeps the saved state, so updateUi finds the restored page and leaves it in
        // place.
        recreate();
    }
}
