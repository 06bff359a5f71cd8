/*
 * Bridges an ApiCallback for the mobile login request to a MobileLoginListener. Failure logs the
 * request dto, the exception, the endpoint path and the username, then calls execute with a null
 * response and the exception. Success casts the result to ShopneyMobileLoginSuccessDto and calls
 * execute with it and a null exception. Progress callbacks are ignored.
 */
package app.shopify.api;

import app.checkout.MobileLoginListener;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginDto;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

import java.util.Map;

public class LoginApiCallback implements ApiCallback {

    /**
     * dto and username are kept only for the failure log.
     */
    public final ShopneyMobileLoginDto dto;

    public final String username;

    public final MobileLoginListener listener;

    @Override
    public void onFailure(
            ApiException exception,
            int statusCode,
            Map responseHeaders
    ) {
        // Login Failed with error
        ErrorLogger.log(dto, exception, "Shopney", "/login/mobile", username);

        listener.execute(null, exception);
    }

    @Override
    public void onUploadProgress(long bytes, long contentLength, boolean done) {}

    @Override
    public void onSuccess(Object result, int statusCode, Map responseHeaders) {

        ShopneyMobileLoginSuccessDto response = (ShopneyMobileLoginSuccessDto) result;

        listener.execute(response, null);
    }

    @Override
    public void onDownloadProgress(long bytes, long contentLength, boolean done) {}

    public LoginApiCallback(ShopneyMobileLoginDto dto, String username, MobileLoginListener listener) {
        this.dto = dto;
        this.username = username;
        this.listener = listener;
    }
}
