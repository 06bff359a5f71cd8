/*
 * Copies each outgoing OkHttp request, adds the app and device headers, and passes the copy down
 * the chain. Header values come from three sources: constants, values read from the application
 * and the platform on every call, and strings given once to the constructor and kept in final
 * fields. Lookups that may throw, such as the package name, zone and vdid, fall back to the text
 * "null" so the other headers still go out. The bundle-version and locale reads have no such
 * guard, so a throw there drops the whole request to the reduced header set.
 */
package belrito.action;

import com.belrito.BelritoApplication;
import com.belrito.base.util.CommonUtils;
import com.squareup.okhttp.Interceptor;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Adds the app and device headers to every request; if building them fails,
 * only the basic headers are sent.
 */
public final class AppHeaderInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        Request finalRequest;
        try {
            // newBuilder copies the original request, so the chain's request is never changed.
            // addHeader appends rather than replaces, so a name the request already carries is
            // sent twice.
            Request.Builder requestBuilder =
                    request.newBuilder().addHeader("x-redirect-uri", "storefront.example").addHeader("x-shopney-api-version", "2.2")
                            .addHeader("x-shopney-app-version", "3.0.4");
            String packageName = "null";
            try {
                // The application is read here and for bundle version and locale on each request,
                // not captured once at construction.
                packageName = application.getPackageName();
            } catch (Exception ignored) {
            }
            requestBuilder.addHeader("x-shopney-bundle", packageName).addHeader("x-shopney-bundle-version",
                            application.getBundleVersion())
                    .addHeader("x-shopney-channel", "android").addHeader("x-shopney-locale", application.getLocaleCode());

            // The display name of the device's default zone, in English so that the header value
            // stays ASCII whatever the device's language. The text "null" is sent only if reading
            // it throws.
            String zone = "null";
            try {
                zone = TimeZone.getDefault().getDisplayName(false, TimeZone.LONG, Locale.ENGLISH);
            } catch (Exception ignored) {
            }
            requestBuilder.addHeader("x-shopney-zone", zone);

            String vdid = "null";
            try {
                vdid = CommonUtils.getVdid();
            } catch (Exception ignored) {
            }
            requestBuilder.addHeader("x-shopney-vdid", vdid);

            try {
                requestBuilder.addHeader("x-shopney-shopify-busk-version", "14.0.0");
            } catch (Exception ignored) {
                requestBuilder.addHeader("x-shopney-shopify-busk-version", "null");
            }

            try {
                requestBuilder.addHeader("x-shopney-shopify-api-version", "2022-07");
            } catch (Exception ignored) {
                requestBuilder.addHeader("x-shopney-shopify-api-version", "null");
            }

            // These ten values were fixed at construction and go out verbatim, each under its own
            // header, on every request that builds without error.
            requestBuilder.addHeader("x-shopney-bnd", this.bundleId)
                    .addHeader("x-shopney-dvc", this.deviceId)
                    .addHeader("x-shopney-fp", this.fingerprint)
                    .addHeader("x-shopney-hw", this.hardware)
                    .addHeader("x-shopney-mdl", this.model)
                    .addHeader("x-shopney-mfr", this.manufacturer)
                    .addHeader("x-shopney-pdr", this.product)
                    .addHeader("x-shopney-brd", this.brand)
                    .addHeader("x-shopney-hst", this.host)
                    .addHeader("x-shopney-sysprop", this.systemProperties);
            finalRequest = requestBuilder.build();
        } catch (Exception e) {
            // The fallback starts again from chain.request() and drops the partly filled builder,
            // so none of the headers added before the failure survive. Only the redirect,
            // API-version and channel headers are sent.
            finalRequest = chain.request().newBuilder()
                    .addHeader("x-redirect-uri", "storefront.example")
                    .addHeader("x-shopney-api-version", "2.2")
                    .addHeader("x-shopney-channel", "android").build();
            e.printStackTrace();
        }
        // Exactly one request is forwarded whichever branch ran. Exceptions thrown by proceed
        // itself are not caught here and reach the caller.
        return chain.proceed(finalRequest);
    }

    /**
     * Stores each argument as given, with no checks. The values are only used later, when
     * intercept builds headers.
     */
    public AppHeaderInterceptor(
            BelritoApplication application, 
            String bundleId, 
            String deviceId, 
            String fingerprint,
            String hardware, 
            String model, 
            String manufacturer, 
            String product, 
            String brand, 
            String host,
            String systemProperties) {
                this.application = application;
                this.bundleId = bundleId;
                this.deviceId = deviceId;
                this.fingerprint = fingerprint;
                this.hardware = hardware;
                this.model = model;
                this.manufacturer = manufacturer;
                this.product = product;
                this.brand = brand;
                this.host = host;
                this.systemProperties = systemProperties;
    }

    /**
     * Kept whole rather than as copied values, so its package name, bundle version and locale are
     * fetched anew for every request.
     */
    public final BelritoApplication application;

    public final String bundleId;

    public final String deviceId;

    public final String fingerprint;

    public final String hardware;

    public final String model;

    public final String manufacturer;

    public final String product;

    public final String brand;

    public final String host;

    public final String systemProperties;
}
