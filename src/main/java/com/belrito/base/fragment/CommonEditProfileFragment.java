/*
 * Builds the profile edit form. The first and last name are prefilled from the application's
 * stored preferences, and the phone field sits beside a country code picker whose code, with a
 * plus, is shown in countryCodeText. Country changes reach a CallbackDispatcher built with this
 * page. The save button and the country row share EditProfileClickListener, told apart by kinds 0
 * and 1. refreshPhoneField rewrites the typed number through formatPhoneNumber.
 */
package com.belrito.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrito.BelritoApplication;
import com.belrito.base.R;

import com.hbb20.CountryCodePicker;

/**
 * Editing the customer\x27s name and phone (with its country code).
 */
public class CommonEditProfileFragment extends BaseFragment {

    public static int screenId;
    public EditText firstNameEditText, lastNameEditText, phoneEditText, phoneInput;
    public TextView firstNameTitle, lastNameTitle, countryCodeText;
    public View firstNameDivider, lastNameDivider, focusHolder;
    public ImageView flagImageView;
    public CountryCodePicker countryCodePicker;
    public CountryPicker countryPicker;
    /**
     * Both start empty; onCreateView sets them to the picker's selected code with a plus, and
     * refreshPhoneField copies countryCode into phoneCountryCode.
     */
    public String countryCode = "", phoneCountryCode = "";

    /** The country code picker of the phone field; show() opens its country list. */
    public static class CountryPicker extends CountryCodePicker {
        public CountryPicker(Context context) {
            super(context);
        }

        public CountryPicker(Context context, android.util.AttributeSet attrs) {
            super(context, attrs);
        }

        /**
         * Opens the picker's country list for the given name code.
         */
        public void show(String countryNameCode) {
            launchCountrySelectionDialog(countryNameCode);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_edit_profile, container, false);
        firstNameEditText = view.findViewById(R.id.firstNameEt);
        lastNameEditText = view.findViewById(R.id.lastNameEt);
        phoneEditText = view.findViewById(R.id.phoneEt);
        // Both names refer to the same EditText, so code that uses either one sees the same text.
        phoneInput = phoneEditText;
        firstNameTitle = view.findViewById(R.id.firstNameTv);
        lastNameTitle = view.findViewById(R.id.lastNameTv);
        countryCodeText = view.findViewById(R.id.countryCodeTv);
        firstNameDivider = view.findViewById(R.id.firstNameLine);
        lastNameDivider = view.findViewById(R.id.lastNameLine);
        focusHolder = view.findViewById(R.id.focusHolder);
        flagImageView = view.findViewById(R.id.flagIv);
        countryPicker = view.findViewById(R.id.countryPicker);
        // The layout must hold a CountryPicker under this id; the one object is kept under both
        // field types.
        countryCodePicker = countryPicker;
        app.callback.CallbackDispatcher countryChange = new app.callback.CallbackDispatcher(this);
        // The lambda ignores which country was chosen and only calls d() on the dispatcher, which
        // holds this page.
        countryCodePicker.setOnCountryChangeListener(() -> countryChange.d());
        countryCode = countryCodePicker.getSelectedCountryCodeWithPlus();
        phoneCountryCode = countryCode;
        countryCodeText.setText(countryCode);
        // A missing key gives an empty field, not null.
        firstNameEditText.setText(BelritoApplication.instance.prefs.getString("firstName", ""));
        lastNameEditText.setText(BelritoApplication.instance.prefs.getString("lastName", ""));
        // Kind 0 is the save button and kind 1 the country row; the shared listener acts on that
        // kind.
        view.findViewById(R.id.saveBtn).setOnClickListener(new app.checkout2.EditProfileClickListener(this, 0));
        view.findViewById(R.id.countryLayout).setOnClickListener(new app.checkout2.EditProfileClickListener(this, 1));
        return view;
    }

    /** After a country change: the phone number keeps its digits under the new code. */
    public void refreshPhoneField() {
        phoneCountryCode = countryCode;
        phoneEditText.setText(formatPhoneNumber(String.valueOf(phoneEditText.getText())));
    }

    /** The digits of a phone number, without spaces, dashes or a leading 0. */
    public String formatPhoneNumber(String phone) {
        // Every non-digit is dropped, and only one leading zero is removed: "0532 123-45" becomes
        // "05321234545", then "5321234545"; "00 90" keeps one zero as "090"; null gives "".
        String digits = phone == null ? "" : phone.replaceAll("[^0-9]", "");
        return digits.startsWith("0") ? digits.substring(1) : digits;
    }

    /** An example number format for a country, as the input hint. */
    public String getPhoneHint(String countryNameCode) {
        // Returns the same fixed pattern whatever country code is passed.
        return "5XX XXX XX XX";
    }
}
