/*
 * Listener used while app configuration loads. It picks the starting currency and then either
 * hands off to a currency update or opens the home screen. When a dialog returns OK, the currency
 * is not locked, multi-currency is enabled and the shopneyMCChanged preference is false, it looks
 * up the country code from CommonUtils. The lookup checks the country-specific defaults, stored as
 * JSON in the integration settings, first and the configured currency groups second. A match is
 * saved as the selected currency and a CurrencyUpdateTask is posted, while no match removes the
 * stored selection and launches home. onLoaded clears the needProducts marker on success, or
 * otherwise passes a new exception to the host's callback.
 */
package app.shopify.api;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.belrito.BelritoApplication;
import com.belrito.base.util.CommonUtils;

import app.checkout.DialogResultListener;
import app.checkout.LoadListener;
import app.checkout.LoaderCallback;
import currency.CurrencyUpdateTask;
import app.model.AppSettings;
import model.CountryDefault;
import model.CountryDefaultsTypeToken;
import model.CurrencyGroup;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

public final class CurrencySetupCallback implements DialogResultListener, LoadListener {
    public final AppConfigLoader host;

    public CurrencySetupCallback(AppConfigLoader host, int kind) {
        this.host = host;
    }

    @Override
    public void onResult(Object result) {
        // Any result other than the string OK does nothing, so no navigation happens from this
        // listener in that case.
        if (result.equals("OK")) {
            if (!CommonUtils.isCurrencyLocked() && AppSettings.isMultiCurrencyEnabled()) {
                if (!BelritoApplication.instance.preferences.getBoolean("shopneyMCChanged", false)) {
                    // The default code is upper-cased and later handed to CurrencyUpdateTask; it
                    // is not saved as the selection.
                    String currencyCode = AppSettings.getDefaultCurrencyCode().toUpperCase(new Locale("en"));
                    String country = CommonUtils.getCountryCode(BelritoApplication.instance);
                    String matchedCurrency = "";

                    if (!TextUtils.isEmpty(country)) {
                        Locale lower = new Locale("en");
                        Type listType = new CountryDefaultsTypeToken().getType();
                        String defJson = AppSettings.getIntegrationValue("shopneymc", "country_specific_defaults");
                        // Gson returns null for a null or empty JSON string, and the null check
                        // below covers that case.
                        ArrayList list = (ArrayList) new Gson().fromJson(defJson, listType);

                        // currency configured for the country, first match wins
                        String defaultCurrency = "";
                        if (list != null && list.size() > 0) {
                            Iterator it = list.iterator();
                            while (it.hasNext()) {
                                CountryDefault item = (CountryDefault) it.next();
                                // The comparison lower-cases both sides with an English locale, so
                                // a country code us matches a default entry whose code is US.
                                if (country.toLowerCase(lower).equals(item.getCountryCode().toLowerCase(lower))) {
                                    defaultCurrency = item.getCurrencyCode();
                                    break;
                                }
                            }
                        }

                        if (TextUtils.isEmpty(defaultCurrency)) {
                            ArrayList<CurrencyGroup> groupsList = AppSettings.getCurrencyGroups();
                            Locale lower2 = new Locale("en");

                            // The break only leaves the inner country loop. If a country appears
                            // in several groups, the last matching group therefore wins, unlike
                            // the first-match rule used for the defaults.
                            for (CurrencyGroup group : groupsList) {
                                if (group.getCountries() != null && group.getCountries().size() > 0) {
                                    for (CurrencyGroup.Country country2 : group.getCountries()) {
                                        if (country.toLowerCase(lower2).equals(country2.getCode().toLowerCase(lower2))) {
                                            matchedCurrency = group.getCurrencyCode();
                                            break;
                                        }
                                    }
                                }
                            }
                        } else {
                            matchedCurrency = defaultCurrency;
                        }
                    }

                    // An empty or unset country leaves matchedCurrency empty, so execution falls
                    // through to the reset-and-launch-home path.
                    if (!TextUtils.isEmpty(matchedCurrency)) {
                        AppSettings.setSelectedCurrencyCode(matchedCurrency);
                        AppConfigLoader.postTask(new CurrencyUpdateTask(host, currencyCode));
                    } else {
                        // commit() writes the removal synchronously, so no earlier selection
                        // remains when launchHome runs.
                        BelritoApplication.instance.preferences.edit().remove("shopneyMCSelectedCurrencyCode").commit();
                        host.launchHome();
                    }
                } else {
                    host.launchHome();
                }
            } else {
                host.launchHome();
            }
        }
    }

    @Override
    public void onLoaded(boolean success) {
        if (success) {
            if (host.pendingTasks.contains("needProducts")) {
                host.pendingTasks.remove("needProducts");
            }
            host.finishShowcaseLoad();
        } else {
            // A new Exception without a message stands for the failure, and nothing is reported
            // when the host has no callback.
            Exception exception = new Exception();
            LoaderCallback cb = host.callback;
            if (cb != null) {
                com.facebook.login.c_2.a(host, cb, host, exception, 0);
            }
        }
    }
}
