/*
 * Holds a factory rather than a built Request, so the Request is only made when execute runs on
 * the main thread. Because of that, a URL that cannot be parsed arrives as onError there instead
 * of throwing while the chain is built. Each outcome handled here ends with one onAfter: 0 when
 * the call is skipped or fails, and the HTTP status otherwise.
 */
package request;

import api.ResponseCallback;

import http.HttpClient;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * A request ready to go, as build() / buildCall() return it. execute sends it on OkHttp's threads
 * and hands every step to the ResponseCallback on the main thread.
 */
public class RequestCall {

    interface RequestFactory {
        Request create();
    }

    private final RequestFactory factory;

    RequestCall(RequestFactory factory) {
        this.factory = factory;
    }

    public void execute(final ResponseCallback<?> callback) {
        HttpClient.runOnMainThread(() -> {
            // When onBefore returns false, nothing is sent, but onAfter(0) still runs.
            if (!callback.onBefore()) {
                callback.onAfter(0);
                return;
            }
            Request request;
            try {
                request = factory.create();
            } catch (IllegalArgumentException e) {
                // The URL cannot be requested (e.g. a pay domain that is missing).
                callback.onError(e);
                callback.onAfter(0);
                return;
            }
            HttpClient.getOkHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    HttpClient.runOnMainThread(() -> {
                        callback.onError(e);
                        callback.onAfter(0);
                    });
                }

                @Override
                public void onResponse(Call call, Response response) {
                    // Any status, 4xx and 5xx included, goes to onResponse with its code, not to
                    // onError.
                    final int code = response.code();
                    final String body;
                    try {
                        // The body is read here, on OkHttp's thread, so the main thread never does
                        // the I/O.
                        body = response.body().string();
                    } catch (IOException e) {
                        // A body that cannot be read is reported like a network failure, with
                        // onAfter(0).
                        onFailure(call, e);
                        return;
                    } finally {
                        // The response is closed whether or not the read succeeded.
                        response.close();
                    }
                    HttpClient.runOnMainThread(() -> {
                        callback.onResponse(body, code);
                        callback.onAfter(code);
                    });
                }
            });
        });
    }
}
