/*
 * Bundles many small deferred actions into one Runnable. A constructor records a target object and
 * a taskId, and run() switches on that id, casts target to the matching type and performs one
 * action on it. The actions range from UI changes (hiding loading views, showing a dialog,
 * finishing activities) to player and surface teardown, a blocking Graph request, a scan of an
 * activity's views and a trim of a cache directory. Instances share no state of their own. If a
 * taskId and its target type did not match, the cast in run() would throw ClassCastException.
 */
package androidx.constraintlayout.helper.widget;

import a2.c_2;
import a2.f_2;
import a2.h_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.webkit.WebView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.facebook.GraphRequest;
import com.google.android.exoplayer2.drm.DefaultDrmSession;
import com.google.android.exoplayer2.source.p_2;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.LiveConfigActivity;
import com.belrito.base.activity.ScanActivity;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.belrito.base.util.BelritoUtils;
import com.belrito.theme3.activity.Theme3ProductDetailActivity;
import com.uxcam.internals.dg;
import com.uxcam.internals.fl;

import app.checkout.SearchFilterCallback;
import app.checkout.AlertDialogHelper;
import app.checkout.DismissClickListener2;
import app.checkout.RealmQueries;

import app.ui.click.b_2;
import app.ui.click.i0_2;
import app.ui.click.o_2;
import app.ui.click.t0_2;
import app.ui.click.t_2;
import app.ui.click.v_2;

import kotlin.jvm.internal.Intrinsics;

import io.realm.n0_2;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import app.resources.DrawableIds;
import app.resources.StringIds;

import app.callbacks.ScriptResultCallback;
import app.callbacks.CreateReviewResultListener;

import app.events.ProfileEvent;

import app.graphql.g0_2;
import app.graphql.z_2;

import app.support.DispatchRunnable;

import app.checkout2.FooterWebViewClient;
import app.checkout2.ShippingReadyCallback;
import app.checkout2.CheckoutWebClient;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

import r1.e_2;
import r1.i_2;

import s1.d_2;

import w1.g_2;

public final class TargetTask implements Runnable {
    /**
     * Chooses the branch of run(). Only the constructors set it, to values 0 through 23; 23 has no
     * case of its own and goes to the default branch.
     */
    public final int taskId;
    /**
     * The object the chosen branch acts on. The constructor overloads make its runtime type match
     * the cast in that branch.
     */
    public final Object target;

    /**
     * Runs exactly one branch per call and keeps no progress, so posting the same instance twice
     * performs its action twice.
     */
    @Override
    public final void run() {
        switch (taskId) {
            case 0: {
                Carousel carousel = (Carousel) this.target;
                carousel.refresh();
                break;
            }
            case 1:
                ((ContentLoadingProgressBar) this.target).hide();
                break;
            case 2: {
                String appId = (String) this.target;
                e_2 manager = e_2.a;
                // The whole request is skipped when k2.a_2.b(e_2.class) returns true. Otherwise
                // any Throwable from the steps below goes to k2.a_2.a instead of escaping run().
                if (!k2.a_2.b(e_2.class)) {
                    try {
                        Bundle parameters = new Bundle();
                        z_2 sdk = z_2.a;
                        b_2 identifiers = b_2.a_2.b(z_2.a());
                        JSONArray extInfoArray = new JSONArray();
                        // extinfo is a positional array of five strings: the device model (empty
                        // when Build.MODEL is null), the value of identifiers.a() or an empty
                        // string, the constant "0", "1" or "0" from g_2.c(), and the locale tag.
                        extInfoArray.put(Build.MODEL != null ? Build.MODEL : "");
                        if ((identifiers == null ? null : identifiers.a()) != null) {
                            extInfoArray.put(identifiers.a());
                        } else {
                            extInfoArray.put("");
                        }
                        extInfoArray.put("0");
                        extInfoArray.put(g_2.c() ? "1" : "0");
                        // Uses the locale from t0_2.v() and falls back to the JVM default. A
                        // locale with language "en" and country "US" yields the entry "en_US".
                        Locale locale = t0_2.v();
                        if (locale == null) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        }
                        extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                        String extInfo = extInfoArray.toString();
                        Intrinsics.checkNotNullExpressionValue(extInfo, "extInfoArray.toString()");
                        parameters.putString("device_session_id", e_2.b());
                        parameters.putString("extinfo", extInfo);
                        GraphRequest.Companion companion = GraphRequest.Companion;
                        // Locale.US keeps the formatting independent of the device locale. For
                        // appId "123" the request path becomes "123/app_indexing_session".
                        String format = String.format(Locale.US, "%s/app_indexing_session",
                                Arrays.copyOf(new Object[]{appId}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                        // executeAndWait blocks until the POST returns, so this branch must not
                        // run on the main thread. A null JSON body is treated as disabled.
                        JSONObject jSONObject = new GraphRequest(null, format, parameters, com.facebook.HttpMethod.POST).executeAndWait().getJSONObject();
                        AtomicBoolean atomicBoolean = e_2.g;
                        // Only an explicit true under is_app_indexing_enabled sets the flag. A
                        // missing key or a null body stores false.
                        boolean flag = jSONObject != null && jSONObject.optBoolean("is_app_indexing_enabled", false);
                        atomicBoolean.set(flag);
                        // When the flag is false, e_2.e is cleared. When it is true, the listener
                        // held in e_2.d receives c(), if that listener is not null.
                        if (!e_2.g.get()) {
                            e_2.e = null;
                        } else {
                            i_2 fingerprintListener = e_2.d;
                            if (fingerprintListener != null) {
                                fingerprintListener.c();
                            }
                        }
                        // e_2.h is reset after either outcome. It is not reset if an exception is
                        // thrown before this line.
                        e_2.h = false;
                    } catch (Throwable th) {
                        k2.a_2.a(th, e_2.class);
                    }
                }
                break;
            }
            case 3: {
                f_2 observer = (f_2) this.target;
                f_2 companion = f_2.j;
                // Uses the same gate and error handler as the previous branch, but keyed on f_2.
                if (!k2.a_2.b(f_2.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(observer, "this$0");
                        try {
                            // observer.a is read twice, once for the root view and once for the
                            // activity. If either result is null, the scan is skipped.
                            View rootView = g_2.b(observer.a.get());
                            Activity activity = observer.a.get();
                            if (rootView != null && activity != null) {
                                c_2 helper = c_2.a;
                                // Visits each view that c_2.a returns for the root and skips those
                                // for which d_2.b is true. The rest go on to h_2.k.b only when
                                // c_2.d yields 1 to 300 characters, so an empty string or a
                                // 301-character string is ignored.
                                Iterator it = c_2.a(rootView).iterator();
                                while (it.hasNext()) {
                                    View next = (View) it.next();
                                    if (!d_2.b(next)) {
                                        c_2 helper2 = c_2.a;
                                        String d = c_2.d(next);
                                        if (d.length() > 0 && d.length() <= 300) {
                                            h_2.a_2 listenerCompanion = h_2.k;
                                            String localClassName = activity.getLocalClassName();
                                            Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                            listenerCompanion.b(next, rootView, localClassName);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                    } catch (Throwable th) {
                        k2.a_2.a(th, f_2.class);
                    }
                }
                break;
            }
            case 4: {
                o_2 task = (o_2) this.target;
                // Delegates to the static o_2.g, passing the task itself.
                o_2.g(task);
                break;
            }
            case 5: {
                v_2 loop = (v_2) this.target;
                v_2 companion = v_2.h;
                Intrinsics.checkNotNullParameter(loop, "this$0");
                // d is cleared under lock e before the trim starts. The finally block below
                // signals f under the same lock, so threads waiting on f wake whether the trim
                // completes or throws.
                loop.e.lock();
                try {
                    loop.d = false;
                } finally {
                    loop.e.unlock();
                }
                try {
                    i0_2.e.b(g0_2.CACHE, "v", "trim started");
                    PriorityQueue<v_2.e_2> priorityQueue = new PriorityQueue<v_2.e_2>();
                    long length = 0L;
                    long cacheByteCount = 0L;
                    // Only files accepted by the filter t_2.a are considered. When listFiles
                    // returns null (the path is not a readable directory), both totals stay at
                    // zero and nothing is removed.
                    File[] fileArr = loop.c.listFiles(t_2.a);
                    if (fileArr != null) {
                        int fileCount = fileArr.length;
                        int fileIndex = 0;
                        while (fileIndex < fileCount) {
                            File file = fileArr[fileIndex];
                            fileIndex++;
                            Intrinsics.checkNotNullExpressionValue(file, "file");
                            // Each file is wrapped in an e_2 and queued. The queue orders entries
                            // by e_2's natural ordering, and its head is what the loop below
                            // deletes first. The byte total and file count grow as each file is
                            // queued.
                            v_2.e_2 entry = new v_2.e_2(file);
                            priorityQueue.add(entry);
                            i0_2.e.b(g0_2.CACHE, "v", "  trim considering time=" + Long.valueOf(entry.h) + " name=" + entry.a.getName());
                            cacheByteCount = cacheByteCount + file.length();
                            length = 1L + length;
                        }
                    }
                    // Remove the oldest files until both the size and count limits are met.
                    while (true) {
                        // requireNonNull throws NullPointerException if loop.b is null, even
                        // though the limits are literals. The loop exits only when the total is at
                        // most 1,048,576 bytes and the count is at most 1024. For example, 1,100
                        // files totalling 500,000 bytes need 76 removals.
                        Objects.requireNonNull(loop.b);
                        if (cacheByteCount <= 1048576) {
                            Objects.requireNonNull(loop.b);
                            if (length <= 1024) {
                                break;
                            }
                        }
                        v_2.e_2 peek = priorityQueue.remove();
                        File oldestFile = peek.a;
                        i0_2.e.b(g0_2.CACHE, "v", Intrinsics.stringPlus("  trim removing ", oldestFile.getName()));
                        // The length is read before delete(), because a deleted file reports 0.
                        // Both totals drop whatever delete() returns.
                        cacheByteCount = cacheByteCount - oldestFile.length();
                        length--;
                        oldestFile.delete();
                    }
                    // This break leaves the switch from inside the try, and the finally block
                    // still runs first.
                    break;
                } finally {
                    loop.e.lock();
                    try {
                        loop.f.signalAll();
                    } finally {
                        loop.e.unlock();
                    }
                }
            }
            case 6: {
                com.google.android.exoplayer2.z_2 playerComponent = (com.google.android.exoplayer2.z_2) this.target;
                int state = com.google.android.exoplayer2.z_2.c_2.b;
                playerComponent.d();
                break;
            }
            case 7: {
                DefaultDrmSession drmSession = (DefaultDrmSession) this.target;
                drmSession.b(null);
                break;
            }
            case 8: {
                com.google.android.exoplayer2.source.l_2 mediaPeriod = (com.google.android.exoplayer2.source.l_2) this.target;
                // The callback w is called with this period only while R is false. requireNonNull
                // makes a missing callback throw NullPointerException instead of being skipped.
                if (!mediaPeriod.R) {
                    p_2.a_2 callback = mediaPeriod.w;
                    Objects.requireNonNull(callback);
                    callback.a(mediaPeriod);
                    break;
                }
                break;
            }
            case 9: {
                PlayerControlView playerControlView = (PlayerControlView) this.target;
                playerControlView.c();
                break;
            }
            case 10: {
                SphericalGLSurfaceView sphericalGLSurfaceView = (SphericalGLSurfaceView) this.target;
                Surface surface = sphericalGLSurfaceView.n;
                if (surface != null) {
                    // Each listener receives the surface before the surface and its texture are
                    // released. Nulling both fields afterwards leaves nothing for a later run to
                    // release again.
                    for (SphericalGLSurfaceView.b_2 listener : sphericalGLSurfaceView.a) {
                        listener.v(surface);
                    }
                }
                SurfaceTexture surfaceTexture = sphericalGLSurfaceView.m;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalGLSurfaceView.m = null;
                sphericalGLSurfaceView.n = null;
                break;
            }
            case 11: {
                com.journeyapps.barcodescanner.a_2 manager = (com.journeyapps.barcodescanner.a_2) this.target;
                // Logs under the tag "a" and then finishes the activity held in manager.a.
                Log.d("a", "Finishing due to inactivity");
                manager.a.finish();
                break;
            }
            case 12: {
                ScriptResultCallback scriptResultCallback = (ScriptResultCallback) this.target;
                // Reaches the status view through nested owner references and makes it visible.
                scriptResultCallback.wrapper.owner.activity.statusView.setVisibility(View.VISIBLE);
                break;
            }
            case 13: {
                CreateReviewResultListener createReviewResultListener = (CreateReviewResultListener) this.target;
                // Builds a success dialog from the localized title in upper case, the success
                // message, the order_success_icon drawable and -1 as the last argument.
                AlertDialogHelper alertDialogHelper = new AlertDialogHelper(createReviewResultListener.activity);
                int write_review_alert_message_success = StringIds.write_review_alert_message_success;
                String message = createReviewResultListener.activity.getString(write_review_alert_message_success);
                Activity activity = createReviewResultListener.activity;
                int button_title_ok = StringIds.button_title_ok;
                String positiveButtonTitle = activity.getString(button_title_ok).toUpperCase();

                // dispatchRunnable wraps the listener and is handed, together with the helper, to
                // the positive button's click listener.
                DispatchRunnable dispatchRunnable = new DispatchRunnable(createReviewResultListener);
                Context context = alertDialogHelper.context;
                String title = BelritoApplication.instance.getResources().getString(StringIds.write_review_alert_title_success).toUpperCase();
                Integer order_success_icon = DrawableIds.order_success_icon;
                Integer noColor = -1;
                alertDialogHelper.builder = new BelritoAlertDialogBuilder(context,
                        title,
                        message,
                        null,
                        null,
                        order_success_icon, noColor);
                // The dialog is shown before styling and button setup. The button block is skipped
                // when getPositiveButton() returns null.
                alertDialogHelper.builder.show();
                AlertDialogHelper.applyDialogStyle(alertDialogHelper.builder,alertDialogHelper.context);
                if (positiveButtonTitle == null) {
                    positiveButtonTitle = BelritoApplication.instance.getResources().getString(button_title_ok).toUpperCase();
                }
                if(alertDialogHelper.builder.getPositiveButton()!=null) {
                    alertDialogHelper.builder.getPositiveButton().setVisibility(View.VISIBLE);
                    alertDialogHelper.builder.getPositiveButton().setText(positiveButtonTitle.toUpperCase());
                    AlertDialogHelper.styleGreenButton(alertDialogHelper.context,alertDialogHelper.builder.getPositiveButton());
                    alertDialogHelper.builder.getPositiveButton().setOnClickListener(new DismissClickListener2(alertDialogHelper,dispatchRunnable));
                }

                break;
            }
            case 14: {
                LiveConfigActivity liveConfigActivity = (LiveConfigActivity) this.target;
                // Looks up the settings through RealmQueries on the n0_2.b0() instance, applies
                // their live config, and only then finishes the activity.
                BelritoUtils.applyLiveConfig(liveConfigActivity, RealmQueries.findSettings(n0_2.b0()).getLiveConfig());
                liveConfigActivity.finish();
                break;
            }
            case 15: {
                ScanActivity scanActivity = (ScanActivity) this.target;
                scanActivity.restartScan();
                break;
            }
            case 16: {
                CommonEditProfileFragment commonEditProfileFragment = (CommonEditProfileFragment) this.target;
                // getActivity() is not checked for null, so the fragment must still be attached
                // when this runs.
                commonEditProfileFragment.getActivity().finish();
                break;
            }
            case 17: {
                FooterWebViewClient footerWebViewClient = (FooterWebViewClient) this.target;
                // Hides the loading view of the fragment that the web client holds.
                footerWebViewClient.fragment.loadingView.setVisibility(View.GONE);
                break;
            }
            case 18: {
                CommonProfileFragment commonProfileFragment = (CommonProfileFragment) this.target;
                // Clears the session before posting a ProfileEvent on the default EventBus, so
                // subscribers see the cleared state. The fragment cast here is otherwise unused.
                BelritoUtils.clearSession();
                EventBus.getDefault().post(new ProfileEvent());
                break;
            }
            case 19: {
                CheckoutWebClient.FragmentHolder storeLinkCallback = (CheckoutWebClient.FragmentHolder) this.target;
                WebView webView = storeLinkCallback.owner.shippingFragment.webView;
                if (webView != null) {
                    // Runs script in the shipping web view that clicks the pick-up-in-store input
                    // whose value equals the selected store handle. ShippingReadyCallback receives
                    // the script's result. Nothing happens while the web view is null.
                    webView.evaluateJavascript("(function() { document.querySelector('input[name=\"checkout[pick_up_in_store][handle]\"][value=\"" + BelritoUtils.getSelectedStoreHandle() + "\"]').click()})()", new ShippingReadyCallback(storeLinkCallback));
                }
                break;
            }
            case 20: {
                LoyaltyLionFragment.PageLoadListener callback = (LoyaltyLionFragment.PageLoadListener) this.target;
                // Hides the loading view of the outer fragment once its page has loaded.
                callback.outer.loadingView.setVisibility(View.GONE);
                break;
            }
            case 21: {
                SearchFilterCallback searchFilterCallback = (SearchFilterCallback) this.target;
                // Reports a result in which all four arguments are null.
                searchFilterCallback.onResult(null, null, null, null);
                break;
            }
            case 22: {
                Theme3ProductDetailActivity theme3ProductDetailActivity = (Theme3ProductDetailActivity) this.target;
                // Restores the image pager to full opacity and hides the animation image that was
                // covering it.
                theme3ProductDetailActivity.getImagePager().setAlpha(1.0f);
                theme3ProductDetailActivity.getAnimationImage().setVisibility(View.GONE);
                break;
            }
            default:
                // Only taskId 23, set by the fl constructor, reaches this branch. It passes the
                // target to dg.b.
                dg.b((fl) this.target);
                break;
        }
    }

    /**
     * Each constructor sets taskId to the case of run() that casts target to that constructor's
     * parameter type. A new case needs a matching constructor, and the two must stay in step.
     */
    public TargetTask(f_2 target) {
        taskId = 3;
        this.target = target;
    }

    public TargetTask(Carousel target) {
        taskId = 0;
        this.target = target;
    }

    public TargetTask(ContentLoadingProgressBar target) {
        taskId = 1;
        this.target = target;
    }

    public TargetTask(DefaultDrmSession target) {
        taskId = 7;
        this.target = target;
    }

    public TargetTask(com.google.android.exoplayer2.source.l_2 target) {
        taskId = 8;
        this.target = target;
    }

    public TargetTask(PlayerControlView target) {
        taskId = 9;
        this.target = target;
    }

    public TargetTask(SphericalGLSurfaceView target) {
        taskId = 10;
        this.target = target;
    }

    public TargetTask(com.google.android.exoplayer2.z_2 target) {
        taskId = 6;
        this.target = target;
    }

    public TargetTask(com.journeyapps.barcodescanner.a_2 target) {
        taskId = 11;
        this.target = target;
    }

    public TargetTask(LiveConfigActivity target) {
        taskId = 14;
        this.target = target;
    }

    public TargetTask(ScanActivity target) {
        taskId = 15;
        this.target = target;
    }

    public TargetTask(CommonEditProfileFragment target) {
        taskId = 16;
        this.target = target;
    }

    public TargetTask(CommonProfileFragment target) {
        taskId = 18;
        this.target = target;
    }

    public TargetTask(LoyaltyLionFragment.PageLoadListener target) {
        taskId = 20;
        this.target = target;
    }

    public TargetTask(Theme3ProductDetailActivity target) {
        taskId = 22;
        this.target = target;
    }

    public TargetTask(fl target) {
        taskId = 23;
        this.target = target;
    }

    public TargetTask(SearchFilterCallback target) {
        taskId = 21;
        this.target = target;
    }

    public TargetTask(o_2 target) {
        taskId = 4;
        this.target = target;
    }

    public TargetTask(v_2 target) {
        taskId = 5;
        this.target = target;
    }

    public TargetTask(String target) {
        taskId = 2;
        this.target = target;
    }

    public TargetTask(ScriptResultCallback target) {
        taskId = 12;
        this.target = target;
    }

    public TargetTask(CreateReviewResultListener target) {
        taskId = 13;
        this.target = target;
    }

    public TargetTask(FooterWebViewClient target) {
        taskId = 17;
        this.target = target;
    }

    public TargetTask(CheckoutWebClient.FragmentHolder target) {
        taskId = 19;
        this.target = target;
    }
}
