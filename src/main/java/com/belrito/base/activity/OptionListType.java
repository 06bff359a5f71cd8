package com.belrito.base.activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The Gson type of the design tool's option list (field b).
 */
public class OptionListType {

    public final java.lang.reflect.Type b;

    public OptionListType(CustomizeProductDetailActivity.OptionsCallback callback) {
        // Each option is a JSON object read into a String-to-Object map, so every key the page
        // sends is kept.
        b = new com.google.gson.reflect.TypeToken<ArrayList<HashMap<String, Object>>>() {
        }.getType();
    }
}
