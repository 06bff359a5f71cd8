/*
 * Drives the sign-in screens under Robolectric against the servers AppRun starts for the class,
 * and checks each outcome through the dialog text AccountTry.dialog() reports, the cached customer
 * or the backend's records. Every step that sends a request is followed by AppRun.settle, so
 * callbacks and dialogs have landed before anything is asserted; without those waits the futures
 * and dialog reads would still see the state from before the reply.
 */
package com.belrito.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.checkout.CacheHelper;
import app.model.ShippingRequest;
import app.shopify.api.ShopifyRequests;
import io.realm.n0_2;

import com.belrito.base.R;

import java.util.Date;
import java.util.concurrent.CompletableFuture;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.AppRun;

/**
 * The rules the sign-in rests on: the login form's checks, a wrong password, the access token's renewal,
 * the password reset's address check, and the preview owner's mobile login against the backend.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRulesTest {
    /**
     * Started once for the class and stopped in stop(), so all four tests share the same servers
     * and whatever state they keep between tests.
     */
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /**
     * Types both fields, presses the login button, waits 1.5 s for the reply and returns the
     * dialog text; the same activity is reused across calls, so each call overwrites the previous
     * input before its own try.
     */
    private static String tryLogin(CommonLoginActivity login, String email, String password) throws Exception {
        AccountTry.type(login, R.id.emailEt, email);
        AccountTry.type(login, R.id.passwordEt, password);
        login.loginButton.performClick();
        AppRun.settle(1500);
        return AccountTry.dialog();
    }

    @Test
    public void emptyFieldsAndAWrongPasswordAreRefused() throws Exception {
        CommonLoginActivity login = Robolectric.buildActivity(CommonLoginActivity.class).setup().get();
        // Four tries in order: both fields empty, e-mail empty, password empty, then a wrong
        // password that yields the app's login error string.
        assertTrue(tryLogin(login, "", "").contains("Please fill in all fields."));
        assertTrue(tryLogin(login, "", "secret1").contains("Email cannot be empty."));
        assertTrue(tryLogin(login, "jane@example.com", "").contains("Password cannot be empty."));
        assertTrue(tryLogin(login, "jane@example.com", "wrong").contains(login.getString(R.string.login_alert_message_error)));
        // After the four refusals the button must still be enabled, so a failed try does not leave
        // the form locked.
        assertTrue(login.loginButton.isEnabled());
    }

    @Test
    public void theAccessTokenIsRenewedWithALaterExpiry() throws Exception {
        CompletableFuture<Boolean> loggedIn = new CompletableFuture<>(), renewed = new CompletableFuture<>();
        ShopifyRequests.createCheckout("jane@example.com", "secret1", (success, results) -> loggedIn.complete(success));
        AppRun.settle(1500);
        // getNow(false) reads the result without blocking; if the callback has not fired within
        // the settle it reads false and the test fails instead of hanging.
        assertTrue(loggedIn.getNow(false));
        ShippingRequest customer = CacheHelper.getCustomer(n0_2.b0());
        String token = customer.getAccessToken();
        Date expiry = customer.getTokenExpiry();
        // Called with the current token; afterwards the cached customer must hold a different
        // token whose expiry is strictly later, so a renewal happened and the old token was not
        // simply read back.
        ShopifyRequests.searchProducts(token, (success, results) -> renewed.complete(success));
        AppRun.settle(1500);
        assertTrue(renewed.getNow(false));
        customer = CacheHelper.getCustomer(n0_2.b0());
        assertNotEquals(token, customer.getAccessToken());
        assertTrue(customer.getTokenExpiry().after(expiry));
    }

    @Test
    public void passwordResetNeedsAValidAddress() throws Exception {
        CommonForgotPasswordActivity forgot = Robolectric.buildActivity(CommonForgotPasswordActivity.class).setup().get();
        // An address ending in @ with no domain is refused before any request, which is why there
        // is no settle before this assertion.
        AccountTry.type(forgot, R.id.emailEt, "jane@");
        forgot.findViewById(R.id.sendBtn).performClick();
        assertTrue(AccountTry.dialog().contains(forgot.getString(R.string.application_alert_message_invalid_email)));
        AccountTry.type(forgot, R.id.emailEt, "jane@example.com");
        forgot.findViewById(R.id.sendBtn).performClick();
        AppRun.settle(1500);
        assertTrue(AccountTry.dialog().contains(forgot.getString(R.string.reset_password_alert_message_success)));
    }

    @Test
    public void theMobileLoginKeepsThePreviewTokenOrShowsTheError() throws Exception {
        CommonPreviewLoginActivity preview = Robolectric.buildActivity(CommonPreviewLoginActivity.class).setup().get();
        AccountTry.type(preview, R.id.emailEt, "owner@harborpine.example");
        AccountTry.type(preview, R.id.passwordEt, "wrong");
        preview.findViewById(R.id.loginBtn).performClick();
        AppRun.settle(1500);
        assertTrue(AccountTry.dialog().contains(preview.getString(R.string.login_alert_message_error)));
        // A refused preview login must leave BelritoUtils.isLive() returning true.
        assertTrue(com.belrito.base.util.BelritoUtils.isLive());
        AccountTry.type(preview, R.id.passwordEt, "preview1");
        preview.findViewById(R.id.loginBtn).performClick();
        AppRun.settle(1500);
        assertEquals("preview-harbor-pine", com.belrito.BelritoApplication.instance.prefs.getString("previewAccessToken", null));
        assertTrue(preview.isFinishing());
        // The backend must have recorded two mobile logins, matching the wrong try and the right
        // try made here.
        assertEquals(2, AppRun.backend.mobileLogins.size());
    }
}
