package com.belrito.theme3.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import app.checkout.CacheHelper;
import app.checkout.DialogResultListener;
import app.shopify.api.AppConfigLoader;
import graphsupport.AddressInput;
import io.realm.Realm;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import start.AppRun;
import start.BehindPlanCheck;

/** The product-detail try (README): `mvn -q test -Dtest=ProductDetailTry`, screenshots in target/product-*.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProductDetailTry {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** Opens the product as the home screen does (cached by its showcase load, else fetched by the basket's product query). */
    public static Activity open(String productId) throws Exception {
        if (CacheHelper.getProduct(Realm.b0(), productId) == null) {
            AppConfigLoader.loadProduct(new AddressInput(productId), new DialogResultListener() {
                @Override public void onComplete(boolean success) { System.out.println("loadProduct " + productId + ": " + success); }
            });
            AppRun.settle(2000);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Theme3ProductDetailActivity.class).putExtra("productId", productId);
        Activity activity = AppRun.launch(Theme3ProductDetailActivity.class, intent, 2000);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)); // the variant rows come 200 ms later
        return activity;
    }

    @Test
    public void productDetail() throws Exception {
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(4000);
        shadowOf(host).getNextStartedActivity(); // home
        Activity jacket = open("gid://shopify/Product/2001");
        AppRun.report(jacket, "target/product-variants.png");
        ((Theme3ProductDetailActivity) jacket).getAddToCartText().performClick();
        System.out.println("basket: " + com.belrito.BelritoApplication.instance.getCartItems());
        jacket.findViewById(com.belrito.theme3.R.id.share).performClick();
        android.content.Intent share = shadowOf(jacket).getNextStartedActivity();
        System.out.println("share: " + ((android.content.Intent) share.getParcelableExtra(android.content.Intent.EXTRA_INTENT)).getStringExtra(android.content.Intent.EXTRA_TEXT));
        Activity tote = open("gid://shopify/Product/2004");
        AppRun.report(tote, "target/product-single.png");
    }
}
