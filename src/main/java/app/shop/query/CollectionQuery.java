/*
 * Bundles unrelated callbacks behind one kind value. They cover an SQLite read of transport
 * contexts that have events, a gift card selection builder, a playback period restored from a
 * Bundle, a Collection selection, a failure handler and an activity forwarder. Only onFailure
 * behaves differently by kind; b switches on kind but builds the same selection for every kind.
 * apply hands its cursor to s_2.u together with OrderQuery.KIND_ZERO, so the columns it selects
 * must match what OrderQuery.apply reads.
 */
package app.shop.query;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.util.Log;

import app.shopify.api.ErrorLogger;

import com.google.android.exoplayer2.b0_2;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;
import com.uxcam.internals.hp;
import com.uxcam.internals.ht;

import app.shop.query.s_2;

import java.util.List;

public final class CollectionQuery implements
        s_2.b_2,
        com.google.android.exoplayer2.f_2.a_2,
        OnFailureListener,
        com.shopify.buy3.b_2.j6_2,
        com.shopify.buy3.b_2.e_2,
        hp.aa_2
{
    /**
     * Shared instances, one per kind. KIND_TWO is the one whose onFailure resets the place
     * autocomplete session.
     */
    public final static CollectionQuery KIND_ONE = new CollectionQuery(1);
    public final static CollectionQuery KIND_TWO = new CollectionQuery(2);
    public final static CollectionQuery KIND_THREE = new CollectionQuery(3);
    public final static CollectionQuery KIND_EIGHT = new CollectionQuery(8);
    public final static CollectionQuery KIND_NINE = new CollectionQuery(9);
    public final static CollectionQuery KIND_TWELVE = new CollectionQuery(12);
    public final static CollectionQuery KIND_THIRTEEN = new CollectionQuery(13);

    public final int kind;


    public CollectionQuery(int vKind) {
        kind = vKind;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        w2.b_2 encoding = s_2.k;
        // The join keeps only contexts referenced by at least one event. distinct collapses the
        // duplicate rows a context gets from having several events. OrderQuery.apply then reads
        // backend_name, priority and extras from columns 1 to 3.
        return (List) s_2.u(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), OrderQuery.KIND_ZERO);
    }

    public void b(com.shopify.buy3.b_2.d_2 giftCard) {
        // Kind 8 and the default branch append the same text. balanceV2, amountUsedV2 and
        // presentmentAmountUsed each get an amount and currencyCode block, with lastCharacters
        // placed before the last one.
        switch (kind) {
            case 8:
                giftCard.b("balanceV2");
                giftCard.a.append('{');
                androidx.constraintlayout.core.state.p_2.a(giftCard.a, "amount", ',', "currencyCode");
                giftCard.a.append('}');
                giftCard.b("amountUsedV2");
                giftCard.a.append('{');
                androidx.constraintlayout.core.state.p_2.a(giftCard.a, "amount", ',', "currencyCode");
                giftCard.a.append('}');
                giftCard.b("lastCharacters");
                giftCard.b("presentmentAmountUsed");
                giftCard.a.append('{');
                androidx.constraintlayout.core.state.p_2.a(giftCard.a, "amount", ',', "currencyCode");
                giftCard.a.append('}');
                return;
            default:
                giftCard.b("balanceV2");
                giftCard.a.append('{');
                androidx.constraintlayout.core.state.p_2.a(giftCard.a, "amount", ',', "currencyCode");
                giftCard.a.append('}');
                giftCard.b("amountUsedV2");
                giftCard.a.append('{');
                androidx.constraintlayout.core.state.p_2.a(giftCard.a, "amount", ',', "currencyCode");
                giftCard.a.append('}');
                giftCard.b("lastCharacters");
                giftCard.b("presentmentAmountUsed");
                giftCard.a.append('{');
                androidx.constraintlayout.core.state.p_2.a(giftCard.a, "amount", ',', "currencyCode");
                giftCard.a.append('}');
                return;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        int index = bundle.getInt(b0_2.b_2.f(0), 0);
        // Missing keys fall back to index 0, position 0 and this duration default. placeholder
        // falls back to false through getBoolean.
        long duration = bundle.getLong(b0_2.b_2.f(1), -9223372036854775807L);
        long position = bundle.getLong(b0_2.b_2.f(2), 0L);
        boolean placeholder = bundle.getBoolean(b0_2.b_2.f(3));
        Bundle adStateBundle = bundle.getBundle(b0_2.b_2.f(4));
        // Without a stored ad bundle, the period uses AdPlaybackState.m instead of decoding one.
        AdPlaybackState adPlaybackState = adStateBundle != null
                ? (AdPlaybackState) ((o1.t_2) AdPlaybackState.o).e(adStateBundle)
                : AdPlaybackState.m;
        b0_2.b_2 period = new b0_2.b_2();
        // The two leading arguments are null, so the restored period carries no ids, only the
        // index, times, ad state and placeholder flag.
        period.g(null, null, index, duration, position, adPlaybackState, placeholder);
        return period;
    }

    @Override
    public void f(com.shopify.buy3.b_2.i6_2 query) {
        query.c("Collection");
        StringBuilder sb = query.a;
        graphql.QueryField<com.shopify.buy3.b_2.i2_2> collection = new com.shopify.buy3.b_2.i2_2(sb);
        collection.b("title");
        // image opens its own block after the field name. The first '}' closes image and the last
        // one closes the block opened by c("Collection").
        collection.b("image");
        sb.append('{');
        com.shopify.buy3.b_2.w4_2 image = new com.shopify.buy3.b_2.w4_2(sb);
        image.d();
        image.b("id");
        sb.append('}');
        query.a.append('}');
    }

    @Override
    public void onFailure(Exception exc) {
        switch (kind) {
            case 2:
                int requestCode = CommonShippingFragment.REQUEST_CODE;
                // Only an ApiException is logged here. Any other failure skips the log but still
                // gets a new token.
                if (exc instanceof ApiException) {
                    ApiException apiException = (ApiException) exc;
                    Log.e("PlaceReq", android.support.v4.media.e_2.a("Place not found: ").append(exc.getMessage()).toString());
                    apiException.getStatusCode();
                }
                // A fresh session token replaces the stored one on every failure of this kind, so
                // the next autocomplete request starts a new session.
                BelritoApplication.instance.autocompleteSessionToken = AutocompleteSessionToken.newInstance();
                return;
            default:
                // All other kinds pass the exception to ErrorLogger.log with an empty message and
                // a messaging token tag.
                ErrorLogger.log("", exc, "Marketly", "FirebaseMessaging/token", null);
                return;
        }
    }

    @Override
    public void a(Activity activity) {
        ht.a(activity);
    }

}
