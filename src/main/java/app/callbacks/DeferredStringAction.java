/*
 * Runs one of four actions on a string, chosen by the action code. It can post a ContentEvent with
 * the content of the cached item that has this id, handle the string as a deep link, open it as a
 * URL, or remove the cached entry with this id. The deep-link and URL actions use
 * AppConfigLoader's stored app context, which must be set before run.
 */
package app.callbacks;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;

import com.belrito.base.util.BelritoUtils;

import app.checkout.CacheHelper;
import app.shopify.api.AppConfigLoader;
import app.bus.EventDispatcher;
import events.ContentEvent;
import io.realm.Realm;
import io.realm.RealmQuery;
import models.CachedEntry;

public final class DeferredStringAction implements Runnable {
    public final int action;
    public final String text;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                Realm realm = Realm.b0();
                // The findById result is used directly, so an item with this id must be cached.
                // The realm is closed right after the event is posted.
                EventDispatcher.getInstance().post(new ContentEvent(CacheHelper.findById(realm, text).getContent()));
                realm.close();
                break;
            }
            case 1: {
                BelritoUtils.handleDeepLink(AppConfigLoader.appContext, text);
                ((Activity) AppConfigLoader.appContext).finish();
                break;
            }
            case 2: {
                Context appContext = AppConfigLoader.appContext;
                // Opens the link; falls back to the Play Store listing when nothing can handle it.
                try {
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text)));
                    // After the viewer starts, a follow-up task is posted on this thread's Handler
                    // one second later. new Handler() requires the calling thread to have a
                    // Looper.
                    new Handler().postDelayed(new androidx.appcompat.widget.a_2(appContext), 1000L);
                } catch (ActivityNotFoundException ex) {
                    // The fallback puts text into the store URL as the app's package id, so it
                    // only fits when text is a package name.
                    appContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + text)));
                }
                break;
            }
            default: {
                Realm realm = Realm.b0();
                // Deletes the cached entry with this id.
                try {
                    realm.i();
                    // Matches CachedEntry rows whose "id" field equals text. Any exception during
                    // lookup or removal is ignored, and the realm is closed afterwards either way.
                    RealmQuery query = new RealmQuery<>(realm, CachedEntry.class);
                    query.b("id", text);
                    io.realm.c1_2 entry = (CachedEntry) query.d();
                    if (entry != null) {
                        if (realm.M()) {
                            realm.o();
                        }
                        realm.beginTransaction();
                        entry.rd();
                        realm.o();
                    }
                } catch (Exception ex) {
                }
                realm.close();
                break;
            }
        }
    }

    public DeferredStringAction(String text, int action) {
        this.action = action;
        this.text = text;
    }
}
