/*
 * Drives one new customer through the account screens against the local servers, checking three
 * things at each step: the texts on screen, the app's own state (the cached customer and the
 * logged-in flag), and, for the profile edit, the record the storefront stored, read back over
 * GraphQL. The servers start once for the class and stop after it. The screen steps come from
 * AccountTry's helpers, so their waits and taps match the try run.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.theme3.activity.Theme3MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import start.AppRun;

/** The account job as a new user does it: sign up, log out, log in, edit the profile, the orders. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    @Test
    public void signUpLogOutLogInEditProfileOrders() throws Exception {
        Theme3MainActivity home = AccountTry.home();
        AccountTry.openMenu(home, "m-10");
        AccountTry.signUp(AccountTry.started(home, CommonLoginActivity.class), "Sam", "Lee", "sam@example.com", "secret2");
        List<String> profile = AppRun.texts(home.getWindow().getDecorView());
        assertTrue(profile.toString(), profile.contains("Sam Lee") && profile.contains("sam@example.com"));

        // Sign-up must leave the customer cached, or the logout check below would prove nothing.
        assertTrue(app.checkout.CacheHelper.getCustomer() != null);
        AccountTry.tap(home.getWindow().getDecorView(), "Log out");
        AccountTry.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "LOG OUT");
        assertFalse(BelritoApplication.instance.isLoggedIn());
        assertTrue(app.checkout.CacheHelper.getCustomer() == null); // the chat list and the rewards page read the customer's row

        CommonLoginActivity login = AccountTry.logIn(home, "sam@example.com", "secret2");
        // A successful login closes its screen, so a finishing login activity is the sign that the
        // credentials were accepted.
        assertTrue(login.isFinishing());

        AccountTry.tap(home.getWindow().getDecorView(), "EDIT PROFILE");
        assertEquals("EDIT PROFILE", home.titleView.getText().toString()); // the sub page's title
        ((EditText) home.findViewById(R.id.firstNameEt)).setText("Samuel");
        AccountTry.tap(home.getWindow().getDecorView(), home.getString(R.string.view_save));
        assertTrue(AppRun.texts(home.getWindow().getDecorView()).contains("Samuel Lee"));
        // Reads the saved name back from the server rather than from the screen: a fresh access
        // token is made with the same credentials, then the customer query returns firstName.
        Map<String, Object> held = AppRun.storefront.execute("mutation{customerAccessTokenCreate(input:{email:\"sam@example.com\",password:\"secret2\"}){customerAccessToken{accessToken}}}");
        String token = ((Map<String, Map<String, Map<String, String>>>) held.get("data")).get("customerAccessTokenCreate").get("customerAccessToken").get("accessToken");
        assertEquals("Samuel", ((Map<String, Map<String, Object>>) AppRun.storefront.execute("{customer(customerAccessToken:\"" + token + "\"){firstName}}").get("data")).get("customer").get("firstName"));

        AccountTry.openMenu(home, "m-8");
        // A freshly signed-up customer has no orders, so the orders list must be empty.
        assertEquals(0, ((androidx.recyclerview.widget.RecyclerView) home.findViewById(R.id.orderRv)).getAdapter().getItemCount());
    }
}
