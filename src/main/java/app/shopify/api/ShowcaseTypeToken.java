/*
 * Carries the full ArrayList<ShowcaseItemDto> type so Gson builds typed showcase items.
 */
package app.shopify.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.model.ShowcaseItemDto;

import java.util.ArrayList;

public class ShowcaseTypeToken
        extends TypeToken<ArrayList<ShowcaseItemDto>> {

    public ShowcaseTypeToken(AppConfigLoader loader) {}
}
