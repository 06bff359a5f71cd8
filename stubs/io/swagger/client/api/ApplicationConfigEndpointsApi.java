package io.swagger.client.api;

import com.google.gson.reflect.TypeToken;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.MultiStoreDto;

import java.util.List;

/** Stand-in for the generated swagger endpoint group: app configuration (initial data, stores). */
public class ApplicationConfigEndpointsApi {
    public ApiClient apiClient;

    public ApplicationConfigEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** GET /api/config/stores: the stores of a multi-store account. */
    public void a(ApiCallback<List<MultiStoreDto>> callback) throws ApiException {
        apiClient.call("GET", "/api/config/stores", null, null, new TypeToken<List<MultiStoreDto>>() {}.getType(), callback);
    }

    /** GET /api/config/initial-data: app, shop and theme config, menus and categories in a language. */
    public void b(String lang, ApiCallback<InitialDataConfigDto> callback) throws ApiException {
        apiClient.call("GET", "/api/config/initial-data", ApiClient.query("lang", lang), null, InitialDataConfigDto.class, callback);
    }
}
