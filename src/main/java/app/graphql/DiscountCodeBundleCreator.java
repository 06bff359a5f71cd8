/*
 * Acts as a shared, kind-tagged object behind several callback interfaces. It turns the discount
 * code feature flag on, rebuilds a MediaTrackGroupList from a Bundle, passes consumed events to c
 * of a drm.b_2.a_2, and writes GraphQL discount application selections. Rebuilding reads one list
 * of group Bundles and converts each through MediaTrackGroup.CREATOR via BundleLists. The discount
 * writer produces the same text as AdPlaybackBundleCreator's and only appends to its argument's
 * builder.
 */
package app.graphql;

import android.os.Bundle;

import app.tracks.MediaTrackGroup;
import app.tracks.MediaTrackGroupList;
import app.ui.click.FeatureCheck;
import app.util.BundleLists;
import app.util.EventConsumer;

import java.util.ArrayList;
import java.util.List;

public final class DiscountCodeBundleCreator implements FeatureCheck.Callback, EventConsumer, com.google.android.exoplayer2.f_2.a_2 {
    public static final DiscountCodeBundleCreator FIRST_CREATOR = new DiscountCodeBundleCreator(0);
    public static final DiscountCodeBundleCreator SECOND_CREATOR = new DiscountCodeBundleCreator(2);
    public static final DiscountCodeBundleCreator THIRD_CREATOR = new DiscountCodeBundleCreator(10);
    /**
     * Number given at construction that tells the shared instances apart (0, 2 and 10).
     */
    public final int kind;

    @Override
    public void onCallback(boolean enabled) {
        Sdk fc = Sdk.INSTANCE;
        // A false result leaves the flag as it was.
        if (enabled) {
            Sdk.discountCodeFeatureEnabled = true;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        MediaTrackGroupList emptyGroups = MediaTrackGroupList.EMPTY;
        com.google.android.exoplayer2.f_2.a_2 groupCreator = MediaTrackGroup.CREATOR;
        // Integer.toString(0, 36) is the key "0", since zero in any radix is the single digit.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        com.google.common.collect.a_2<Object> emptyList = com.google.common.collect.r_2.h;
        // Each Bundle in the list becomes a MediaTrackGroup through groupCreator.
        List list = BundleLists.fromBundleList(groupCreator, parcelableArrayList, com.google.common.collect.j0_2.k);
        // The groups are copied into an array in list order, so index i of the result comes from
        // the i-th Bundle.
        return new MediaTrackGroupList((MediaTrackGroup[]) list.toArray(new MediaTrackGroup[0]));
    }

    /**
     * Writes the DiscountCodeApplication block and then the AutomaticDiscountApplication block.
     * Each value selection lists both price variants, with percentage first in the code block and
     * money first in the automatic one. Each '}' closes the nearest brace opened in the same
     * block, so the order of these appends cannot change.
     */
    public void writeDiscountApplications(com.shopify.buy3.b_2.b4_2 application) {
        application.c("DiscountCodeApplication");
        StringBuilder a = application.a;
        androidx.constraintlayout.core.state.q_2.a(a, "applicable", ',', "targetType", ',');
        androidx.constraintlayout.core.state.q_2.a(a, "targetSelection", ',', "allocationMethod", ',');
        a.append("value");
        a.append('{');
        com.shopify.buy3.b_2.i7_2 codeValue = new com.shopify.buy3.b_2.i7_2(a);
        codeValue.c("PricingPercentageValue");
        androidx.constraintlayout.core.state.o_2.a(a, "percentage", '}', codeValue, "MoneyV2");
        androidx.constraintlayout.core.state.q_2.a(a, "currencyCode", ',', "amount", '}');
        a.append('}');
        application.a.append('}');
        application.c("AutomaticDiscountApplication");
        StringBuilder a2 = application.a;
        androidx.constraintlayout.core.state.q_2.a(a2, "title", ',', "targetType", ',');
        androidx.constraintlayout.core.state.q_2.a(a2, "targetSelection", ',', "allocationMethod", ',');
        a2.append("value");
        a2.append('{');
        com.shopify.buy3.b_2.i7_2 automaticValue = new com.shopify.buy3.b_2.i7_2(a2);
        automaticValue.c("MoneyV2");
        androidx.constraintlayout.core.state.q_2.a(a2, "amount", ',', "currencyCode", '}');
        androidx.constraintlayout.core.state.l_2.a(automaticValue, "PricingPercentageValue", a2, "percentage", '}');
        a2.append('}');
        application.a.append('}');
    }

    public DiscountCodeBundleCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Every consumed object must be a drm.b_2.a_2, or the cast throws ClassCastException; c is
     * then called on it.
     */
    @Override
    public void accept(Object o) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) o).c();
    }
}
