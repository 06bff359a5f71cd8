package io.swagger.client;

import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import org.joda.time.DateTime;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the generated swagger REST client of the app's backend (the replacement server in
 * stubs/backend). The base URL is the system property backend.url (default
 * http://127.0.0.1:8089). JSON goes through Gson, HTTP through okhttp 2; the application adds its
 * header interceptor to httpClient.interceptors(). defaultHeaderMap and b are the same map.
 */
public class ApiClient {
    public final Map<String, String> defaultHeaderMap = new HashMap<>();
    public final Map<String, String> b = defaultHeaderMap;
    public final OkHttpClient httpClient = new OkHttpClient();
    public final Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeConverter()).create();
    public String basePath = System.getProperty("backend.url", "http://127.0.0.1:8089");
    public String accessToken;

    /** Sets the bearer token sent with every later call. */
    public void l(String token) {
        accessToken = token;
    }

    public void setAccessToken(String token) {
        l(token);
    }

    public ApiClient addDefaultHeader(String name, String value) {
        defaultHeaderMap.put(name, value);
        return this;
    }

    /** Query parameters from name, value pairs, in order. */
    public static Map<String, Object> query(Object... pairs) {
        Map<String, Object> query = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) {
            query.put((String) pairs[i], pairs[i + 1]);
        }
        return query;
    }

    /**
     * Sends one call through okhttp's enqueue. query values that are null are left out; body is
     * sent as JSON; returnType null means the answer has no body (Void).
     */
    public <T> void call(String method, String path, Map<String, Object> query, Object body, Type returnType, ApiCallback<T> callback) {
        HttpUrl.Builder url = HttpUrl.parse(basePath + path).newBuilder();
        if (query != null) {
            for (Map.Entry<String, Object> param : query.entrySet()) {
                if (param.getValue() != null) {
                    url.addQueryParameter(param.getKey(), String.valueOf(param.getValue()));
                }
            }
        }
        RequestBody requestBody = method.equals("GET") ? null
                : RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body == null ? "" : gson.toJson(body));
        Request.Builder request = new Request.Builder().url(url.build()).method(method, requestBody);
        for (Map.Entry<String, String> header : defaultHeaderMap.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        httpClient.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Response response) throws IOException {
                Map<String, List<String>> headers = response.headers().toMultimap();
                String text = response.body().string();
                if (!response.isSuccessful()) {
                    callback.onFailure(new ApiException(response.code(), text, headers), response.code(), headers);
                    return;
                }
                T result;
                try {
                    result = returnType == null || text.isEmpty() ? null : gson.fromJson(text, returnType);
                } catch (RuntimeException e) {
                    callback.onFailure(new ApiException(e), response.code(), headers);
                    return;
                }
                callback.onSuccess(result, response.code(), headers);
            }
        });
    }
}
