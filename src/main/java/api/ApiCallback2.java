package api;

/**
 * The callback type some ShopApi methods take; it has the same hooks as ApiCallback.
 */
public abstract class ApiCallback2<T> extends ApiCallback<T> {
}
