/*
 * GoodsAdapter fills a goods grid through BaseRecyclerAdapter: the base class inflates a row with
 * createBinding and calls bindItem for each position. Both prices go through Utils.formatPrice,
 * and the image is loaded with the context the adapter was built with.
 */
package app.widget;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.binding.FragmentHomeGoodsRvItemBinding;
import app.common.ImageLoader;
import app.common.Utils;

import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.entity.HomeGoodsData;

import java.util.List;

/**
 * Goods grid cell: image, name, sale and struck-through original price, and the label and rate
 * tags. Tapping a cell opens that product.
 */
public class GoodsAdapter extends BaseRecyclerAdapter<HomeGoodsData.GoodsListBean, FragmentHomeGoodsRvItemBinding> {

    public GoodsAdapter(Context context, List<HomeGoodsData.GoodsListBean> goodsList) {
        super(context, goodsList);
    }

    @Override
    protected FragmentHomeGoodsRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return FragmentHomeGoodsRvItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(FragmentHomeGoodsRvItemBinding binding, HomeGoodsData.GoodsListBean goods, int position) {
        // Views are reused across binds, so an empty tag is hidden explicitly.
        if (TextUtils.isEmpty(goods.getLabel())) {
            binding.tvType1.setVisibility(View.GONE);
        } else {
            binding.tvType1.setVisibility(View.VISIBLE);
            binding.tvType1.setText(goods.getLabel());
        }
        if (TextUtils.isEmpty(goods.getRate())) {
            binding.tvType2.setVisibility(View.GONE);
        } else {
            binding.tvType2.setVisibility(View.VISIBLE);
            binding.tvType2.setText(goods.getRate());
        }
        binding.tvName.setText(goods.getGoods_name());
        binding.tvMoney.setText(Utils.formatPrice(goods.getSale_price()));
        binding.tvOld.setText(Utils.formatPrice(goods.getOriginal_price()));
        // This call replaces all of the text's paint flags with these two, so the line through the
        // old price is set again on every bind.
        binding.tvOld.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        ImageLoader.loadImage(context, goods.getImage(), binding.imgGoods);
        // bindItem runs after the base class sets its click listener, so this listener replaces
        // one given through setOnItemClickListener. The lambda captures this bind's goods, so a
        // reused row opens the product it now shows.
        binding.getRoot().setOnClickListener(v -> GoodsDetailActivity.launchById(context, goods.getId()));
    }
}
