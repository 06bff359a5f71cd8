/*
 * Captures the full ArrayList<model.Item> type so Gson can build typed list elements.
 */
package app.shopify.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class ItemListTypeToken
        extends TypeToken<ArrayList<model.Item>> {}
