/*
 * Acts as a shared, kind-tagged object behind several callback interfaces: it rebuilds an
 * AdPlaybackState from a Bundle, turns the ad playback feature flag on, releases DRM resources,
 * and writes GraphQL selection text for discount applications. Rebuilding runs in two stages.
 * First, e reads the ad group list and hands each group Bundle to the creator held in
 * AdPlaybackState.a_2.n, cast to AdStateBundleCreator. It then assembles the state from those
 * groups and three scalar values. The discount writer only appends to the StringBuilder owned by
 * its argument, so the order of its appends is the order of the query text.
 */
package app.graphql;

import android.os.Bundle;

import app.drm.DrmResources;
import app.ui.click.FeatureCheck;

import com.google.android.exoplayer2.source.ads.AdPlaybackState;

import java.util.ArrayList;

public final class AdPlaybackBundleCreator implements FeatureCheck.Callback, com.google.android.exoplayer2.drm.c_2.b_2,
        com.google.android.exoplayer2.f_2.a_2 {
    public static final AdPlaybackBundleCreator DEFAULT_CREATOR = new AdPlaybackBundleCreator(0);
    public static final AdPlaybackBundleCreator TITLE_CREATOR = new AdPlaybackBundleCreator(1);
    public static final AdPlaybackBundleCreator TARGET_CREATOR = new AdPlaybackBundleCreator(2);
    public static final AdPlaybackBundleCreator ALLOCATION_CREATOR = new AdPlaybackBundleCreator(9);
    /**
     * Number given at construction that tells the shared instances apart (0, 1, 2 and 9 above).
     */
    public final int kind;

    @Override
    public void release() {
        DrmResources.release();
    }

    /**
     * Appends two typed blocks to application.a, DiscountCodeApplication first and then
     * AutomaticDiscountApplication. Each block lists its targeting fields and a value selection
     * covering both PricingPercentageValue (percentage) and MoneyV2 (currencyCode, amount); the
     * automatic block lists the money variant first. Every brace appended here closes one opened
     * earlier in the same block, so dropping or reordering a line unbalances the text.
     */
    public void writeDiscountApplications(com.shopify.buy3.b_2.b4_2 application) {
        application.c("DiscountCodeApplication");
        StringBuilder a = application.a;
        androidx.constraintlayout.core.state.q_2.a(a, "applicable", ',', "targetType", ',');
        androidx.constraintlayout.core.state.q_2.a(a, "targetSelection", ',', "allocationMethod", ',');
        a.append("value");
        a.append('{');
        com.shopify.buy3.b_2.i7_2 field = new com.shopify.buy3.b_2.i7_2(a);
        field.c("PricingPercentageValue");
        androidx.constraintlayout.core.state.o_2.a(a, "percentage", '}', field, "MoneyV2");
        androidx.constraintlayout.core.state.q_2.a(a, "currencyCode", ',', "amount", '}');
        a.append('}');
        // Closes the DiscountCodeApplication block before the second block starts on the same
        // builder.
        application.a.append('}');
        application.c("AutomaticDiscountApplication");
        StringBuilder a3 = application.a;
        androidx.constraintlayout.core.state.q_2.a(a3, "title", ',', "targetType", ',');
        androidx.constraintlayout.core.state.q_2.a(a3, "targetSelection", ',', "allocationMethod", ',');
        a3.append("value");
        a3.append('{');
        com.shopify.buy3.b_2.i7_2 field1 = new com.shopify.buy3.b_2.i7_2(a3);
        field1.c("MoneyV2");
        androidx.constraintlayout.core.state.q_2.a(a3, "amount", ',', "currencyCode", '}');
        androidx.constraintlayout.core.state.l_2.a(field1, "PricingPercentageValue", a3, "percentage", '}');
        a3.append('}');
        application.a.append('}');
    }

    @Override
    public void onCallback(boolean enabled) {
        Sdk fc = Sdk.INSTANCE;
        // Only a true result sets the flag; false leaves an earlier true in place, so the flag is
        // never turned back off here.
        if (enabled) {
            Sdk.adPlaybackFeatureEnabled = true;
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        // A missing list yields an empty group array rather than null.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(AdPlaybackState.b(1));
        int i = 0;
        AdPlaybackState.a_2[] array;
        if (parcelableArrayList == null) {
            array = new AdPlaybackState.a_2[0];
        } else {
            array = new AdPlaybackState.a_2[parcelableArrayList.size()];
            for (; i < parcelableArrayList.size(); ++i) {
                com.google.android.exoplayer2.f_2.a_2<AdPlaybackState.a_2> groupCreator = AdPlaybackState.a_2.n;
                Bundle groupBundle = (Bundle) parcelableArrayList.get(i);
                // Each element is itself a Bundle, rebuilt through that creator's e; the cast back
                // to AdPlaybackState.a_2 holds only when e takes its kind-1 branch.
                array[i] = (AdPlaybackState.a_2) ((AdStateBundleCreator) groupCreator).e(groupBundle);
            }
        }
        // Absent keys fall back to 0 for the resume position, the fixed default below for the
        // duration, and 0 (Bundle.getInt's default) for removedGroups.
        long resumePosition = bundle.getLong(AdPlaybackState.b(2), 0L);
        long duration = bundle.getLong(AdPlaybackState.b(3), -9223372036854775807L);
        int removedGroups = bundle.getInt(AdPlaybackState.b(4));
        return new AdPlaybackState(null, array, resumePosition, duration, removedGroups);
    }

    public AdPlaybackBundleCreator(int kind) {
        this.kind = kind;
    }
}
