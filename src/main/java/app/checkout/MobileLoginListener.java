package app.checkout;

import io.swagger.client.ApiException;
import io.swagger.client.model.ShopneyMobileLoginSuccessDto;

/** Receives the mobile login answer: the success (token) or the error, the other null. */
public interface MobileLoginListener {
    /**
     * Only one argument is non-null, so test error before reading response.
     */
    void execute(ShopneyMobileLoginSuccessDto response, ApiException error);
}
