package app.shopify.api;

import java.util.ArrayList;

/**
 * Carries the generic list type for deserialization, which a plain class literal cannot express.
 */
public class ItemListTypeToken
        extends app.reflect.TypeReference<ArrayList<model.Item>> {}
