/*
 * Holds the screen-driving helpers that the account and basket tests share, plus two tries that
 * print and take screenshots instead of asserting. A run starts at home(), which takes the start
 * the seeded load requested and builds home from it. openMenu, started and type then move to a
 * screen and fill it, and tap or settle press a view and wait out the work it causes. The helpers
 * consume the next queued start on an activity's shadow, so calls must follow the order in which
 * the app starts screens.
 */
package com.belrito.base.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belrito.base.R;
import com.belrito.theme3.activity.Theme3MainActivity;

import app.checkout.CacheHelper;
import io.realm.n0_2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import start.AppRun;
import start.BehindPlanCheck;

/**
 * The account try (README): `mvn -q test -Dtest=AccountTry`: home → My Account → sign up → log out →
 * log in as the catalog's jane@example.com (first with a wrong password) → edit the profile → My Orders; screenshots target/account-*.png.
 * previewLogin: the preview build's owner login (backend mobile login), wrong password then right.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountTry {
    @BeforeClass
    public static void servers() throws Exception {
        AppRun.startServers(true);
    }

    @AfterClass
    public static void stop() {
        AppRun.stopServers();
    }

    /** Home behind the plan check, as launchHome opens it. */
    public static Theme3MainActivity home() throws Exception {
        // Seeds the store data and loads it behind the plan check; the 8000 ms settle gives that
        // load time to request home before its start is taken.
        BehindPlanCheck.Host host = BehindPlanCheck.seedAndLoad();
        AppRun.settle(8000);
        Intent home = shadowOf(host).getNextStartedActivity();
        // setup() runs home through its lifecycle until it is shown, and the next settle lets its
        // first page load.
        Theme3MainActivity activity = Robolectric.buildActivity(Theme3MainActivity.class, home).setup().get();
        AppRun.settle(2000);
        return activity;
    }

    /** Opens a drawer menu item (by its id in store.json) as a tap does. */
    public static void openMenu(Theme3MainActivity home, String menuId) throws Exception {
        // Looks the item up by id in the cached menu and opens it directly, skipping the drawer,
        // so the step does not depend on the drawer's rows.
        home.openMenuItemNow(CacheHelper.findMenuItem(n0_2.b0(), menuId), null, false, null);
        AppRun.settle(1500);
    }

    public static <T extends Activity> T started(Activity from, Class<T> type) {
        // Consumes the next start queued on from's shadow; a start left unconsumed earlier would
        // be built here instead of the wanted screen.
        Intent next = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Runs the work that a tap started, including what it posts a little later (the login screen's LoginStateEvent, 100 ms). */
    public static void settle() throws Exception {
        AppRun.settle(1500);
        // idleFor moves the main looper's clock on by 200 ms, so posts delayed by less than that
        // run; the second settle then covers whatever they start.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        AppRun.settle(1500);
    }

    /** Taps the visible view showing text (in the screen or a dialog), then lets the work settle. */
    public static void tap(View root, String text) throws Exception {
        View view = find(root, text);
        // The message lists every text under root, so a misspelled or hidden label shows what was
        // on screen instead.
        if (view == null) throw new AssertionError("no " + text + " in " + AppRun.texts(root));
        view.performClick();
        settle();
    }

    static View find(View view, String text) {
        // An invisible view ends the search for its whole subtree, so a visible child inside a
        // hidden container is never found.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Only clickable text views match, and contentEquals compares characters, so styled text
        // matches on its characters alone; the first match in depth-first order wins.
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The texts of the dialog on top, which is then closed. */
    public static String dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was ever shown or the latest one is already closed, so a second call
        // after a dismissal returns null.
        if (dialog == null || !dialog.isShowing()) return null;
        String texts = AppRun.texts(dialog.getWindow().getDecorView()).toString();
        // Dismissed so that the next tap searches the screen, not a leftover dialog.
        dialog.dismiss();
        return texts;
    }

    /** Opens the account menu entry's login screen and logs in; the login screen is returned. */
    public static CommonLoginActivity logIn(Theme3MainActivity home, String email, String password) throws Exception {
        openMenu(home, "m-10");
        CommonLoginActivity login = started(home, CommonLoginActivity.class);
        type(login, R.id.emailEt, email);
        type(login, R.id.passwordEt, password);
        login.loginButton.performClick();
        settle();
        return login;
    }

    /** Signs up on the login screen's sign-up page; the login screen then signs the new customer in. */
    public static void signUp(CommonLoginActivity login, String first, String last, String email, String password) throws Exception {
        login.findViewById(R.id.signUpTv).performClick();
        // The sign-up screen is started for a result; its request intent is kept so that the
        // result can be sent back against the same request.
        ShadowActivity.IntentForResult request = shadowOf(login).getNextStartedActivityForResult();
        CommonSignUpActivity signUp = Robolectric.buildActivity(CommonSignUpActivity.class, request.intent).setup().get();
        type(signUp, R.id.firstNameEt, first);
        type(signUp, R.id.lastNameEt, last);
        type(signUp, R.id.emailEt, email);
        type(signUp, R.id.passwordEt, password);
        signUp.signUpButton.performClick();
        AppRun.settle(2000);
        System.out.println("Sign-up: " + AppRun.texts(signUp.getWindow().getDecorView()) + " finished " + signUp.isFinishing() + " dialog " + dialog());
        // The result is handed to the login screen by hand, so it gets the sign-up screen's result
        // code and intent and signs the new customer in.
        shadowOf(login).receiveResult(request.intent, shadowOf(signUp).getResultCode(), shadowOf(signUp).getResultIntent());
        settle();
    }

    @Test
    public void account() throws Exception {
        Theme3MainActivity home = home();
        openMenu(home, "m-10");
        CommonLoginActivity login = started(home, CommonLoginActivity.class);
        // Pressed with both fields empty; the printed dialog shows how empty input is refused.
        login.loginButton.performClick();
        System.out.println("Empty fields: " + dialog());
        login.findViewById(R.id.forgotPasswordTv).performClick();
        CommonForgotPasswordActivity forgot = started(login, CommonForgotPasswordActivity.class);
        type(forgot, R.id.emailEt, "jane@example.com");
        forgot.findViewById(R.id.sendBtn).performClick();
        AppRun.settle(2000);
        System.out.println("Forgot password: " + dialog() + " finished " + forgot.isFinishing());
        signUp(login, "Sam", "Lee", "sam@example.com", "secret2");
        System.out.println("Login finished " + login.isFinishing());
        AppRun.report(home, "target/account-signed-up.png");

        tap(home.getWindow().getDecorView(), "Log out");
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "LOG OUT");
        System.out.println("Signed in after logout: " + com.belrito.BelritoApplication.instance.isLoggedIn());

        // Logs in again as a catalog customer: first with a wrong password, whose error dialog is
        // captured in a screenshot, then with the right one.
        openMenu(home, "m-10");
        login = started(home, CommonLoginActivity.class);
        type(login, R.id.emailEt, "jane@example.com");
        type(login, R.id.passwordEt, "wrong");
        login.loginButton.performClick();
        AppRun.settle(2000);
        AppRun.report(login, "target/account-wrong-password.png");
        // Closes the error dialog so that it does not cover the second attempt.
        dialog();
        type(login, R.id.passwordEt, "secret1");
        login.loginButton.performClick();
        settle();
        System.out.println("Login finished " + login.isFinishing());

        // Reaches the account page through the drawer by title here, rather than by id through
        // openMenu.
        BlogTry.tapMenu(home, "My Account");
        System.out.println("My Account: title \"" + home.titleView.getText() + "\"");
        tap(home.getWindow().getDecorView(), "EDIT PROFILE");
        System.out.println("Edit profile: title \"" + home.titleView.getText() + "\"");
        AppRun.report(home, "target/account-edit.png");
        ((EditText) home.findViewById(R.id.firstNameEt)).setText("Janet");
        ((EditText) home.findViewById(R.id.phoneEt)).setText("5551234567");
        tap(home.getWindow().getDecorView(), home.getString(R.string.view_save));
        AppRun.report(home, "target/account-profile.png");
        System.out.println("Saved, back on the account page: title \"" + home.titleView.getText() + "\"");

        openMenu(home, "m-8");
        AppRun.report(home, "target/account-orders.png");
    }

    @Test
    public void previewLogin() throws Exception {
        // Built from a plain intent with no extras.
        CommonPreviewLoginActivity preview = Robolectric.buildActivity(CommonPreviewLoginActivity.class).setup().get();
        type(preview, R.id.emailEt, "owner@harborpine.example");
        type(preview, R.id.passwordEt, "wrong");
        preview.findViewById(R.id.loginBtn).performClick();
        AppRun.settle(1500);
        AppRun.report(preview, "target/account-preview-login.png");
        dialog();
        type(preview, R.id.passwordEt, "preview1");
        preview.findViewById(R.id.loginBtn).performClick();
        AppRun.settle(1500);
        // Prints the preview token from prefs, null if none was stored, and the next start the
        // screen requested.
        System.out.println("Preview token " + com.belrito.BelritoApplication.instance.prefs.getString("previewAccessToken", null)
                + ", restarted with " + shadowOf(preview).getNextStartedActivity());
    }
}
