package app.shopify.api;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

/**
 * Captures the showcase list type for Gson; the loader argument is unused.
 */
public class ShowcaseTypeToken
        extends app.reflect.TypeReference<ArrayList<ShowcaseItemDto>> {

    public ShowcaseTypeToken(AppConfigLoader loader) {}
}
