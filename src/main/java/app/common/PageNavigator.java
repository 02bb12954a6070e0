/*
 * Turns a tapped home ad into navigation. The ad's type string selects the target screen, and its
 * link is read as an integer ID whenever it is numeric. Type 12 shows a page's content in a
 * SizeGuideDialog. The first tap fetches the page through ShopApi.getAboutById and caches it per
 * link in a static map; later taps show it from the cache. clearCache empties that map. A type
 * matching no case does nothing.
 */
package app.common;

import android.content.Context;
import android.content.Intent;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.activity.BrandDetailActivity;
import com.norvotia.mmm.activity.GenderActivity;
import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.activity.MyCouponsActivity;
import com.norvotia.mmm.activity.NSHActivity;
import com.norvotia.mmm.activity.SearchActivity2;
import com.norvotia.mmm.activity.WebviewUrlActivity;
import com.norvotia.mmm.entity.AboutBean;
import com.norvotia.mmm.entity.HomeAdBean;

import java.util.HashMap;
import java.util.Map;

import api.ApiCallback2;
import api.ShopApi;

public class PageNavigator {
    
    /**
     * Keyed by ad link, and holds only the first page of each response. Being static, it survives
     * across screens until clearCache is called.
     */
    private static Map<String, AboutBean.PageListBean> pageCache = new HashMap<>();
    
    public static void clearCache() {
        if (pageCache != null) pageCache.clear();
    }
    
    /**
     * Does nothing if the page is not cached.
     */
    private static void showPage(Context context, String pageId) {
        AboutBean.PageListBean page = pageCache.get(pageId);
        if (page != null) {
            new SizeGuideDialog(context, page.getContent(), page.getTitle()).show();
        }
    }

    public static void openAd(Context context, HomeAdBean.DataBean.AdListBean ad, int position) {
        Intent intent = new Intent();
        // Example: link "42" gives target 42, and link "abc" gives -1, which the ID-based cases
        // treat as having no ID.
        int target = Utils.isNumeric(ad.getLink()) ? Integer.parseInt(ad.getLink()) : -1;

        switch (ad.getType()) {
            case "1":
                WebviewUrlActivity.startWithUrl(context, ad.getLink());
                break;
            // Type 2 opens the product detail for a numeric link, and otherwise opens search with
            // no extras.
            case "2":
                if (target != -1) {
                    intent.setClass(context, GoodsDetailActivity.class);
                    intent.putExtra("id", target);
                } else {
                    intent.setClass(context, SearchActivity2.class);
                }
                context.startActivity(intent);
                break;
            case "3":
                intent.setClass(context, SearchActivity2.class);
                context.startActivity(intent);
                break;
            case "4":
                intent.setClass(context, MyCouponsActivity.class);
                context.startActivity(intent);
                break;
            case "5":
                NSHActivity.start(context, context.getString(R.string.search_type_new));
                break;
            case "6":
                NSHActivity.start(context, context.getString(R.string.common_hot));
                break;
            case "7":
                NSHActivity.start(context, context.getString(R.string.search_type_special));
                break;
            // Types 8 to 11 do nothing when the link carries no numeric ID.
            case "8":
                if (target != -1) {
                    BrandDetailActivity.startBrand(context, target, ad.getAnchor_text());
                }
                break;
            case "9":
                if (target != -1) {
                    BrandDetailActivity.startSeries(context, target, ad.getAnchor_text());
                }
                break;
            case "10":
                if (target != -1) {
                    GenderActivity.start(context, context.getString(R.string.common_men), target);
                }
                break;
            case "11":
                if (target != -1) {
                    GenderActivity.start(context, context.getString(R.string.common_women), target);
                }
                break;
            case "12":
                // A cached page is shown at once. Otherwise the page is requested and shown when
                // the response arrives. A null or empty response caches nothing, so the next tap
                // requests again.
                if (pageCache.get(ad.getLink()) != null) {
                    showPage(context, ad.getLink());
                } else {
                    ShopApi.getInstance().getAboutById(context, ad.getLink(), true, true, false, new ApiCallback2<AboutBean>() {
                        @Override
                        protected void onSuccess(AboutBean t) {
                            if (t == null || t.getPage_list() == null || t.getPage_list().size() == 0) return;
                            pageCache.put(ad.getLink(), t.getPage_list().get(0));
                            showPage(context, ad.getLink());
                        }
                    });
                }
                break;
        }
    }
}
