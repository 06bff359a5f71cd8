/*
 * Acts as a shared, kind-tagged object behind several callback interfaces. It writes GraphQL
 * selections for a checkout's order and for store localization, and it starts an asynchronous
 * settings load when a feature check passes. It also rebuilds a MediaTrackGroup from a Bundle of
 * formats and passes consumed events on by calling a. Each query writer appends straight into the
 * StringBuilder of the object it receives and closes the braces it appends before returning.
 */
package app.graphql;

import android.os.Bundle;

import app.checkout.OrderFields;
import app.events.EventTracker;
import app.events.SettingsLoadedCallback;
import graphql.QueryField;
import app.safety.CrashGuard;
import app.tracks.MediaTrackGroup;
import app.ui.click.FeatureCheck;
import app.ui.click.SettingsManager;
import app.util.BundleLists;
import app.util.EventConsumer;

import java.util.ArrayList;
import java.util.List;

public final class LocalizationQuery implements FeatureCheck.Callback, EventConsumer, com.google.android.exoplayer2.f_2.a_2,
        com.shopify.buy3.b_2.f8_2, com.shopify.buy3.b_2.b2_2 {
    public static final LocalizationQuery ORDER_CREATOR = new LocalizationQuery(0);
    public static final LocalizationQuery LOCALIZATION_CREATOR = new LocalizationQuery(2);
    public static final LocalizationQuery COUNTRY_CREATOR = new LocalizationQuery(5);
    public static final LocalizationQuery CURRENCY_CREATOR = new LocalizationQuery(11);
    /**
     * Number given at construction that tells the shared instances apart (0, 2, 5 and 11).
     */
    public final int kind;

    /**
     * Adds an order selection holding orderNumber and name; the brace pair appended here wraps
     * those two fields.
     */
    @Override
    public void a(com.shopify.buy3.b_2.a2_2 checkout) {
        final int orderMarker = OrderFields.marker;
        checkout.b("order");
        checkout.a.append('{');
        QueryField<com.shopify.buy3.b_2.u6_2> orderFields = new com.shopify.buy3.b_2.u6_2(checkout.a);
        orderFields.addField("orderNumber");
        orderFields.addField("name");
        checkout.a.append('}');
    }

    @Override
    public void onCallback(boolean enabled) {
        Sdk number = Sdk.INSTANCE;
        // Nothing happens when the check fails or when CrashGuard has disabled EventTracker code.
        if (enabled && !CrashGuard.isDisabled(EventTracker.class)) {
            try {
                SettingsManager fc = SettingsManager.INSTANCE;
                SettingsLoadedCallback callback = new SettingsLoadedCallback();
                // The callback is added to SettingsManager.callbacks before loadAsync is started;
                // any throwable from either step goes to CrashGuard.
                SettingsManager.callbacks.add(callback);
                SettingsManager.loadAsync();
            } catch (Throwable th) {
                CrashGuard.handle(th, EventTracker.class);
            }
        }
    }

    @Override
    public com.google.android.exoplayer2.f_2 e(Bundle bundle) {
        com.google.android.exoplayer2.f_2.a_2<MediaTrackGroup> groupCreator = MediaTrackGroup.CREATOR;
        com.google.android.exoplayer2.f_2.a_2 formatCreator = com.google.android.exoplayer2.l_2.N;
        // Reads the format Bundles under key "0" (Integer.toString(0, 36)) and converts each with
        // formatCreator, the l_2.N creator.
        ArrayList parcelableArrayList = bundle.getParcelableArrayList(Integer.toString(0, 36));
        com.google.common.collect.a_2<Object> emptyList = com.google.common.collect.r_2.h;
        List list = BundleLists.fromBundleList(formatCreator, parcelableArrayList, com.google.common.collect.j0_2.k);
        // Formats keep their list order in the array given to MediaTrackGroup.
        return new MediaTrackGroup((com.google.android.exoplayer2.l_2[]) list.toArray(new com.google.android.exoplayer2.l_2[0]));
    }

    /**
     * Writes a localization selection with two comma-separated parts, availableCountries and the
     * selected country. Each part asks for name, isoCode, currency (name, isoCode, symbol) and
     * unitSystem.
     */
    @Override
    public void i(com.shopify.buy3.b_2.e8_2 root) {
        root.b("localization");
        root.a.append('{');
        StringBuilder a = root.a;
        a.append("availableCountries");
        a.append('{');
        QueryField<com.shopify.buy3.b_2.q2_2> countryFields = new com.shopify.buy3.b_2.q2_2(a);
        countryFields.addField("name");
        countryFields.addField("isoCode");
        countryFields.addField("currency");
        // Opens the currency sub-selection; it is closed before unitSystem so that field belongs
        // to the country, not the currency.
        a.append('{');
        androidx.constraintlayout.core.state.q_2.a(a, "name", ',', "isoCode", ',');
        a.append("symbol");
        a.append('}');
        countryFields.addField("unitSystem");
        // Closes availableCountries; the comma then separates it from country.
        a.append('}');
        a.append(',');
        a.append("country");
        a.append('{');
        QueryField<com.shopify.buy3.b_2.q2_2> selectedCountryFields = new com.shopify.buy3.b_2.q2_2(a);
        selectedCountryFields.addField("name");
        selectedCountryFields.addField("isoCode");
        selectedCountryFields.addField("currency");
        a.append('{');
        androidx.constraintlayout.core.state.q_2.a(a, "name", ',', "isoCode", ',');
        // StringBuilder.append returns the same builder, so closing is a itself; the '}' here
        // closes currency and the later one on closing closes country.
        StringBuilder closing = a.append("symbol").append('}');
        selectedCountryFields.addField("unitSystem");
        closing.append('}');
        // Closes the localization selection opened right after root.b.
        root.a.append('}');
    }

    public LocalizationQuery(int kind) {
        this.kind = kind;
    }

    /**
     * Every consumed object must be a drm.b_2.a_2; a is called on it.
     */
    @Override
    public void accept(Object o) {
        ((com.google.android.exoplayer2.drm.b_2.a_2) o).a();
    }
}
