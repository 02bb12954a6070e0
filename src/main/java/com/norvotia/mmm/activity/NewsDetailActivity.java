/*
 * Shows one news article as a full-width header above a two-column grid of goods. initView reads
 * the article id and builds the list with its header; initData fetches the article through
 * onPreInit, which fills the header views, and loads the goods list, which fills the grid behind
 * the header.
 */
package com.norvotia.mmm.activity;

import app.common.ImageLoader;
import app.common.SharedInstance;
import app.common.Utils;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.norvotia.mmm.entity.DataB;
import com.norvotia.mmm.entity.HomeGoodsData;
import com.norvotia.mmm.entity.NewsBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback;
import api.ApiCallback2;
import api.ShopApi;

import app.binding.ActivityNewsDetailBinding;
import app.binding.NewsDetailHeaderBinding;
import app.widget.GoodsAdapter;
import app.widget.GridSpacingDecoration;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

public class NewsDetailActivity extends BaseActivity<ActivityNewsDetailBinding> {
    /**
     * Set only from the "id" extra; -1 makes onPreInit skip the article request.
     */
    private int newsId;
    private List<HomeGoodsData.GoodsListBean> goodsList = new ArrayList<>();

    private RecyclerView.LayoutManager layoutManager;
    private NewsDetailHeaderBinding headerBinding;
    private HeaderFooterAdapter headerAdapter;
    private GoodsAdapter goodsAdapter;

    private void loadGoods() {
        ShopApi.getInstance().getHomeGoodsByType(context, "2", new ApiCallback<DataB<HomeGoodsData>>() {
            @Override
            public void onSuccess(DataB<HomeGoodsData> response) {
                // On missing data the callback returns early and the grid keeps its current items.
                if (response == null || response.getData() == null || response.getData().getGoods_list() == null)
                    return;
                goodsList.clear();
                goodsList.addAll(response.getData().getGoods_list());
                goodsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The span lookup asks headerAdapter for header and footer positions, so headerAdapter must be
     * assigned before the grid lays out; it is set a few lines below, before setAdapter.
     */
    private void setupRecycler() {
        layoutManager = new GridLayoutManager(context, 2);
        ((GridLayoutManager) layoutManager).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // headers and footers take the whole row
                return (headerAdapter.isHeader(position) || headerAdapter.isFooter(position))
                        ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
            }
        });
        binding.recyclerView.setLayoutManager(layoutManager);

        // Inflated against the RecyclerView without attaching, so it gets list layout params; this
        // binding is the header added to the list and the one the article callback writes into.
        headerBinding = NewsDetailHeaderBinding.inflate(getLayoutInflater(), binding.recyclerView, false);
        goodsAdapter = new GoodsAdapter(context, goodsList);
        headerAdapter = new HeaderFooterAdapter(goodsAdapter);

        binding.recyclerView.addItemDecoration(new GridSpacingDecoration(context));
        binding.recyclerView.setAdapter(headerAdapter);
        HeaderHelper.addHeader(binding.recyclerView, headerBinding.getRoot());
    }

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, NewsDetailActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void initData() {
        onPreInit();
        loadGoods();
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        // Without the extra, newsId stays at its field default of 0, so the -1 check in onPreInit
        // does not skip the request.
        if (intent.hasExtra("id"))
            newsId = intent.getIntExtra("id", -1);
        setupRecycler();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        if (newsId == -1) return;
        ShopApi.getInstance().getNewsDetail(context, newsId, new ApiCallback2<NewsBean.DataBean>() {
            @Override
            protected void onSuccess(NewsBean.DataBean bean) {
                headerBinding.title.setText(bean.getTitle());
                // A release time beginning with "1" is treated as a timestamp and formatted as a
                // date; any other value is shown unchanged.
                if (bean.getRelease_time().startsWith("1"))
                    headerBinding.time.setText(Utils.formatTimestamp(bean.getRelease_time(), "yyyy-MM-dd"));
                else headerBinding.time.setText(bean.getRelease_time());
                ImageLoader.loadImage(context, bean.getThumbnail_url(), headerBinding.newsImage);
                // The article body arrives as HTML and is turned into styled text before display.
                headerBinding.desc.setText(SharedInstance.instance.parseHtml(bean.getContent()));
            }
        });
    }

    @Override
    protected ActivityNewsDetailBinding createBinding() {
        // setupRecycler later assigns a new header binding, and that later binding is the view
        // actually shown in the list.
        headerBinding = NewsDetailHeaderBinding.inflate(getLayoutInflater());
        return ActivityNewsDetailBinding.inflate(getLayoutInflater());
    }
}
