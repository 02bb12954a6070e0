package app.widget;

import android.content.Context;
import android.widget.ImageView;

import app.common.ImageLoader;
import app.common.PageNavigator;

import com.norvotia.mmm.entity.HomeAdBean;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.Indicator;

import java.util.List;

/**
 * Fills a banner with ad images and the given indicator; tapping an ad opens it through
 * PageNavigator.openAd. The banner keeps the list, so it must not change while shown.
 */
public class IndicatorHelper {

    @SuppressWarnings("unchecked")
    public IndicatorHelper(Context context, Banner banner, List<HomeAdBean.DataBean.AdListBean> ads, Indicator indicator) {
        banner.setAdapter(new BannerImageAdapter<HomeAdBean.DataBean.AdListBean>(ads) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeAdBean.DataBean.AdListBean ad, int position, int size) {
                holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                ImageLoader.loadImage(context, ad.getImage(), holder.imageView);
            }
        }).setIndicator(indicator).setOnBannerListener((data, position) -> PageNavigator.openAd(context, (HomeAdBean.DataBean.AdListBean) data, position));
    }
}
