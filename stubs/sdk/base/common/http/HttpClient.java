// Stand-in for the outside SDK's HTTP client (sdk.base.common.http, not served here): real HTTP through OkHttp.
// A request is a POST with an empty JSON body, the added headers and interceptors, run on OkHttp's threads; the
// JSON body is parsed with fastjson into the callback's type argument, and the callback answers on the main looper:
// onStart, then onSuccess or onError(ApiException), then onFinish. An HTTP error gives ApiException(status, the
// body's "message"/"msg", else the HTTP message); a network error or an unparsable body gives code -1.
// The system property "api.host" (e.g. http://127.0.0.1:8123), when set, replaces the scheme, host and port of
// every request URL.
package sdk.base.common.http;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.obvadex.library.network.cache.model.CacheMode;
import com.obvadex.library.network.exception.ApiException;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import sdk.base.common.http.callback.JsonCallback;

public class HttpClient {
    public static final String API_HOST_PROPERTY = "api.host";
    private static final HttpClient INSTANCE = new HttpClient();
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<Interceptor> interceptors = new ArrayList<>();
    private Application application;
    private String baseUrl;
    private String debugTag = "HttpClient";
    private OkHttpClient okHttpClient;

    public static void init(Application application) {
        INSTANCE.application = application;
    }

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setDebugTag(String debugTag) {
        this.debugTag = debugTag;
    }

    public synchronized void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
        okHttpClient = null;
    }

    private synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            okHttpClient = builder.build();
        }
        return okHttpClient;
    }

    public static Request request(String url) {
        return new Request(url);
    }

    public static class Request {
        private final String url;
        private final okhttp3.Headers.Builder headers = new okhttp3.Headers.Builder();

        Request(String url) {
            this.url = url;
        }

        /** A null value (a caller with nothing to send) adds no header. */
        public Request addHeader(String name, String value) {
            if (value != null) {
                headers.add(name, value);
            }
            return this;
        }

        /** The client keeps no cache, so NO_CACHE, the only mode, needs nothing more. */
        public Request cacheMode(CacheMode cacheMode) {
            return this;
        }

        public <T> void execute(final JsonCallback<T> callback) {
            final HttpClient client = INSTANCE;
            final Type type = responseType(callback);
            client.mainHandler.post(callback::onStart);
            final HttpUrl httpUrl;
            try {
                httpUrl = resolve(url, client.baseUrl);
            } catch (IllegalArgumentException e) {
                client.answer(callback, null, new ApiException(-1, String.valueOf(e.getMessage())));
                return;
            }
            Log.d(client.debugTag, "POST " + httpUrl);
            okhttp3.Request request = new okhttp3.Request.Builder().url(httpUrl).headers(headers.build())
                    .post(RequestBody.create("{}", JSON_TYPE)).build();
            client.client().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    Log.d(client.debugTag, "POST " + httpUrl + " failed: " + e);
                    client.answer(callback, null, new ApiException(-1, e.getMessage() != null ? e.getMessage() : e.toString()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String body = response.body().string();
                    Log.d(client.debugTag, "POST " + httpUrl + " -> " + response.code() + " " + body);
                    if (!response.isSuccessful()) {
                        client.answer(callback, null, new ApiException(response.code(), errorMessage(body, response)));
                        return;
                    }
                    T value;
                    try {
                        value = JSON.parseObject(body, type);
                    } catch (RuntimeException e) {
                        client.answer(callback, null, new ApiException(-1, "unparsable response: " + e.getMessage()));
                        return;
                    }
                    client.answer(callback, value, null);
                }
            });
        }
    }

    private <T> void answer(final JsonCallback<T> callback, final T value, final ApiException error) {
        mainHandler.post(() -> {
            if (error != null) {
                callback.onError(error);
            } else {
                callback.onSuccess(value);
            }
            callback.onFinish();
        });
    }

    /** The URL, resolved against the base URL when relative, with the api.host setting applied. */
    private static HttpUrl resolve(String url, String baseUrl) {
        HttpUrl httpUrl = HttpUrl.parse(url);
        if (httpUrl == null && baseUrl != null) {
            httpUrl = HttpUrl.get(baseUrl).resolve(url);
        }
        if (httpUrl == null) {
            throw new IllegalArgumentException("bad URL: " + url);
        }
        String apiHost = System.getProperty(API_HOST_PROPERTY);
        if (apiHost != null && !apiHost.isEmpty()) {
            HttpUrl host = HttpUrl.get(apiHost);
            httpUrl = httpUrl.newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build();
        }
        return httpUrl;
    }

    /** T of the JsonCallback<T> that the callback's class extends. */
    private static Type responseType(JsonCallback<?> callback) {
        Class<?> c = callback.getClass();
        while (c.getSuperclass() != JsonCallback.class) {
            c = c.getSuperclass();
        }
        Type superType = c.getGenericSuperclass();
        return superType instanceof ParameterizedType
                ? ((ParameterizedType) superType).getActualTypeArguments()[0] : Object.class;
    }

    private static String errorMessage(String body, Response response) {
        try {
            Object parsed = JSON.parse(body);
            if (parsed instanceof JSONObject) {
                JSONObject json = (JSONObject) parsed;
                String message = json.containsKey("message") ? json.getString("message") : json.getString("msg");
                if (message != null) {
                    return message;
                }
            }
        } catch (RuntimeException ignored) {
            // not a JSON body: fall back to the HTTP message
        }
        return response.message().isEmpty() ? "HTTP " + response.code() : response.message();
    }
}
