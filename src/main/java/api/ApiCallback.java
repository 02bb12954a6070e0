package api;

/**
 * What a screen hands to a ShopApi call. ResponseCallback calls it on the main thread: onStart before
 * the request goes out, then either the success hooks with the parsed reply (code 10200) or the
 * failure hooks (another code, no connection, unreadable reply), and onComplete last in both cases.
 * Screens override the hook names they like; each default passes on to the next name, so
 * onSuccess reaches onResponse and onResult, and onFailure reaches onError and onFinish.
 */
public abstract class ApiCallback<T> {

    protected void onStart() {
    }

    protected void onSuccess(T data) {
        onResponse(data);
    }

    protected void onResponse(T data) {
        onResult(data);
    }

    protected void onResult(T data) {
    }

    /**
     * The server's message (if any) has already been shown when the request asked for it; this
     * only tells the screen that no data came.
     */
    protected void onFailure() {
        onError();
    }

    protected void onError() {
        onFinish();
    }

    protected void onFinish() {
    }

    /**
     * Runs after the success or failure hooks, whatever the outcome.
     */
    protected void onComplete() {
    }
}
