package api;

/**
 * An ApiCallback2 under another name; it is passed where ShopApi takes an ApiCallback2.
 */
public abstract class DataCallback<T> extends ApiCallback2<T> {
}
