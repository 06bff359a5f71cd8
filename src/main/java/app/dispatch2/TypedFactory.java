/*
 * Combines several callbacks on one class, with type choosing what e rebuilds from a Bundle: 0
 * yields a Player.b_2 command set and any other value yields a trackselection b_2.f_2. None of the
 * shared instances uses 0, so they all take the second branch. The class also supplies one ts.c_2
 * extractor, routes uri lookups through p3.i_2.a, forwards a Bitmap to gb_2.a, and writes a paged
 * product list selection.
 */
package app.dispatch2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.SparseBooleanArray;

import app.shopify.api.LegacyResultCallback;
import app.shopify.api.ProductDetailsQueryBuilder;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.extractor.Extractor;
import com.belrito.base.activity.chat.MessageScreenActivity;
import com.uxcam.internals.ej;
import com.uxcam.internals.gb_2;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

public final class TypedFactory implements com.google.android.exoplayer2.f_2.a_2, p3.j_2, LegacyResultCallback, com.shopify.buy3.b_2.b8_2, com.shopify.buy3.b_2.n7_2, ej {
    public static final TypedFactory INSTANCE_1 = new TypedFactory(1);

    public static final TypedFactory INSTANCE_2 = new TypedFactory(2);

    public static final TypedFactory INSTANCE_3 = new TypedFactory(3);

    public static final TypedFactory INSTANCE_4 = new TypedFactory(4);

    public static final TypedFactory INSTANCE_11 = new TypedFactory(11);

    public static final TypedFactory INSTANCE_14 = new TypedFactory(14);

    public final int type;

    public TypedFactory(int type) {
        this.type = type;
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        int kind = this.type;
        boolean valid = true;
        int index = 0;

        switch(kind) {
            case 0: {
                // reading the static field initialises its class
                Player.b_2 empty = Player.b_2.h;
                // Key "0" holds the command ids; a missing list yields the shared instance h.
                ArrayList<Integer> commandList = bundle.getIntegerArrayList(Integer.toString(0, 36));
                Player.b_2 selection;
                if (commandList == null) {
                    selection = Player.b_2.h;
                } else {
                    SparseBooleanArray flags = new SparseBooleanArray();

                    for(; index < commandList.size(); ++index) {
                        // Each listed id becomes a true entry, and a repeated id just sets the
                        // same key again; for example, [3, 5, 3] marks 3 and 5.
                        flags.append(commandList.get(index).intValue(), true);
                    }

                    // The flags go through w4.k_2 before wrapping, and both constructors get null
                    // as their second argument.
                    selection = new Player.b_2(new w4.k_2(flags, null), null);
                }

                return selection;
            }
            default: {
                int startValue = bundle.getInt(com.google.android.exoplayer2.trackselection.b_2.f_2.a(0), -1);
                int[] values = bundle.getIntArray(com.google.android.exoplayer2.trackselection.b_2.f_2.a(1));
                int endValue = bundle.getInt(com.google.android.exoplayer2.trackselection.b_2.f_2.a(2), -1);
                // valid is never changed from true, so a_2.a gets true only when both ints are 0
                // or more; the -1 defaults from missing keys give false.
                com.google.android.exoplayer2.util.a_2.a(startValue < 0 || endValue < 0 ? false : valid);
                // A missing int array throws here, after the range check.
                Objects.requireNonNull(values);
                return new com.google.android.exoplayer2.trackselection.b_2.f_2(startValue, values, endValue);
            }
        }
    }

    @Override
    public Extractor[] d() {
        // Builds a fresh array and extractor on every call.
        return new Extractor[]{new com.google.android.exoplayer2.extractor.ts.c_2()};
    }

    @Override
    public Extractor[] g(Uri uri, Map map) {
        return p3.i_2.a(this, uri, map);
    }

    @Override
    public void a(Bitmap bitmap) {
        gb_2.a(bitmap);
    }

    @Override
    public void onResult(boolean flag, Object[] result) {
        // reading the static field initialises its class
        int activityField = MessageScreenActivity.A;
    }

    @Override
    public void b(com.shopify.buy3.b_2.m7_2 builder) {
        // Writes pageInfo { hasPreviousPage, hasNextPage } then edges { cursor, node { ... } };
        // the node fields come from ProductDetailsQueryBuilder.
        builder.b("pageInfo");
        builder.a.append('{');
        androidx.constraintlayout.core.state.p_2.a(builder.a, "hasPreviousPage", ',', "hasNextPage");
        builder.a.append('}');
        builder.b("edges");
        builder.a.append('{');
        // query aliases builder.a, so both names append to one text; the node fields go in through
        // a u7_2 on that same builder.
        StringBuilder query = builder.a;
        query.append("cursor");
        ProductDetailsQueryBuilder nodeDefinition = new ProductDetailsQueryBuilder();
        query.append(',');
        query.append("node");
        query.append('{');
        nodeDefinition.a(new com.shopify.buy3.b_2.u7_2(query));
        query.append('}');
        // Closes edges, after the node brace closed just above.
        builder.a.append('}');
    }
}
