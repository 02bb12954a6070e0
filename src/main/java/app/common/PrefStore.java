/*
 * Static read and write helpers over SharedPreferences, where most values sit in a private file
 * named like the value, and a getter sees a write only if it uses the same file and key as its
 * setter. A null Context makes getters return a fixed fallback and makes setters do nothing.
 * Writes use apply(), so the in-memory value changes at once and the disk is written later. The
 * token is also cached in AppState.accessToken and mirrored into MainActivity.cashbackEnabled,
 * which PushJumpUtils checks before coupon and order jumps.
 */
package app.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.blankj.utilcode.util.LogUtils;
import com.norvotia.mmm.activity.MainActivity;

public class PrefStore {

    /**
     * 是否首次进入
     */
    public static boolean isFirstIn(Context ctx) {
        // A null context reports not-first while a missing key reports first, so launches read
        // true until setFirstIn(ctx, false) has been stored.
        if (ctx == null) {
            return false;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
        return preferences.getBoolean("isFirstIn", true);
    }

    public static boolean isToast(Context ctx) {
        // The null-context fallback is true, the opposite of the stored default false.
        if (ctx == null) {
            return true;
        }
        // Uses the same gp_service file and isToast key that setToast writes.
        SharedPreferences preferences = ctx.getSharedPreferences("gp_service", Context.MODE_PRIVATE);
        return preferences.getBoolean("isToast", false);
    }

    /**
     * 品牌图片
     */
    public static String getBrandPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("brandPic", Context.MODE_PRIVATE);
        return preferences.getString("brandPic", "");
    }

    /**
     * 当前国家和区域对应的position
     */
    public static String getCountryZonePosition(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("country", Context.MODE_PRIVATE);
        // Falls back to "0_0" when no position has been saved; setCountryZonePosition writes the
        // same country file and key.
        return preferences.getString("country_zone_position", "0_0");
    }

    /**
     * 当前货币符号
     */
    public static String getCurrencySymbol(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("currency", Context.MODE_PRIVATE);
        return preferences.getString("currency_symbol", "");
    }

    /**
     * 货币信息
     */
    public static String getCurrencyInfo(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("currency_info", Context.MODE_PRIVATE);
        return preferences.getString("currency_info", "");
    }

    /**
     * 推荐图片
     */
    public static String getFeaturedPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("featuredPic", Context.MODE_PRIVATE);
        return preferences.getString("featuredPic", "");
    }

    /**
     * 热门图片
     */
    public static String getHotPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("hotPic", Context.MODE_PRIVATE);
        return preferences.getString("hotPic", "");
    }

    /**
     * 语言信息
     */
    public static String getLanguageInfo(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("language_info", Context.MODE_PRIVATE);
        return preferences.getString("language_info", "");
    }

    /**
     * 新品图片
     */
    public static String getNewPic(Context ctx) {
        if (ctx == null) {
            return "";
        }
        SharedPreferences preferences = ctx.getSharedPreferences("newPic", Context.MODE_PRIVATE);
        return preferences.getString("newPic", "");
    }

    /**
     * 手机号
     */
    public static String getPhone(Context ctx) {
        if (ctx == null) {
            return "";
        }
        // PushJumpUtils compares this value with the extra of an order push, so an unset phone
        // (empty) never matches a nonblank extra.
        SharedPreferences preferences = ctx.getSharedPreferences("phone", Context.MODE_PRIVATE);
        return preferences.getString("phone", "");
    }

    /**
     * 用户token
     */
    public static String getToken(Context ctx) {
        if (ctx == null) {
            return "";
        }
        // A non-blank cached token wins and returns before the disk read, so cashbackEnabled is
        // not updated on this path.
        if (Utils.isNotBlank(AppState.accessToken)) {//优先返回全局token
            return AppState.accessToken;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("token", Context.MODE_PRIVATE);
        // The key is "Token" with a capital T inside the "token" file, matching setToken.
        String token = preferences.getString("Token", "");
        // The login flag is recomputed from disk here: an empty stored token turns it off, and any
        // other value turns it on.
        if (token.equals("")) {
            MainActivity.cashbackEnabled = false;
        } else {
            MainActivity.cashbackEnabled = true;
            LogUtils.i("PushJump:  用户已登录");
        }
        return token;
    }

    /**
     * 品牌图片
     */
    public static void setBrandPic(Context ctx, String brandPic) {
        if (ctx == null) {
            return;
        }
        // Each image, language and phone setter writes a file and key of the same name that its
        // getter reads; the currency symbol and the country position are the cases where the file
        // name differs from the key.
        SharedPreferences preferences = ctx.getSharedPreferences("brandPic", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("brandPic", brandPic).apply();
    }

    /**
     * 设置当前国家和区域对应的position
     */
    public static void setCountryZonePosition(Context ctx, String country_zone_position) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("country", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("country_zone_position", country_zone_position).apply();
    }

    /**
     * 当前货币符号
     */
    public static void setCurrencySymbol(Context ctx, String currency_symbol) {
        if (ctx == null) {
            return;
        }
        // The file is named currency while the key is currency_symbol; getCurrencySymbol reads the
        // same pair.
        SharedPreferences preferences = ctx.getSharedPreferences("currency", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("currency_symbol", currency_symbol).apply();
    }

    /**
     * 货币信息
     */
    public static void setCurrencyInfo(Context ctx, String currency_info) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("currency_info", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("currency_info", currency_info).apply();
    }

    /**
     * 推荐图片
     */
    public static void setFeaturedPic(Context ctx, String featuredPic) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("featuredPic", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("featuredPic", featuredPic).apply();
    }

    /**
     * 是否首次进入
     */
    public static void setFirstIn(Context ctx, boolean isFirstIn) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("setting", Context.MODE_PRIVATE);
        // Writes the setting file and isFirstIn key that isFirstIn reads, so storing false ends
        // the first-launch state.
        Editor editor = preferences.edit();
        editor.putBoolean("isFirstIn", isFirstIn).apply();
    }

    /**
     * 热门图片
     */
    public static void setHotPic(Context ctx, String hotPic) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("hotPic", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("hotPic", hotPic).apply();
    }

    /**
     * 语言信息
     */
    public static void setLanguageInfo(Context ctx, String language_info) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("language_info", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("language_info", language_info).apply();
    }

    /**
     * 新品图片
     */
    public static void setNewPic(Context ctx, String newPic) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("newPic", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("newPic", newPic).apply();
    }

    /**
     * 手机号
     */
    public static void setPhone(Context ctx, String phone) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("phone", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("phone", phone).apply();
    }

    public static void setToast(Context ctx, boolean isToast) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("gp_service", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean("isToast", isToast).apply();
    }

    /**
     * 用户token
     */
    public static void setToken(Context ctx, String token) {
        if (ctx == null) {
            return;
        }
        SharedPreferences preferences = ctx.getSharedPreferences("token", Context.MODE_PRIVATE);
        Editor editor = preferences.edit();
        // Null and empty both turn the login flag off; any other token turns it on.
        if (token == null || token.equals("")) {
            MainActivity.cashbackEnabled = false;
        } else {
            MainActivity.cashbackEnabled = true;
        }
        // The cache takes the given value even when it is null or empty, keeping getToken's fast
        // path in step with what is written next.
        AppState.accessToken = token;
        editor.putString("Token", token).apply();
    }
}
