/*
 * Builds call objects for storefront queries and mutations and performs the HTTP round trip those
 * calls run. The factory methods only wrap the query in a call holding this client. Nothing is
 * sent until the call is enqueued, which runs execute on the shared executor. execute never
 * throws: a missing URL, an HTTP error or unreadable JSON each comes back as a QueryResult. The
 * HTTP client and thread pool are made once per instance and shared by all its calls.
 */
package graph;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import app.util.date.QueryResponse;
import app.util.date.QueryResult;
import kotlin.jvm.functions.Function1;

/**
 * The storefront GraphQL client: posts the query text as JSON {"query": ...} to the storefront
 * URL (system property storefront.url) with the shop's storefront access token, and parses the
 * answer into the root response type and QueryError entries. query/queryGraph make query calls;
 * mutate/mutateGraph/b make mutation calls.
 */
public final class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public final String shopDomain;
    public final String accessToken;
    public final n8.c_2.a_2 config = new n8.c_2.a_2();
    final OkHttpClient httpClient = new OkHttpClient();
    /**
     * Threads are created on demand and reused while idle. Each is named "graph-client" and marked
     * daemon, so pending calls do not keep the process alive.
     */
    final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "graph-client");
            thread.setDaemon(true);
            return thread;
        }
    });

    /**
     * configurer receives the n8.c_2.a_2 settings before the first call; their HTTP timeouts
     * apply (the cache settings are kept, responses are not cached).
     */
    public ApiClient(Context context, String shopDomain, String accessToken, Function1 configurer) {
        this.shopDomain = shopDomain;
        this.accessToken = accessToken;
        if (configurer != null) {
            configurer.invoke(config);
        }
        // When the configurer set config.d, its a, b and c become the connect, read and write
        // timeouts in milliseconds. Otherwise the HTTP client's own defaults stay.
        if (config.d != null) {
            httpClient.setConnectTimeout(config.d.a, TimeUnit.MILLISECONDS);
            httpClient.setReadTimeout(config.d.b, TimeUnit.MILLISECONDS);
            httpClient.setWriteTimeout(config.d.c, TimeUnit.MILLISECONDS);
        }
    }

    public QueryCall query(graphql.QueryField<?> query) {
        return new graphimpl.QueryCallImpl(this, query);
    }

    public QueryCall queryGraph(graphql.QueryField<?> query) {
        return query(query);
    }

    public MutationCall mutate(graphql.QueryField<?> mutation) {
        return new graphimpl.MutationCallImpl(this, mutation);
    }

    /**
     * mutateGraph and b only forward to mutate, as queryGraph forwards to query.
     */
    public MutationCall mutateGraph(graphql.QueryField<?> mutation) {
        return mutate(mutation);
    }

    public MutationCall b(graphql.QueryField<?> mutation) {
        return mutate(mutation);
    }

    /**
     * Sends one query on the calling thread; any transport or parse problem is a QueryFailure.
     */
    QueryResult execute(graphql.QueryField<?> query, boolean mutation) {
        try {
            // The endpoint is read from a JVM system property on every call. If it is unset, the
            // call ends as a QueryFailure before any request is made.
            String url = System.getProperty("storefront.url");
            if (url == null) {
                throw new IOException("storefront.url is not set");
            }
            JsonObject body = new JsonObject();
            body.addProperty("query", query.a.toString());
            // A null token is sent as an empty header value; the header is not left out.
            Request request = new Request.Builder()
                    .url(url)
                    .header("X-Shopify-Storefront-Access-Token", accessToken == null ? "" : accessToken)
                    .post(RequestBody.create(JSON, body.toString()))
                    .build();
            Response response = httpClient.newCall(request).execute();
            // The body is read before the status check, so a failed response's text goes into the
            // error message.
            String text = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + ": " + text);
            }
            JsonObject answer = JsonParser.parseString(text).getAsJsonObject();
            List<graphql.ResponseError> errors = new ArrayList<>();
            JsonElement errorList = answer.get("errors");
            if (errorList != null && errorList.isJsonArray()) {
                for (JsonElement error : (JsonArray) errorList) {
                    JsonElement message = error.isJsonObject() ? error.getAsJsonObject().get("message") : null;
                    // An error with no usable "message" is kept as its raw JSON text, so no entry
                    // is dropped.
                    errors.add(new graphql.QueryError(message == null || message.isJsonNull() ? error.toString() : message.getAsString()));
                }
            }
            JsonElement data = answer.get("data");
            graphql.ResponseObject root = null;
            // A missing or non-object "data" leaves root null. The result is still a QuerySuccess
            // that carries only the errors.
            if (data != null && data.isJsonObject()) {
                root = mutation ? new com.shopify.buy3.b_2.e6_2(data.getAsJsonObject())
                        : new com.shopify.buy3.b_2.d8_2(data.getAsJsonObject());
            }
            return new QueryResult.QuerySuccess(new QueryResponse(root, errors));
        } catch (Exception e) {
            return new QueryResult.QueryFailure(e);
        }
    }
}
