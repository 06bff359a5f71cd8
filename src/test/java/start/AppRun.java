package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import storefront.StorefrontServer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Runs the app as a user would under Robolectric: the backend and storefront replacements on loopback
 * (the app's backend.url and storefront.url settings pointed at them), an activity launched and its work
 * (network answers on okhttp's threads, the main looper) run until it settles, following the activities
 * it starts; then what the screen shows: visible texts, the dialogs with their buttons, a screenshot.
 */
public final class AppRun {
    public static BackendServer backend;
    public static StorefrontServer storefront;

    /** Starts the replacements; with withBackend false the backend setting points at a closed port. */
    public static void startServers(boolean withBackend) throws IOException {
        // Port 0 takes a free port; the address is read back from the started server.
        storefront = StorefrontServer.start(0, Paths.get("stubs/storefront/catalog.json"));
        System.setProperty("storefront.url", storefront.url());
        if (withBackend) {
            backend = BackendServer.start(0, Paths.get("stubs/backend/store.json"));
            System.setProperty("backend.url", backend.address());
        } else {
            System.setProperty("backend.url", "http://127.0.0.1:9");
        }
    }

    /**
     * Restarts the backend replacement on its port (the app's client keeps its address) with a copy of the shipped
     * store data in which each text given first reads as the one given after it (none: the shipped data).
     */
    public static void serveStore(String... replacements) throws IOException {
        String data = java.nio.file.Files.readString(Paths.get("stubs/backend/store.json"));
        // The arguments are pairs, old text then new, and all copies are replaced. Later pairs see
        // earlier results. An odd count fails on the last pair.
        for (int i = 0; i < replacements.length; i += 2) {
            if (!data.contains(replacements[i])) throw new IllegalArgumentException(replacements[i]);
            data = data.replace(replacements[i], replacements[i + 1]);
        }
        java.nio.file.Path copy = java.nio.file.Files.createTempFile("store", ".json");
        java.nio.file.Files.writeString(copy, data);
        // The same port keeps the app's client address valid. The old server is stopped first,
        // since its port is still in use until then.
        int port = java.net.URI.create(backend.address()).getPort();
        backend.stop();
        backend = BackendServer.start(port, copy);
    }

    public static void stopServers() {
        // The null checks let this run after a partial start; clearing the fields lets a later
        // start begin fresh.
        if (backend != null) backend.stop();
        if (storefront != null) storefront.stop();
        backend = null;
        storefront = null;
    }

    /** Launches the activity and runs until nothing has happened on the main looper for quietMillis. */
    public static Activity launch(Class<? extends Activity> type, Intent intent, long quietMillis) throws InterruptedException {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Follows at most five started activities (launcher, then home) and returns the last one
        // built. An implicit intent ends the chain, and so does no intent.
        for (int hop = 0; hop < 5; hop++) {
            settle(quietMillis);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null || next.getComponent() == null) break;
            try {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return activity;
    }

    /**
     * Runs the main looper until it has had nothing to do for quietMillis: tasks due now, and delayed
     * ones due within a second (the clock is moved on for them); later ones (auto-play) do not count.
     */
    public static void settle(long quietMillis) throws InterruptedException {
        // The 60 s deadline ends the loop even if the looper never goes quiet.
        long quietSince = System.currentTimeMillis(), deadline = quietSince + 60_000;
        while (System.currentTimeMillis() - quietSince < quietMillis && System.currentTimeMillis() < deadline) {
            ShadowLooper looper = shadowOf(Looper.getMainLooper());
            long next = looper.getNextScheduledTaskTime().toMillis();
            // A zero time means nothing is scheduled. Tasks due more than 1 s ahead are ignored,
            // so repeating ones cannot keep this busy for ever. Each busy round restarts the quiet
            // count, so settle(2000) returns at least 2 s after the last work.
            if (!looper.isIdle() || (next > 0 && next <= SystemClock.uptimeMillis() + 1000)) {
                looper.idleFor(Duration.ofMillis(100));
                quietSince = System.currentTimeMillis();
            }
            // The real sleep lets okhttp's threads post their answers to the looper.
            Thread.sleep(50);
        }
    }

    /** The visible texts of a view tree, in drawing order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible or gone view hides its whole subtree.
        if (view == null || view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    public static List<Dialog> shownDialogs() {
        List<Dialog> out = new ArrayList<>();
        // The shown list keeps dialogs after they close, so only those still showing count.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing()) out.add(dialog);
        return out;
    }

    /** Prints the screen and the dialogs on it, and saves the screen with its dialogs drawn over it as a PNG. */
    public static void report(Activity activity, String png) throws IOException {
        View root = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + texts(root));
        List<Dialog> dialogs = shownDialogs();
        for (Dialog dialog : dialogs) System.out.println("Dialog: " + texts(dialog.getWindow().getDecorView()));
        int width = 1080, height = 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(root, canvas, width, height, false);
        for (Dialog dialog : dialogs) draw(dialog.getWindow().getDecorView(), canvas, width, height, true);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + png);
    }

    /** Draws the screen's frames for a second, as a device does: what slides (the drawer) ends where it goes. */
    public static void frames(Activity activity) throws InterruptedException {
        Canvas canvas = new Canvas(Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888));
        // Twenty 50 ms steps: one second of frames.
        for (int frame = 0; frame < 20; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.getWindow().getDecorView().draw(canvas);
        }
        settle(500);
    }

    private static void draw(View view, Canvas canvas, int width, int height, boolean centred) {
        // The screen is measured to fill the 1080 x 1920 canvas exactly. Dialogs get at most that
        // size and keep their own, then are centred.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, centred ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY));
        // This lays out the live view at the canvas size, so the screenshot changes the activity's
        // layout too.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        canvas.save();
        if (centred) canvas.translate((width - view.getMeasuredWidth()) / 2f, (height - view.getMeasuredHeight()) / 2f);
        view.draw(canvas);
        canvas.restore();
    }
}
