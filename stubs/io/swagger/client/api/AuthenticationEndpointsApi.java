package io.swagger.client.api;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiClient;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

/** Stand-in for the generated swagger endpoint group: store authentication and customer login. */
public class AuthenticationEndpointsApi {
    public ApiClient apiClient;

    public AuthenticationEndpointsApi(ApiClient apiClient) {
        this.apiClient = apiClient;
    }

    /** POST /login/mobile: a customer login through the backend. */
    public void a(ShopneyMobileLoginDto body, ApiCallback<ShopneyMobileLoginSuccessDto> callback) throws ApiException {
        apiClient.call("POST", "/login/mobile", null, body, ShopneyMobileLoginSuccessDto.class, callback);
    }

    /** POST /authenticate: the store's token for the later calls. */
    public void b(AuthenticateDto body, ApiCallback<AuthenticateResponseDto> callback) throws ApiException {
        apiClient.call("POST", "/authenticate", null, body, AuthenticateResponseDto.class, callback);
    }
}
