/*
 * Holds app-wide mutable state as public static fields that any class reads and writes directly.
 * The state covers the session token, the signed-in user, wallet and site data, the language and
 * currency codes, device details, and a set of string keys used for filters and stored data.
 * Nothing synchronizes access, and nothing resets the fields as a group.
 */
package app.common;

import com.norvotia.mmm.entity.GoodsDetailBean;
import com.norvotia.mmm.entity.LanguageCurrencyData;
import com.norvotia.mmm.entity.UserBean;
import com.norvotia.mmm.entity.WalletInfoBean;
import com.norvotia.mmm.entity.WebInfoBean;

import java.util.List;
import java.util.Map;

public final class AppState {

    /**
     * The access token and the shipping-service page start as empty strings rather than null.
     */
    public static String accessToken = "";
    public static String shippingServiceHtml = "";
    /**
     * user, walletInfo, webInfo and languageCurrency start as null until other code assigns them.
     */
    public static UserBean.DataBean user;

    public static WalletInfoBean walletInfo;
    public static WebInfoBean.DataBean webInfo;
    public static LanguageCurrencyData languageCurrency;

    /**
     * The map reference is final but its contents are mutable. ArrayMap is not synchronized.
     */
    public static final Map<Integer, List<GoodsDetailBean.DataBean.ParameterBean>> goodsParameters = new androidx.collection.ArrayMap<>();
    /**
     * Defaults apply until other code overwrites them: English language and US dollars.
     */
    public static String languageCode = "en";
    public static String currencyCode = "USD";

    public static String systemInfo = "";
    public static String userAgent = "";
    public static String appVersion = "";
    public static String deviceLanguage = "default";
    public static String timezoneOffset = "";

    public static String firebaseDataKey = "firebase_data";
    public static String actionKey = "action";
    public static String messageKey = "message";
    public static String dynamicKey = "dynamic";
    /**
     * lastUpdateTime and lastSyncTime both start at 0.
     */
    public static long lastUpdateTime = 0;

    public static boolean notificationsEnabled = false;
    public static long lastSyncTime = 0;
    public static String couponAdLink = "";
    public static String channelsKey = "pt_channels";
    public static String channelFilter = "";
    public static String userKey = "pt_user";
    public static String sessionId = "";
    public static String categoryIdsKey = "category_ids";
    public static String starRatingKey = "star_rating";
    public static String brandIdsKey = "brand_ids";
    public static String colorIdsKey = "color_ids";
    public static String genderIdsKey = "gender_ids";
    /**
     * brandIdsAltKey holds the same string as brandIdsKey.
     */
    public static String brandIdsAltKey = "brand_ids";
    public static String privateAttrIdsKey = "private_attr_ids";
    /**
     * marksKey already ends in [], whereas the other filter keys do not; Utils.putArrayParams
     * appends [] to its key itself.
     */
    public static String marksKey = "marks[]";
    public static boolean hasNewNotice = false;

}
