/*
 * Carries a deferred action as a pair: a kind code and a target object. This lets one Runnable
 * class be posted for thirty different jobs. Each constructor fixes the kind from its parameter
 * type. run() switches on that kind, casts the target back, and performs a single action on it.
 * The constructors cover codes 0 through 29.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import androidx.core.app.ActivityCompat;

import adapters.SelectionAdapter;
import app.bus.EventDispatcher;
import app.callbacks.CreateReviewResultListener;
import app.callbacks.ScriptResultCallback;
import app.callbacks.CheckoutWebViewClient;
import app.checkout.AlertDialogHelper;
import app.checkout.CacheHelper;
import checkout.CheckoutHelper;
import click.ClickTracker;
import events.ContentEvent;
import app.checkout2.FooterWebViewClient;
import fragments.ContentFragment;
import app.safety.CrashGuard;
import layout.LayoutUpdater;
import listeners.ListenerQueue;
import playback.ListenerEvent;
import resources.StringIds;
import app.runtime.KotlinIntrinsics;
import tasks.DelayedTask;

import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSession;
import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.belrito.base.activity.CommonLoginActivity;
import com.belrito.base.activity.CommonPreviewLoginActivity;
import com.belrito.base.activity.CommonPreviewWebViewActivity;
import com.belrito.base.activity.CustomizeProductDetailActivity;
import com.belrito.base.activity.DetailTabDescriptionActivity;
import com.belrito.base.activity.LiveConfigActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.activity.PreviewConfigActivity;
import com.belrito.base.activity.Theme2ShowPhotoActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.activity.chat.ChatScreen;
import com.belrito.base.adapter.ReviewListAdapter;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.util.CommonUtils;

import io.realm.n0_2;

import java.util.Map;
import java.util.Objects;

public final class DispatchRunnable implements Runnable {
    // Selects which of the target types below run() handles.
    public final int kind;
    /**
     * run() casts this without checking. Its runtime type must therefore match the kind set by the
     * constructor, or the cast throws ClassCastException.
     */
    public final Object target;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                FlushReason reason = (FlushReason) this.target;
                // The flush happens only while CrashGuard has not flagged EventManager. Any
                // throwable from the check or the flush is passed to CrashGuard instead of
                // escaping run().
                if (!CrashGuard.isCrashing(EventManager.class)) {
                    try {
                        KotlinIntrinsics.checkParameterNotNull(reason, "$reason");
                        EventManager.flush(reason);
                    } catch (Throwable th) {
                        CrashGuard.handleThrowable(th, EventManager.class);
                    }
                }
                return;
            case 1:
                ClickTracker.Callback callback = (ClickTracker.Callback) this.target;
                ClickTracker clickTracker = ClickTracker.INSTANCE;
                // Calls the callback directly, on whatever thread runs this Runnable.
                callback.dispatch();
                return;
            case 2:
                LayoutUpdater updater = (LayoutUpdater) this.target;
                // Does not update the layout here; it hands a new task wrapping the updater to the
                // updater's own scheduler.
                updater.scheduler.schedule(new androidx.core.view.a_2(updater));
                return;
            case 3:
                com.google.android.exoplayer2.analytics.a_2 collector = (com.google.android.exoplayer2.analytics.a_2) this.target;
                // Records the event time under id 1036, queues a listener event under the same id,
                // flushes the queue, and then releases it. All three steps happen in that order on
                // the same listener queue.
                AnalyticsListener.a_2 eventTime = collector.k0();
                ListenerEvent event = new ListenerEvent(eventTime, 0);
                collector.k.put(1036, eventTime);
                ListenerQueue listeners = collector.l;
                listeners.enqueue(1036, event);
                listeners.flush();
                collector.l.release();
                return;
            case 4:
                DefaultDrmSessionManager.d_2 reference = (DefaultDrmSessionManager.d_2) this.target;
                // Runs at most once per reference. The body is skipped once i is true, and i is
                // set only after the session call and the removal from the owner's n. A null h
                // skips only the session call.
                if (!reference.i) {
                    DrmSession drmSession = reference.h;
                    if (drmSession != null) {
                        drmSession.b(reference.a);
                    }
                    reference.this$0.n.remove(reference);
                    reference.i = true;
                }
                return;
            case 5:
                com.google.android.exoplayer2.source.l_2 mediaPeriod = (com.google.android.exoplayer2.source.l_2) this.target;
                Map<String, String> map = com.google.android.exoplayer2.source.l_2.S;
                mediaPeriod.x();
                return;
            case 6:
                DefaultTimeBar timeBar = (DefaultTimeBar) this.target;
                int timeBarInit = DefaultTimeBar.V;
                timeBar.g(false);
                return;
            case 7:
                PlayerControlView controlView = (PlayerControlView) this.target;
                int controlViewInit = PlayerControlView.l0;
                controlView.m();
                return;
            case 8:
                com.google.firebase.installations.a_2 installations = (com.google.firebase.installations.a_2) this.target;
                Object installationsLock = com.google.firebase.installations.a_2.m;
                installations.b(false);
                return;
            case 9:
                com.journeyapps.barcodescanner.c_2 previewCallback = (com.journeyapps.barcodescanner.c_2) this.target;
                // Calls pause() and then resume() on the outer object, in that order, so the outer
                // object is restarted.
                previewCallback.this$0.pause();
                previewCallback.this$0.resume();
                return;
            case 10:
                com.journeyapps.barcodescanner.a_2 scanner = (com.journeyapps.barcodescanner.a_2) this.target;
                Objects.requireNonNull(scanner);
                // Builds the result intent with the SCAN action and a TIMEOUT extra set to true.
                // It sets that intent with result code 0 on the scanner's a before calling a() on
                // the scanner.
                Intent intent = new Intent("com.google.zxing.client.android.SCAN");
                intent.putExtra("TIMEOUT", true);
                scanner.a.setResult(0, intent);
                scanner.a();
                return;
            case 11:
                DelayedTask.Trigger delayedTrigger = (DelayedTask.Trigger) this.target;
                DelayedTask delayedTask = delayedTrigger.this$0;
                // pending is cleared first, so the task no longer counts as pending by the time
                // resume() runs.
                delayedTask.pending = false;
                delayedTask.resume();
                return;
            case 12:
                CheckoutWebViewClient.PickupClickCallback wrapper = (CheckoutWebViewClient.PickupClickCallback) this.target;
                WebView inputWebView = wrapper.owner.activity.checkoutWebView;
                // With no web view, nothing happens. Otherwise the script clicks the pickup input
                // whose value is the current store handle. For example, handle "main" yields the
                // selector input[name="checkout[pick_up_in_store][handle]"][value="main"]. The
                // script result goes to a callback wrapping the same wrapper.
                if (inputWebView != null) {
                    inputWebView.evaluateJavascript("(function() { document.querySelector('input[name=\"checkout[pick_up_in_store][handle]\"][value=\"" + CommonUtils.getPickupStoreHandle() + "\"]').click()})()", new ScriptResultCallback(wrapper));
                }
                return;
            case 13:
                CreateReviewResultListener reviewListener = (CreateReviewResultListener) this.target;
                // Closes the activity that the review listener holds.
                reviewListener.activity.finish();
                return;
            case 14:
                CommonLoginActivity loginActivity = (CommonLoginActivity) this.target;
                int loginInit = CommonLoginActivity.x;
                loginActivity.continueLogin();
                return;
            case 15:
                CommonPreviewLoginActivity previewLoginActivity = (CommonPreviewLoginActivity) this.target;
                int previewLoginInit = CommonPreviewLoginActivity.q;
                previewLoginActivity.continuePreviewLogin();
                return;
            case 16:
                CommonPreviewWebViewActivity.PreviewWebViewClient webViewClient = (CommonPreviewWebViewActivity.PreviewWebViewClient) this.target;
                // GONE hides the loading view and frees its space in the layout.
                webViewClient.this$0.loadingView.setVisibility(View.GONE);
                return;
            case 17:
                CustomizeProductDetailActivity productActivity = (CustomizeProductDetailActivity) this.target;
                productActivity.onBackPressed();
                return;
            case 18:
                DetailTabDescriptionActivity descriptionActivity = (DetailTabDescriptionActivity) this.target;
                int descriptionInit = DetailTabDescriptionActivity.m;
                // Checks the activity for null before acting, then performs the same back action
                // as kind 17.
                KotlinIntrinsics.checkParameterNotNull(descriptionActivity, "this$0");
                descriptionActivity.onBackPressed();
                return;
            case 19:
                CheckoutHelper checkoutHelper = (CheckoutHelper) this.target;
                int liveConfigInit = LiveConfigActivity.o;
                // Answers the checkout helper's choice with "YES".
                checkoutHelper.select("YES");
                return;
            case 20:
                BelritoBaseActivity baseActivity = (BelritoBaseActivity) this.target;
                int baseInit = BelritoBaseActivity.j;
                Activity activity = (Activity) baseActivity.getCurrentContext();
                // Asks for CALL_PHONE with request code 203 only when no rationale should be
                // shown. When a rationale is due, this case does nothing. The permission result
                // for this request reaches the activity with code 203.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.CALL_PHONE")) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.CALL_PHONE"}, 203);
                }
                return;
            case 21:
                PreviewConfigActivity.ReloadTask reloadTask = (PreviewConfigActivity.ReloadTask) this.target;
                // Opens the app using the config value cached in Realm, then finishes the hosting
                // activity. The finish comes after the open, so the new screen is started first.
                CommonUtils.openWithConfig(reloadTask.this$0.activityContext, CacheHelper.forRealm(n0_2.b0()).getConfigValue());
                ((Activity) reloadTask.this$0.activityContext).finish();
                return;
            case 22:
                Theme2ShowPhotoActivity.DoubleTapListener doubleTapListener = (Theme2ShowPhotoActivity.DoubleTapListener) this.target;
                // Goes back only when the image is at exactly zoom 1.0 and was not opened from
                // "chat". A zoom of 1.5 leaves the screen open. A null openedFrom fails the "chat"
                // test, so back is taken.
                if (doubleTapListener.this$0.zoomImageView.getCurrentZoom() == 1.0f && !"chat".equals(doubleTapListener.this$0.openedFrom)) {
                    doubleTapListener.this$0.onBackPressed();
                }
                return;
            case 23:
                Context context = (Context) this.target;
                int themeInit = ThemeBaseActivity.o;
                // The cast throws ClassCastException unless the context is a ThemeBaseActivity. If
                // the cast succeeds, the activity class for "basket" is started from it.
                Objects.requireNonNull((ThemeBaseActivity) context);
                Class<?> cls = CommonUtils.getActivityClass("basket", false);
                context.startActivity(new Intent(context, cls));
                return;
            case 24:
                ChatScreen chatScreen = (ChatScreen) this.target;
                // Marks the chat screen's action view as activated.
                chatScreen.actionView.setActivated(true);
                return;
            case 25:
                SelectionAdapter adapter = (SelectionAdapter) this.target;
                int holderInit = SelectionAdapter.Holder.b;
                KotlinIntrinsics.checkParameterNotNull(adapter, "this$0");
                // Redraws every item of the adapter.
                adapter.notifyDataSetChanged();
                return;
            case 26:
                ReviewListAdapter reviewAdapter = (ReviewListAdapter) this.target;
                // Shows a warning dialog with the generic error text and an upper-cased OK button
                // label, built on the adapter's context.
                new AlertDialogHelper(reviewAdapter.context).showWarningDialog(reviewAdapter.context.getString(StringIds.ann_error_has_occured), reviewAdapter.context.getString(StringIds.button_title_ok).toUpperCase(), null, false);
                return;
            case 27:
                ContentFragment contentFragment = (ContentFragment) this.target;
                // Posts a ContentEvent for this fragment, with false, on the default event
                // dispatcher.
                EventDispatcher.getDefault().post(new ContentEvent(contentFragment, false));
                return;
            case 28:
                CommonEditProfileFragment profileFragment = (CommonEditProfileFragment) this.target;
                // Copies the country picker's current flag drawable into the profile's flag image.
                profileFragment.flagImageView.setImageDrawable(profileFragment.countryPicker.getImageViewFlag().getDrawable());
                return;
            // Every kind not listed, only 29 from the constructor, is treated as the footer
            // client.
            default:
                ((FooterWebViewClient) this.target).fragment.footerView.setVisibility(View.VISIBLE);
                return;
        }
    }

    /**
     * A Context takes kind 23. Its case needs the Context to be a ThemeBaseActivity at run time.
     */
    public DispatchRunnable(Context context) {
        this.kind = 23;
        this.target = context;
    }

    public DispatchRunnable(com.google.android.exoplayer2.analytics.a_2 collector) {
        this.kind = 3;
        this.target = collector;
    }

    public DispatchRunnable(DefaultDrmSessionManager.d_2 reference) {
        this.kind = 4;
        this.target = reference;
    }

    public DispatchRunnable(com.google.android.exoplayer2.source.l_2 mediaPeriod) {
        this.kind = 5;
        this.target = mediaPeriod;
    }

    public DispatchRunnable(DefaultTimeBar defaultTimeBar) {
        this.kind = 6;
        this.target = defaultTimeBar;
    }

    public DispatchRunnable(PlayerControlView playerControlView) {
        this.kind = 7;
        this.target = playerControlView;
    }

    public DispatchRunnable(com.google.firebase.installations.a_2 installations) {
        this.kind = 8;
        this.target = installations;
    }

    public DispatchRunnable(com.journeyapps.barcodescanner.c_2 previewCallback) {
        this.kind = 9;
        this.target = previewCallback;
    }

    public DispatchRunnable(com.journeyapps.barcodescanner.a_2 scanner) {
        this.kind = 10;
        this.target = scanner;
    }

    public DispatchRunnable(CommonLoginActivity commonLoginActivity) {
        this.kind = 14;
        this.target = commonLoginActivity;
    }

    public DispatchRunnable(CommonPreviewLoginActivity commonPreviewLoginActivity) {
        this.kind = 15;
        this.target = commonPreviewLoginActivity;
    }

    public DispatchRunnable(CommonPreviewWebViewActivity.PreviewWebViewClient webViewClient) {
        this.kind = 16;
        this.target = webViewClient;
    }

    public DispatchRunnable(CustomizeProductDetailActivity customizeProductDetailActivity) {
        this.kind = 17;
        this.target = customizeProductDetailActivity;
    }

    public DispatchRunnable(DetailTabDescriptionActivity detailTabDescriptionActivity) {
        this.kind = 18;
        this.target = detailTabDescriptionActivity;
    }

    public DispatchRunnable(BelritoBaseActivity belritoBaseActivity) {
        this.kind = 20;
        this.target = belritoBaseActivity;
    }

    public DispatchRunnable(PreviewConfigActivity.ReloadTask reloadTask) {
        this.kind = 21;
        this.target = reloadTask;
    }

    public DispatchRunnable(Theme2ShowPhotoActivity.DoubleTapListener doubleTapListener) {
        this.kind = 22;
        this.target = doubleTapListener;
    }

    public DispatchRunnable(ChatScreen chatScreen) {
        this.kind = 24;
        this.target = chatScreen;
    }

    public DispatchRunnable(ReviewListAdapter reviewListAdapter) {
        this.kind = 26;
        this.target = reviewListAdapter;
    }

    public DispatchRunnable(CommonEditProfileFragment commonEditProfileFragment) {
        this.kind = 28;
        this.target = commonEditProfileFragment;
    }

    public DispatchRunnable(CheckoutHelper checkoutHelper) {
        this.kind = 19;
        this.target = checkoutHelper;
    }

    public DispatchRunnable(ClickTracker.Callback callback) {
        this.kind = 1;
        this.target = callback;
    }

    public DispatchRunnable(LayoutUpdater updater) {
        this.kind = 2;
        this.target = updater;
    }

    public DispatchRunnable(DelayedTask.Trigger trigger) {
        this.kind = 11;
        this.target = trigger;
    }

    public DispatchRunnable(CheckoutWebViewClient.PickupClickCallback wrapper) {
        this.kind = 12;
        this.target = wrapper;
    }

    public DispatchRunnable(CreateReviewResultListener callback) {
        this.kind = 13;
        this.target = callback;
    }

    public DispatchRunnable(FlushReason flushReason) {
        this.kind = 0;
        this.target = flushReason;
    }

    public DispatchRunnable(SelectionAdapter adapter) {
        this.kind = 25;
        this.target = adapter;
    }

    public DispatchRunnable(FooterWebViewClient footerWebViewClient) {
        this.kind = 29;
        this.target = footerWebViewClient;
    }

    public DispatchRunnable(ContentFragment fragment) {
        this.kind = 27;
        this.target = fragment;
    }
}
