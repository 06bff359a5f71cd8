package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.CurrencyRateDto;
import io.swagger.client.model.CurrencyRateResponseDto;

/** Stand-in for the generated swagger endpoint group: location (currency rates). */
public class LocationEndpointsApi {
    public ApiClient apiClient;

    public LocationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /api/location/currency/rate: the rate between two currencies. */
    public void a(CurrencyRateDto body, ApiCallback<CurrencyRateResponseDto> callback) throws ApiException {
        apiClient.call("POST", "/api/location/currency/rate", null, body, CurrencyRateResponseDto.class, callback);
    }
}
