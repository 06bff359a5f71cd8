/*
 * Shows the currency screen; choose stores the given code in prefs under currencyCode, returns it
 * as the RESULT_OK extra of the same name and closes. Back-button clicks go to a ViewClickHandler
 * built on this activity.
 */
package com.belrito.base.activity;

import android.content.Intent;
import android.os.Bundle;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

/**
 * Currency choice; the chosen code is returned as "currencyCode".
 */
public class CommonChooseCurrencyActivity extends BelritoBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_choose_currency);
        findViewById(R.id.backBtn).setOnClickListener(new app.ui.click.ViewClickHandler(this));
    }

    public void choose(String currencyCode) {
        // The prefs write comes before setResult and finish, so the code is already stored when
        // the caller's result arrives.
        BelritoApplication.instance.prefs.edit().putString("currencyCode", currencyCode).apply();
        setResult(RESULT_OK, new Intent().putExtra("currencyCode", currencyCode));
        finish();
    }
}
