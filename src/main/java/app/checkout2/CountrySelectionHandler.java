/*
 * Fills the shipping form of a CommonShippingFragment from two sources: the country picker and a
 * successful Places place-details fetch. onCountrySelected copies the picked country into the
 * fragment's CountryInfo, its countryCode and countryName fields, the static
 * SelectedCountry.countryCode and the country text. onSuccess walks the place's address components
 * twice. The first pass accepts a country only if it appears in the application's shipsToCountries
 * string. The CountryInfo it builds then decides, in the second pass, whether the top
 * administrative area fills the province field or can stand in for the city. Each successful fetch
 * ends by replacing the shared Places session token.
 */
package app.checkout2;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.libraries.places.api.model.AddressComponent;
import com.google.android.libraries.places.api.model.AutocompleteSessionToken;
import com.google.android.libraries.places.api.net.FetchPlaceResponse;
import com.hbb20.CountryCodePicker;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;

import java.util.Iterator;
import java.util.Objects;

import app.model.CountryInfo;
import app.model.SelectedCountry;

public final class CountrySelectionHandler implements CountryCodePicker.OnCountryChangeListener, OnSuccessListener {
    public final CommonShippingFragment fragment;

    @Override
    public void onCountrySelected() {
        CommonShippingFragment shippingFragment = this.fragment;
        int requestCode = CommonShippingFragment.REQUEST_CODE;
        shippingFragment.setCountry(new CountryInfo(shippingFragment.getContext(), shippingFragment.countryCodePicker.getSelectedCountryNameCode().replace("İ", "I")));
        SelectedCountry.countryCode = shippingFragment.countryCode = shippingFragment.countryCodePicker.getSelectedCountryNameCode();
        String selectedCountryName = shippingFragment.countryCodePicker.getSelectedCountryName();
        shippingFragment.countryName = selectedCountryName;
        shippingFragment.countryText.setText(selectedCountryName);
    }

    @Override
    public void onSuccess(Object o) {
        CommonShippingFragment fragment = this.fragment;
        FetchPlaceResponse fetchPlaceResponse = (FetchPlaceResponse) o;
        int requestCode = CommonShippingFragment.REQUEST_CODE;
        Objects.requireNonNull(fragment);
        CountryInfo info = null;
        // A component counts only if it is typed country, has a non-empty short name, and that
        // short name occurs in shipsToCountries, the comma-joined string that ShippingRatesHandler
        // stores. The test is a plain substring match: with "US,CA,GB", short name "CA" passes and
        // "FR" does not, leaving info null. If several components qualify, the last one sets the
        // country.
        if (fetchPlaceResponse.getPlace().getAddressComponents() != null) {
            Iterator<AddressComponent> it = fetchPlaceResponse.getPlace().getAddressComponents().asList().iterator();
            while (it.hasNext()) {
                AddressComponent component = it.next();
                if (component.getTypes().contains("country") && !TextUtils.isEmpty(component.getShortName())
                        && !TextUtils.isEmpty(BelritoApplication.instance.shipsToCountries)
                        && BelritoApplication.instance.shipsToCountries.contains(component.getShortName())) {
                    fragment.countryText.setText(component.getName());
                    info = new CountryInfo(fragment.getContext(), component.getShortName());
                    fragment.setCountry(info);
                }
            }
        }
        if (fetchPlaceResponse.getPlace().getAddressComponents() != null) {
            Iterator<AddressComponent> it = fetchPlaceResponse.getPlace().getAddressComponents().asList().iterator();
            // cityFromLocality keeps a later top admin area from overwriting a locality already
            // written. If the admin area comes first, the locality overwrites it, so either order
            // ends on the locality when the place has one.
            boolean cityFromLocality = false;
            while (it.hasNext()) {
                AddressComponent component = it.next();
                // Without provinces the city comes from locality, or from the top admin area when
                // the place has no locality.
                if (info == null || !info.hasProvinces) {
                    if (component.getTypes().contains("locality")) {
                        fragment.cityText.setText(component.getName());
                        cityFromLocality = true;
                    } else if (component.getTypes().contains("administrative_area_level_1") && !cityFromLocality) {
                        fragment.cityText.setText(component.getName());
                    }
                } else {
                    if (component.getTypes().contains("locality")) {
                        fragment.cityText.setText(component.getName());
                    }
                    if (component.getTypes().contains("administrative_area_level_1")) {
                        fragment.provinceText.setText(component.getName());
                    }
                }
                // The postal code is written in both branches, whatever info turned out to be.
                if (component.getTypes().contains("postal_code")) {
                    fragment.zipCodeText.setText(component.getName());
                }
            }
        }

        // A new token replaces the shared one after every successful fetch, so later autocomplete
        // requests start a new session.
        BelritoApplication.instance.placesSessionToken = AutocompleteSessionToken.newInstance();
    }

    public CountrySelectionHandler(CommonShippingFragment fragment, int kind) {
        this.fragment = fragment;
    }
}
