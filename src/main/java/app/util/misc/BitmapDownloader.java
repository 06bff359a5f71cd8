/*
 * Downloads images over a URL connection and sends error and event reports as asynchronous
 * requests. A failed download is logged and yields null. Both report methods build the target URL
 * from the stored secret plus either the app key or the event type. Each hands the body to
 * AsyncRequest with 0 or 1 as the last argument.
 */
package app.util.misc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import helpers.StreamUtils;
import helpers.UrlBuilder;
import reporting.AsyncRequest;
import reporting.LogSink;

public class BitmapDownloader {
    public final LogSink callback;
    public final String appKey;
    public final String secret;
    public final String deviceId;

    public BitmapDownloader(LogSink callback, String appKey, String secret, String deviceId) {
        this.callback = callback;
        this.appKey = appKey;
        this.secret = secret;
        this.deviceId = deviceId;
    }

    public Bitmap downloadBitmap(String url) {


        Bitmap image = null;

        InputStream inputStream = null;
        try {
            URL requestUrl = new URL(url);
            URLConnection rc = requestUrl.openConnection();
            inputStream = rc.getInputStream();
            // decodeStream returns null for data it cannot decode, so callers see null both for
            // network failures and for undecodable content.
            image = BitmapFactory.decodeStream(inputStream);

        } catch (Exception e) {
            Log.d("RB", "Bitmap download failed " + e.getMessage());
        } finally {
            // inputStream is still null here when opening the URL or connection failed.
            StreamUtils.closeQuietly(inputStream);
        }

        return image;
    }

    public void reportError(String error) {
        // The error text is encoded for the form body.
        new AsyncRequest(UrlBuilder.buildUrl(secret, appKey), "e=" + android.net.Uri.encode(error), 0).execute();
    }

    public void reportEvent(String eventJson, String eventType) {
        new AsyncRequest(UrlBuilder.buildUrl(secret, eventType), eventJson, 1).execute();
    }
}
