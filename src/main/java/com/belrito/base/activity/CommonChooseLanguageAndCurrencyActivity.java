/*
 * Builds a column of tappable text rows when the screen is created: one per configured language,
 * one for the selected store in a multi-store app, then either one per currency group of the
 * store's own multi-currency or a single row for the app's current currency. Each language or
 * currency row calls a choose method, which records the pick, returns it as a RESULT_OK extra and
 * finishes. The store row opens the store list instead of returning a result.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.belrito.BelritoApplication;
import com.belrito.base.R;
import com.belrito.base.util.BelritoUtils;
import com.belrito.base.view.BelritoTextView;

import java.util.ArrayList;

/**
 * Language, currency and store choice; returns "languageCode", "currencyCode" (Shopify's currencies),
 * "shopneyMCSelectedCurrencyCode" (the store's own multi-currency, its currency groups) or "multiStoreSelectedStore".
 */
public class CommonChooseLanguageAndCurrencyActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_choose_language_and_currency);
        findViewById(R.id.backBtn).setOnClickListener(v -> onBackPressed());
        LinearLayout options = findViewById(R.id.optionsLayout);
        java.util.ArrayList<models.LanguageOption> languages = models.StoreConfig.getLanguages();
        // The language list may be null, and then no language rows are added.
        if (languages != null) {
            for (final models.LanguageOption language : languages) {
                options.addView(optionRow(language.getName(), v -> chooseLanguage(language.getCode())));
            }
        }
        if (BelritoUtils.isMultiStore()) {
            // The row's text is the stored store name, or empty if no store has been chosen yet.
            options.addView(optionRow(BelritoApplication.instance.prefs.getString("multiStoreSelectedStore", ""),
                    v -> startActivity(new Intent(this, CommonMultiStoreListActivity.class))));
        }
        // The two currency modes are exclusive: with the store's multi-currency each group gets a
        // row, otherwise only the current currency is offered.
        if (models.StoreConfig.isShopneyMultiCurrency()) {
            for (final model.CurrencyGroup group : app.model.AppSettings.getCurrencyGroups()) {
                options.addView(optionRow(group.getCurrencyCode(), v -> chooseShopneyCurrency(group.getCurrencyCode())));
            }
        } else {
            // The code is read once here, so the row keeps this code even if the current currency
            // changes while the screen is open.
            final String currency = BelritoApplication.instance.getCurrentCurrency().code;
            options.addView(optionRow(currency, v -> chooseCurrency(currency)));
        }
    }

    private View optionRow(String text, View.OnClickListener listener) {
        BelritoTextView row = new BelritoTextView(this);
        // 16 dp converted to pixels, used as the padding on all four sides.
        int pad = BelritoUtils.dpToPx(this, 16);
        row.setPadding(pad, pad, pad, pad);
        row.setText(text);
        row.setOnClickListener(listener);
        return row;
    }

    public void chooseLanguage(String languageCode) {
        BelritoApplication.instance.prefs.edit().putString("languageCode", languageCode).apply();
        setResult(RESULT_OK, new Intent().putExtra("languageCode", languageCode));
        finish();
    }

    public void chooseCurrency(String currencyCode) {
        BelritoApplication.instance.prefs.edit().putString("currencyCode", currencyCode).apply();
        setResult(RESULT_OK, new Intent().putExtra("currencyCode", currencyCode));
        finish();
    }

    /** A currency of the store's own multi-currency: kept as the buyer's choice; home fetches its rate. */
    public void chooseShopneyCurrency(String currencyCode) {
        // Unlike the other choices, this one is kept in AppSettings rather than prefs, and the
        // shopneyMCChanged flag is set in the application's preferences, not prefs.
        app.model.AppSettings.setSelectedCurrencyCode(currencyCode);
        BelritoApplication.instance.preferences.edit().putBoolean("shopneyMCChanged", true).apply();
        setResult(RESULT_OK, new Intent().putExtra("shopneyMCSelectedCurrencyCode", currencyCode));
        finish();
    }

    public void chooseStore(String store) {
        BelritoApplication.instance.prefs.edit().putString("multiStoreSelectedStore", store).apply();
        setResult(RESULT_OK, new Intent().putExtra("multiStoreSelectedStore", store));
        finish();
    }
}
