package http;

import app.common.AppState;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import request.GetRequest;
import request.PostRequest;

/**
 * Entry point of the request chain: {@code HttpClient.get().url(u).addParam(k, v).build().execute(cb)}.
 * All requests share one OkHttp client, which adds the app's headers to each of them, and their
 * callbacks are delivered on the main thread.
 */
public class HttpClient {

    private static OkHttpClient okHttpClient;
    private static Handler mainHandler;

    public static GetRequest get() {
        return new GetRequest();
    }

    /**
     * The same request as get().
     */
    public static GetRequest newRequest() {
        return new GetRequest();
    }

    public static PostRequest post() {
        return new PostRequest();
    }

    /**
     * Every request carries the saved login token (when there is one), the app language and the
     * currency. A header the request set itself (ShopApi's addHeader) is kept instead.
     */
    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(chain -> {
                Request request = chain.request();
                Request.Builder builder = request.newBuilder();
                if (AppState.accessToken != null && !AppState.accessToken.isEmpty() && request.header("Authorization") == null) {
                    builder.header("Authorization", AppState.accessToken);
                }
                if (request.header("klang") == null) {
                    builder.header("klang", AppState.languageCode);
                }
                if (request.header("currency-symbol") == null) {
                    builder.header("currency-symbol", AppState.currencyCode);
                }
                return chain.proceed(builder.build());
            }).build();
        }
        return okHttpClient;
    }

    /**
     * Runs at once when already on the main thread, otherwise posts to it (in call order).
     */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (HttpClient.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
