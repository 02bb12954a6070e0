/*
 * Turns a push or link payload of the form type_id_extra into an Intent for the matching screen,
 * or returns null when the payload can't be used. The type picks the target activity, and numeric
 * ids are checked and then passed as extras. Coupon and order types also require
 * MainActivity.cashbackEnabled, which PrefStore keeps in step with the stored token. The two
 * wrappers differ only in whether FLAG_ACTIVITY_NEW_TASK is added.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import app.event.MainTabEvent;
import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.BrandDetailActivity;
import com.norvotia.mmm.activity.BrandListActivity;
import com.norvotia.mmm.activity.GenderActivity;
import com.norvotia.mmm.activity.GetCouponsActivity;
import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.activity.MainActivity;
import com.norvotia.mmm.activity.NSHActivity;
import com.norvotia.mmm.activity.NewsDetailActivity;
import com.norvotia.mmm.activity.NewsListActivity;
import com.norvotia.mmm.activity.OrderDetailActivity;
import com.norvotia.mmm.activity.SearchActivity2;
import org.greenrobot.eventbus.EventBus;

public class PushJumpUtils {

    public static Intent buildJumpIntent(Context context, String data, int launchType) {
        String type = data;
        String id = "";
        String extra = "";
        Intent intent = new Intent();
        // Only launchType 1 adds the new-task flag; buildPushIntent passes 2, so its intent gets
        // no such flag.
        if (launchType == 1) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (data == null) {
            return null;
        }
        // 数据格式：类型_编号_附加信息
        if (data.contains("_")) {
            String[] dd = data.split("_");
            if (dd.length > 1) {
                type = dd[0];
                id = dd[1];
            }
            if (dd.length > 2) {
                extra = dd[2];
            }
        }
        LogUtils.d("PushJumpUtils:  data:" + data);
        switch (type) {
            case "home":
                // The home case switches the main tab through EventBus instead of starting an
                // activity, and returns null like an unknown type, so callers can't tell the two
                // apart by the result.
                EventBus.getDefault().post(new MainTabEvent(true, 0));
                intent = null;
                break;
            case "collection":
                int collectionId;
                // A non-numeric id becomes -1, and -1 makes the whole jump return null; brand,
                // news-detail, product, collect-coupons and order run the same check.
                if (Utils.isNumeric(id)) {
                    collectionId = Integer.parseInt(id);
                } else {
                    collectionId = -1;
                }
                if (collectionId == -1) {
                    return null;
                }
                intent.setClass(context, BrandDetailActivity.class);
                intent.putExtra("id", collectionId);
                intent.putExtra("title", "");
                // Opens the same screen as brand; the isSeries extra set to true is the only
                // difference.
                intent.putExtra("isSeries", true);
                break;
            case "brand":
                int brandId;
                if (Utils.isNumeric(id)) {
                    brandId = Integer.parseInt(id);
                } else {
                    brandId = -1;
                }
                if (brandId == -1) {
                    return null;
                }
                intent.setClass(context, BrandDetailActivity.class);
                intent.putExtra("id", brandId);
                intent.putExtra("title", "");
                break;
            case "brandlist":
                intent.setClass(context, BrandListActivity.class);
                break;
            case "men":
                intent.setClass(context, GenderActivity.class);
                // men and women open the same screen, with id 1 or 2 and a localized title.
                intent.putExtra("id", 1);
                intent.putExtra("title", context.getString(R.string.common_men));
                break;
            case "women":
                intent.setClass(context, GenderActivity.class);
                intent.putExtra("id", 2);
                intent.putExtra("title", context.getString(R.string.common_women));
                break;
            case "special":
                // special, newarrival and hot share NSHActivity and differ only in the localized
                // type string.
                intent.setClass(context, NSHActivity.class);
                intent.putExtra("type", context.getString(R.string.search_type_special));
                break;
            case "newarrival":
                intent.setClass(context, NSHActivity.class);
                intent.putExtra("type", context.getString(R.string.search_type_new));
                break;
            case "hot":
                intent.setClass(context, NSHActivity.class);
                intent.putExtra("type", context.getString(R.string.common_hot));
                break;
            case "news":
                intent.setClass(context, NewsListActivity.class);
                break;
            case "news-detail":
                int newsId;
                if (Utils.isNumeric(id)) {
                    newsId = Integer.parseInt(id);
                } else {
                    newsId = -1;
                }
                if (newsId == -1) {
                    return null;
                }
                intent.setClass(context, NewsDetailActivity.class);
                intent.putExtra("id", newsId);
                break;
            case "product":
                int productId;
                if (Utils.isNumeric(id)) {
                    productId = Integer.parseInt(id);
                } else {
                    productId = -1;
                }
                if (productId == -1) {
                    return null;
                }
                intent.setClass(context, GoodsDetailActivity.class);
                intent.putExtra("id", productId);
                intent.putExtra("from_type", "push");
                break;
            case "collect-coupons":
                int id2;
                if (Utils.isNumeric(id)) {
                    id2 = Integer.parseInt(id);
                } else {
                    id2 = -1;
                }
                if (id2 == -1) {
                    return null;
                }
                // The parsed coupon id only decides whether to jump and is not put in the intent,
                // which carries an empty ids string; the login flag must also be set.
                if (!MainActivity.cashbackEnabled) {
                    return null;
                }
                intent.setClass(context, GetCouponsActivity.class);
                intent.putExtra("ids", "");
                break;
            case "order":
                int orderId;
                if (Utils.isNumeric(id)) {
                    orderId = Integer.parseInt(id);
                } else {
                    orderId = -1;
                }
                // An order jump needs a numeric id, a nonblank extra and the login flag.
                if (orderId == -1 || Utils.isBlank(extra) || !MainActivity.cashbackEnabled) {
                    return null;
                }
                // The extra must equal the phone saved by PrefStore: with stored phone 555,
                // order_88_555 opens order 88 for user 555, while an empty stored phone never
                // matches.
                if (!PrefStore.getPhone(context).equals(extra)) {
                    return null;
                }
                intent.setClass(context, OrderDetailActivity.class);
                intent.putExtra("order_id", orderId + "");
                intent.putExtra("user", extra);
                break;
            case "search":
                intent.setClass(context, SearchActivity2.class);
                // When the payload has no underscore, id is empty and so is the keyword.
                intent.putExtra("keyword", id);
                intent.putExtra("from_type", "push");
                break;
            default:
                return null;
        }
        // The intent is null at this point only in the home case.
        if (intent != null) {
            LogUtils.d("PushJump:  " + intent + "ex:" + intent.getExtras());
        }
        return intent;
    }

    public static Intent buildPushIntent(Context context, String data) {
        return buildJumpIntent(context, data, 2);
    }

    public static Intent buildNewTaskIntent(Context context, String data) {
        return buildJumpIntent(context, data, 1);
    }
}
