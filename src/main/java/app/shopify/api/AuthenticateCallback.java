/*
 * Receives the outcome of the backend authenticate call. On failure it passes the stored request,
 * the exception, the "AppBackend" label, the "/authenticate" path and the push token to
 * ErrorLogger. On success the response's b() value is written both to the application's authToken
 * field and to the AUTH_TOKEN preference. The progress hooks do nothing.
 */
package app.shopify.api;

import app.prefs.PreferenceKey;

import com.belrito.BelritoApplication;
import com.belrito.base.service.FirebaseMessageService;
import com.belrito.base.util.BelritoUtils;

import io.swagger.client.ApiCallback;
import io.swagger.client.ApiException;
import io.swagger.client.model.AuthenticateDto;
import io.swagger.client.model.AuthenticateResponseDto;

import java.util.Map;

public class AuthenticateCallback implements ApiCallback {
    public final AuthenticateDto authRequest;
    public final String pushToken;

    /**
     * The FirebaseMessageService argument is accepted but not kept; only the request and the push
     * token are stored, for error reporting.
     */
    public AuthenticateCallback(FirebaseMessageService firebaseMessageService, AuthenticateDto authenticateDto, String pushToken) {
        this.authRequest = authenticateDto;
        this.pushToken = pushToken;
    }

    @Override
    public void onFailure(ApiException apiException, int statusCode, Map map) {
        ErrorLogger.reportRequestError(this.authRequest, apiException, "AppBackend", "/authenticate", this.pushToken);
    }

    @Override
    public void onSuccess(Object obj, int statusCode, Map map) {
        AuthenticateResponseDto authenticateResponseDto = (AuthenticateResponseDto) obj;
        BelritoApplication.instance.authToken = authenticateResponseDto.b();
        BelritoUtils.savePreference(authenticateResponseDto.b(), PreferenceKey.AUTH_TOKEN);
    }

    @Override
    public void onUploadProgress(long current, long total, boolean done) {
    }

    @Override
    public void onDownloadProgress(long current, long total, boolean done) {
    }
}
