/*
 * Routes callbacks from many listener interfaces to one stored target object. Each constructor
 * stores its argument in contextData and sets kind. Each interface method casts contextData to the
 * type it expects. onResult and onScrollChanged also switch on kind to pick a branch, while the
 * other methods depend only on the stored type. An instance must therefore only be handed to the
 * interface that matches the constructor used, or the cast throws ClassCastException.
 */
package app.dispatch;

import android.database.Cursor;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.constraintlayout.core.state.m_2;

import app.animation.AnimationType;
import app.animation.ViewAnimator;
import app.callbacks.ActionTask;
import app.callbacks.AddressResultTask;
import app.callbacks.BannerAdListener;
import app.callbacks.SignUpAnalyticsTask;
import app.checkout.CategoryLookupCallback;
import app.checkout.LoaderCallback;
import app.extractor.BinarySeeker;
import app.extractor.PageSeeker;
import app.extractor.TimeMapper;
import graphsupport.AddressInput;
import graphql.QueryField;
import app.shop.query.EventStore;
import app.shop.query.SqlEventStore;
import app.shopify.api.AppConfigLoader;
import app.shopify.api.LegacyResultCallback;
import app.sync.SyncGuard;
import app.tasks.TaskRunnable;
import app.text.FieldAppender;
import app.text.SelectionAppender;
import app.util.EventConsumer;
import app.util.ListenerRegistry;
import app.video.FrameReleaseTimer;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.i_2;
import com.google.android.exoplayer2.source.k_2;
import com.google.android.gms.maps.GoogleMap;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.activity.CommonOrderNoteActivity;
import com.belrito.base.activity.CommonReviewListActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;
import com.belrito.base.activity.CommonSignUpActivity;
import com.belrito.base.adapter.ReviewSortListAdapter;
import com.belrito.base.fragment.CommonEditProfileFragment;
import com.belrito.base.fragment.CommonFooterDetailFragment;
import com.belrito.base.view.ObservableWebView;
import com.uxcam.internals.dq;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback implementation; the constructor used decides which target
 * {@code contextData} holds and, through {@code kind}, which branch runs.
 */
public final class CallbackDispatcher implements SyncGuard.CriticalSection, SqlEventStore.Function, ListenerRegistry.Event, EventConsumer, BinarySeeker.TimeConverter, k_2.a_2, FrameReleaseTimer.DisplayHelper.Listener, LegacyResultCallback, ReviewSortListAdapter.OnSortSelectedListener, ObservableWebView.OnScrollChangedListener, com.shopify.buy3.b_2.g6_2, CategoryLookupCallback, GoogleMap.SnapshotReadyCallback {
    /**
     * Set once per constructor, with a different value for each one. Only onResult and
     * onScrollChanged read it; every other method ignores it.
     */
    public final int kind;
    /**
     * The constructor's argument, cast back by each method to the type that method assumes.
     */
    public final Object contextData;

    /**
     * Every branch hands its work to runOnUiThread, so the target's UI is touched only on the main
     * thread, whatever thread delivers the result.
     */
    @Override
    public void onResult(boolean success, Object[] results) {
        // Kinds 8, 9, 10 and 13 are matched explicitly. Any other kind falls to the default, which
        // casts to CommonEditProfileFragment, so only the kind-14 constructor may reach it.
        switch (kind) {
            case 8: {
                CommonChooseAdressActivity activity = (CommonChooseAdressActivity) this.contextData;
                // Both conditions must hold to post AddressResultTask. A failure, or a success
                // with null results, ends in onLoadFailed.
                if (success) {
                    if (results != null) {
                        activity.runOnUiThread(new AddressResultTask(activity, results, 3));
                        return;
                    }
                }
                activity.onLoadFailed();
                return;
            }
            case 9: {
                CommonChooseAdressActivity.AddressAdapter adapter = (CommonChooseAdressActivity.AddressAdapter) this.contextData;
                // The adapter has no runOnUiThread of its own, so it borrows its owning
                // activity's. success and results pass through unchanged.
                adapter.activity.runOnUiThread(new ActionTask(adapter, success, results));
                return;
            }
            case 10: {
                CommonOrderNoteActivity activity = (CommonOrderNoteActivity) this.contextData;
                activity.runOnUiThread(new ActionTask(activity, success, results));
                return;
            }
            case 13: {
                CommonSignUpActivity activity = (CommonSignUpActivity) this.contextData;
                // Success posts SignUpAnalyticsTask with mode 1. Failure passes the results array
                // to TaskRunnable instead.
                if (success) {
                    activity.runOnUiThread(new SignUpAnalyticsTask(activity, 1));
                } else {
                    activity.runOnUiThread(new TaskRunnable(activity, results));
                }
                return;
            }
            default: {
                CommonEditProfileFragment fragment = (CommonEditProfileFragment) this.contextData;
                if (success) {
                    // requireActivity throws IllegalStateException if the fragment is no longer
                    // attached when the result arrives.
                    fragment.requireActivity().runOnUiThread(new androidx.appcompat.widget.a_2(fragment));
                } else {
                    fragment.requireActivity().runOnUiThread(new TaskRunnable(fragment, results));
                }
                return;
            }
        }
    }

    @Override
    public void accept(Object listener) {
        Exception error = (Exception) this.contextData;
        ((com.google.android.exoplayer2.drm.b_2.a_2) listener).e(error);
    }

    /**
     * Groups cursor rows by event id into the map held in contextData. Column 0 is the id, and
     * columns 1 and 2 become a Metadata entry. For example, rows (7,a,x), (7,b,y), (9,c,z) leave
     * the map as {7: {(a,x), (b,y)}, 9: {(c,z)}}. The return value is always null; the filled map
     * is the result.
     */
    @Override
    public Object apply(Object o) {
        Map metadataByEvent = (Map) this.contextData;
        Cursor cursor = (Cursor) o;
        while (cursor.moveToNext()) {
            long eventId = cursor.getLong(0);
            // eventId is boxed to Long here, so the map only matches keys stored as Long.
            Set set = (Set) metadataByEvent.get(eventId);
            // A set is created on the first row seen for an id. Later rows with that id add to the
            // same set.
            if (set == null) {
                set = new HashSet<>();
                metadataByEvent.put(eventId, set);
            }
            set.add(new SqlEventStore.Metadata(cursor.getString(1), cursor.getString(2), null));
        }
        return null;
    }

    @Override
    public void onScrollChanged(int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        switch (kind) {
            case 12: {
                CommonShowcaseUrlActivity activity = (CommonShowcaseUrlActivity) this.contextData;
                // Slide the bar out while scrolling down, bring it back when scrolling up
                if (!activity.isHidingNavigation && scrollY > oldScrollY && activity.navigationLayout.getVisibility() != View.GONE) {
                    // The flag is raised before the animation plays, so further down-scroll events
                    // during the slide fail the first condition and start no second animation.
                    activity.isHidingNavigation = true;
                    ViewAnimator.Composer animator = ViewAnimator.with(AnimationType.SlideOutDown);
                    animator.duration = activity.animationDuration;
                    BannerAdListener listener = new BannerAdListener(activity);
                    animator.listeners.add(listener);
                    animator.playOn(activity.navigationLayout);
                } else if (oldScrollY > scrollY && activity.navigationLayout.getVisibility() != View.VISIBLE && (activity.webView.canGoBack() || activity.webView.canGoForward())) {
                    activity.showNavigation();
                }
                return;
            }
            default: {
                CommonFooterDetailFragment fragment = (CommonFooterDetailFragment) this.contextData;
                // Keeps the footer content from scrolling above minScrollY when moving up. For
                // example, with minScrollY 200, a scroll from 250 to 150 snaps back to 200.
                // Downward scrolls are never adjusted.
                if (scrollY < oldScrollY && scrollY < fragment.minScrollY) {
                    fragment.contentView.scrollTo(0, fragment.minScrollY);
                }
                return;
            }
        }
    }

    /**
     * Success clears the "needCollection" marker before finishShowcaseLoad runs. Failure creates a
     * message-less Exception and reports it only if a callback is registered; with no callback,
     * nothing happens.
     */
    @Override
    public void onComplete(boolean success) {
        AppConfigLoader appConfigLoader = (AppConfigLoader) this.contextData;
        if (success) {
            if (appConfigLoader.pendingTasks.contains("needCollection")) {
                appConfigLoader.pendingTasks.remove("needCollection");
            }
            appConfigLoader.finishShowcaseLoad();
        } else {
            Exception error = new Exception();
            LoaderCallback callback = appConfigLoader.callback;
            if (callback != null) {
                com.facebook.login.c_2.a(appConfigLoader, callback, appConfigLoader, error, 0);
            }
        }
    }

    /**
     * Turns the display rate into a frame period in nanoseconds, with the offset at 80% of it. For
     * example, 60 Hz gives 1E9/60 = 16666666 ns and an offset of 16666666*80/100 = 13333332 ns.
     * Multiplying before dividing avoids losing the fraction.
     */
    public void updateRefreshRate(Display display) {
        FrameReleaseTimer timer = (FrameReleaseTimer) this.contextData;
        if (display != null) {
            double defaultDisplayRefreshRateInHz = display.getRefreshRate();
            timer.vsyncDurationNs = (long) (1E09 / defaultDisplayRefreshRateInHz);
            timer.vsyncOffsetNs = timer.vsyncDurationNs * 80L / 100L;
        } else {
            Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // With no display, both values are set to Long.MIN_VALUE + 1 rather than computed.
            timer.vsyncDurationNs = -9223372036854775807L;
            timer.vsyncOffsetNs = -9223372036854775807L;
        }
    }

    /**
     * Appends the checkoutShippingAddressUpdateV2 mutation to query.a in a fixed order. The
     * arguments come first: the stored address, then the quoted checkout id. A braced selection
     * follows, naming checkout and checkoutUserErrors with code, field and message. Each append
     * depends on the text before it, so the steps cannot be reordered.
     */
    @Override
    public void g(com.shopify.buy3.b_2.f6_2 query) {
        com.shopify.buy3.b_2.j5 address = (com.shopify.buy3.b_2.j5) this.contextData;
        // The checkout id is read from the application-wide checkout when the query is built, so
        // that checkout must already exist.
        AddressInput checkoutId = BelritoApplication.instance.checkout.getId();
        query.b("checkoutShippingAddressUpdateV2");
        query.a.append("(shippingAddress:");
        address.a(query.a);
        query.a.append(",checkoutId:");
        QueryField.appendQuoted(query.a, checkoutId.value);
        query.a.append(')');
        query.a.append('{');
        StringBuilder sb = query.a;
        SelectionAppender.append(sb, FieldAppender.append(sb, "checkout", '{'), '}', ',', "checkoutUserErrors");
        androidx.constraintlayout.core.state.n_2.a(sb, '{', "code", ',', "field");
        m_2.a(sb, ',', "message", '}');
        query.a.append('}');
    }

    @Override
    public void invoke(Object listener) {
        i_2 player = (i_2) this.contextData;
        ((Player.c_2) listener).x(player.C);
    }

    /**
     * Kinds 11, 16 and 17 through 7 below only record which target is held. Behaviour for those
     * instances comes entirely from the interface method called.
     */
    public CallbackDispatcher(AppConfigLoader appConfigLoader) {
        kind = 17;
        this.contextData = appConfigLoader;
    }

    public CallbackDispatcher(i_2 player) {
        kind = 3;
        this.contextData = player;
    }

    public CallbackDispatcher(CommonChooseAdressActivity.AddressAdapter adapter) {
        kind = 9;
        this.contextData = adapter;
    }

    public CallbackDispatcher(CommonChooseAdressActivity activity) {
        kind = 8;
        this.contextData = activity;
    }

    public CallbackDispatcher(CommonOrderNoteActivity activity) {
        kind = 10;
        this.contextData = activity;
    }

    public CallbackDispatcher(CommonReviewListActivity activity) {
        kind = 11;
        this.contextData = activity;
    }

    public CallbackDispatcher(CommonShowcaseUrlActivity activity) {
        kind = 12;
        this.contextData = activity;
    }

    public CallbackDispatcher(CommonSignUpActivity activity) {
        kind = 13;
        this.contextData = activity;
    }

    /**
     * Kind 14 has no case of its own and is served by onResult's default branch.
     */
    public CallbackDispatcher(CommonEditProfileFragment fragment) {
        kind = 14;
        this.contextData = fragment;
    }

    /**
     * Kind 15 is served by onScrollChanged's default branch.
     */
    public CallbackDispatcher(CommonFooterDetailFragment fragment) {
        kind = 15;
        this.contextData = fragment;
    }

    public CallbackDispatcher(com.shopify.buy3.b_2.j5 address) {
        kind = 16;
        this.contextData = address;
    }

    public CallbackDispatcher(dq.aa_2 snapshotTarget) {
        kind = 18;
        this.contextData = snapshotTarget;
    }

    public CallbackDispatcher(EventStore eventStore) {
        kind = 0;
        this.contextData = eventStore;
    }

    public CallbackDispatcher(PageSeeker pageSeeker) {
        kind = 6;
        this.contextData = pageSeeker;
    }

    public CallbackDispatcher(TimeMapper timeMapper) {
        kind = 5;
        this.contextData = timeMapper;
    }

    public CallbackDispatcher(FrameReleaseTimer timer) {
        kind = 7;
        this.contextData = timer;
    }

    @Override
    public long toTargetTime(long timeUs) {
        return ((TimeMapper) contextData).mapTime(timeUs);
    }

    /**
     * Run by DelayedTask inside SyncGuard's critical section, so the store's cleanUp happens under
     * the guard before an upload is attempted.
     */
    @Override
    public Object execute() {
        return ((EventStore) contextData).cleanUp();
    }

    @Override
    public void onSnapshotReady(Bitmap bitmap) {
        ((dq.aa_2) contextData).a(bitmap);
    }
}
