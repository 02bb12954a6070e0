/*
 * GoodsAdapter2 fills search result cells through BaseRecyclerAdapter. bindItem sets no click
 * listener of its own, so taps go to the base listener. Its position counts header rows of a
 * wrapping adapter.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding.BrandClassifyItemBinding;
import app.common.ImageLoader;

import com.norvotia.mmm.entity.SearchResultBean;

import java.util.List;

/**
 * Search result grid cell: product image and name. Taps go to the listener set with
 * setOnItemClickListener.
 */
public class GoodsAdapter2 extends BaseRecyclerAdapter<SearchResultBean.DataBean, BrandClassifyItemBinding> {

    public GoodsAdapter2(Context context, List<SearchResultBean.DataBean> goodsList) {
        super(context, goodsList);
    }

    @Override
    protected BrandClassifyItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        return BrandClassifyItemBinding.inflate(inflater, parent, false);
    }

    @Override
    protected void bindItem(BrandClassifyItemBinding binding, SearchResultBean.DataBean item, int position) {
        // The image is loaded again on every bind, because the row view may still hold an earlier
        // product's image.
        ImageLoader.loadImage(context, item.getImage(), binding.imgGoods);
        binding.tvName.setText(item.getProduct_name());
    }
}
