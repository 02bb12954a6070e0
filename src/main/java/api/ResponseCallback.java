package api;

import app.common.GsonUtils;
import app.common.LoadingDialogs;
import app.common.NetworkChecker;
import app.common.ToastHelper;

import android.content.Context;

import com.google.gson.JsonElement;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.BaseBean;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Handles the reply of one request (request.RequestCall.execute). All methods run on the main
 * thread, in this order: onBefore, then onResponse with the body (or onError when no reply came),
 * then onAfter.
 * <p>
 * T is read from the anonymous subclass ShopApi creates ({@code new ResponseCallback<HomeBean>(...) {}}).
 * By default the body is parsed into T: an entity bean (a BaseBean) is the whole envelope
 * {code, msg, data}; any other type is read from the envelope's data. Code 10200 goes to the
 * callback's onSuccess, anything else to its onFailure. The forms without a callback override
 * onResponse and read the body themselves, whatever its code.
 * <p>
 * Flags, in constructor order (left out ones take the default):
 * <ul>
 * <li>showLoading (default true): the loading dialog opens before the request is sent. Callers pass
 * their own showLoading / showLoadingDialog / needDialog here; screens that show their own dialog
 * pass false.</li>
 * <li>mustNetwork (default true): the user waits on this reply. It is only sent when the device is
 * online (NetworkChecker shows the network error otherwise), a failure is shown as a toast (the
 * server's msg, or the network error), and the loading dialog is closed when the request ends.
 * Background loads pass false: they fail quietly and leave any dialog alone (LogisticsActivity
 * closes the one getLogistics opens; ConfirmOrderActivity opens one that createOrder closes).</li>
 * <li>needPubStyle, webInfoDeleted (default false): taken as ShopApi passes them; neither the
 * callers nor the comments give them an effect on the request or the reply, so they have none.</li>
 * </ul>
 */
public abstract class ResponseCallback<T> {

    private final Context context;
    private final ApiCallback<T> callback;
    private final boolean showLoading;
    private final boolean mustNetwork;

    public ResponseCallback(Context context, ApiCallback<T> callback) {
        this(context, callback, true);
    }

    public ResponseCallback(Context context, ApiCallback<T> callback, boolean showLoading) {
        this(context, callback, showLoading, true);
    }

    public ResponseCallback(Context context, ApiCallback<T> callback, boolean showLoading, boolean mustNetwork) {
        this(context, callback, showLoading, mustNetwork, false);
    }

    public ResponseCallback(Context context, ApiCallback<T> callback, boolean showLoading, boolean mustNetwork, boolean needPubStyle) {
        this(context, callback, showLoading, mustNetwork, needPubStyle, false);
    }

    public ResponseCallback(Context context, ApiCallback<T> callback, boolean showLoading, boolean mustNetwork, boolean needPubStyle, boolean webInfoDeleted) {
        this.context = context;
        this.callback = callback;
        this.showLoading = showLoading;
        this.mustNetwork = mustNetwork;
    }

    /**
     * Without a callback: the subclass overrides onResponse and gets the raw body.
     */
    public ResponseCallback(Context context, boolean showLoading, boolean mustNetwork, boolean needPubStyle) {
        this(context, null, showLoading, mustNetwork, needPubStyle, false);
    }

    /**
     * Before sending. Returns false when the request must not go out (mustNetwork and offline); the
     * failure hooks have then run already.
     */
    public boolean onBefore() {
        if (showLoading) {
            LoadingDialogs.showPaymentLoading();
        }
        if (callback != null) {
            callback.onStart();
        }
        if (mustNetwork && !NetworkChecker.checkNetwork(context)) {
            if (callback != null) {
                callback.onFailure();
            }
            return false;
        }
        return true;
    }

    /**
     * The reply body and its HTTP status code.
     */
    public void onResponse(String data, int code) {
        T bean = null;
        int resultCode = 0;
        String msg = null;
        try {
            Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            Class<?> rawType = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
            if (BaseBean.class.isAssignableFrom(rawType)) {
                bean = GsonUtils.fromJsonType(data, type);
                if (bean != null) {
                    resultCode = ((BaseBean) bean).getCode();
                    msg = ((BaseBean) bean).getMsg();
                }
            } else {
                Envelope envelope = GsonUtils.fromJson(data, Envelope.class);
                if (envelope != null) {
                    resultCode = envelope.code;
                    msg = envelope.msg;
                    bean = envelope.data == null ? null : GsonUtils.fromJsonType(envelope.data.toString(), type);
                }
            }
        } catch (RuntimeException e) {
            // Not the JSON envelope (an HTML error page, an empty body ...): handled as a failure.
            e.printStackTrace();
        }
        if (resultCode == 10200) {
            if (callback != null) {
                callback.onSuccess(bean);
            }
        } else {
            fail(msg);
        }
    }

    /**
     * No reply came: no connection, timeout, or a URL that cannot be requested.
     */
    public void onError(Exception e) {
        e.printStackTrace();
        fail(context.getString(R.string.common_neterror));
    }

    /**
     * Last step of every request, with the HTTP status code (0 when no reply came).
     */
    public void onAfter(int state) {
        if (mustNetwork) {
            LoadingDialogs.dismissLoading();
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    private void fail(String msg) {
        if (mustNetwork && msg != null && !msg.isEmpty()) {
            ToastHelper.showShortToast(msg);
        }
        if (callback != null) {
            callback.onFailure();
        }
    }

    /**
     * The reply shape, for payload types that are not envelope beans (e.g. LanguageCurrencyData).
     */
    private static class Envelope {
        int code;
        String msg;
        JsonElement data;
    }
}
