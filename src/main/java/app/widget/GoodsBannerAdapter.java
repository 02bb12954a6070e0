/*
 * Binds home-page goods into the banner pager, two goods per page in a two-column grid, so the
 * base adapter takes its horizontal-padding path. Each item shows optional label and rate badges,
 * the name, the sale price and a struck-through original price. It also loads the image and opens
 * the goods detail screen on tap.
 */
package app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.FragmentHomeGoodsRvItemBinding;
import app.common.ImageLoader;
import app.common.Utils;

import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.entity.HomeGoodsData;

import java.util.List;

public class GoodsBannerAdapter extends BannerPagerAdapter<HomeGoodsData.GoodsListBean,FragmentHomeGoodsRvItemBinding> {

    private String sourcePage;
    public GoodsBannerAdapter(Context context, ViewPager2 viewPager, List<HomeGoodsData.GoodsListBean> noticeContents, LinearLayout indicatorContainer) {
        // Passes pageSize 2 and spanCount 2. With 5 goods this gives 3 pages, and the last page
        // holds one item.
        super(context, viewPager, noticeContents, 2, indicatorContainer, 2);
    }

    private void openGoodsDetail(FragmentHomeGoodsRvItemBinding binding, HomeGoodsData.GoodsListBean item, View v) {
        // sourcePage is passed as it stands, so it carries a value only if setSourcePage was
        // called before the tap; otherwise it is null.
        GoodsDetailActivity.launchFromType(binding.getRoot().getContext(), item.getId(), sourcePage, 0);
    }


    @Override
    protected FragmentHomeGoodsRvItemBinding createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return FragmentHomeGoodsRvItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(@NonNull FragmentHomeGoodsRvItemBinding binding, HomeGoodsData.GoodsListBean item, int position) {

        // Blank badges are hidden rather than left empty. Each branch sets visibility explicitly,
        // so a reused item view does not keep the previous item's state.
        if (Utils.isNotBlank(item.getLabel())){
            binding.tvType1.setVisibility(View.VISIBLE);
            binding.tvType1.setText(item.getLabel());
        }else{
            binding.tvType1.setVisibility(View.GONE);
        }

        if (Utils.isNotBlank(item.getRate())){
            binding.tvType2.setVisibility(View.VISIBLE);
            binding.tvType2.setText(item.getRate());
        }else{
            binding.tvType2.setVisibility(View.GONE);
        }

        if (Utils.isNotBlank(item.getGoods_name())){
            binding.tvName.setText(item.getGoods_name());
        }else{
            // Blank fields are cleared so a reused view does not keep showing the previous item's
            // name or price.
            binding.tvName.setText("");
        }


        if (Utils.isNotBlank(item.getSale_price())){
            binding.tvMoney.setText(Utils.formatPrice(item.getSale_price()+""));
        }else{
            binding.tvMoney.setText("");
        }

        if (Utils.isNotBlank(item.getOriginal_price())){
            binding.tvOld.setText(Utils.formatPrice(item.getOriginal_price()+""));
            // Setting these flags replaces any other paint flags on the view, keeping only
            // strike-through and anti-aliasing.
            binding.tvOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
        }else{
            binding.tvOld.setText("");
        }

        ImageLoader.loadImage(binding.getRoot().getContext(),item.getImage(),binding.imgGoods);

        binding.getRoot().setOnClickListener(v -> {
            openGoodsDetail(binding,item,v);
        });
    }

    public void setSourcePage(String sourcePage) {
        this.sourcePage = sourcePage;
    }
}
