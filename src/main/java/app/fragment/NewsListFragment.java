/*
 * Shows a paged list of news items of one type, given as "id" to newInstance and read into
 * newsType by initView. loadNews requests the current page through ShopApi, and its success
 * callback appends items to newsList and moves page on. loadMoreListener calls loadNews again when
 * the list is scrolled to the end, using the footer's Loading state as a guard against a second
 * request. Tapping a row opens NewsDetailActivity for that item.
 */
package app.fragment;

import app.common.ImageLoader;
import app.common.Utils;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.norvotia.mmm.activity.NewsDetailActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.NewsBean;

import java.util.ArrayList;

import app.binding.ActivityNewsListRvItemBinding;
import app.binding.NewsListItemBinding;

import api.ApiCallback2;
import api.ShopApi;

import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.LoadMoreListener;

public class NewsListFragment extends BaseLazyFragment<NewsListItemBinding> {

    private ArrayList<NewsBean.DataBean> newsList = new ArrayList<>();

    /**
     * Caps page numbers rather than rows: load-more runs only while page < pageSize, so with the
     * initial 20, scrolling can reach at most page 19.
     */
    private int pageSize = 20;
    private int offset = 0;

    /**
     * Next page to request; it starts at 1 and advances only after a non-empty reply, so an empty
     * or failed reply leaves it unchanged.
     */
    private int page = 1;

    private BaseRecyclerAdapter<NewsBean.DataBean, ActivityNewsListRvItemBinding> adapter;
    private int newsType;

    private void initAdapter() {
        adapter = new BaseRecyclerAdapter<NewsBean.DataBean, ActivityNewsListRvItemBinding>(context, newsList) {

            @Override
            protected void bindItem(ActivityNewsListRvItemBinding holder, NewsBean.DataBean dataBean, int postion) {
                holder.tvTitle.setText(dataBean.getTitle());
                // A release time starting with "1" is taken as a timestamp and formatted as
                // yyyy-MM-dd; any other value is shown as given.
                if (dataBean.getRelease_time().startsWith("1")) {
                    holder.tvTime.setText(Utils.formatTimestamp(dataBean.getRelease_time(), "yyyy-MM-dd"));
                } else {
                    holder.tvTime.setText(dataBean.getRelease_time());
                }
                ImageLoader.loadImage(context, dataBean.getThumbnail_url(), holder.imgContent);
                holder.getRoot().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NewsDetailActivity.start(context, dataBean.getId());
                    }
                });
            }

            @Override
            protected ActivityNewsListRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ActivityNewsListRvItemBinding.inflate(inflater, parent, false);
            }
        };

        binding.newsList.setLayoutManager(new LinearLayoutManager(context));
        binding.newsList.setAdapter(new HeaderFooterAdapter(adapter));
        binding.newsList.addOnScrollListener(loadMoreListener);
    }

    public static NewsListFragment newInstance(int id) {
        NewsListFragment f = new NewsListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        f.setArguments(bundle);

        return f;
    }

    @Override
    public void initData() {
        loadNews(true);
    }

    @Override
    public void initView() {
        // newsType must be set before the first loadNews from initData, which sends it as the
        // type.
        newsType = getArguments().getInt("id", -1);
        initAdapter();
    }

    protected void loadNews(boolean showLoading) {
        super.onLazyReset();
        ShopApi.getInstance().getNewsList(context, "" + page, newsType + "",
                showLoading, new ApiCallback2<NewsBean>() {

                    @Override
                    protected void onFinish() {
                        super.onFinish();
                        // Stops here when isContextInvalid reports true, so the footer and
                        // pageSize are left untouched.
                        if (isContextInvalid())
                            return;
                        if (page > 1) {
                            LoadingFooterHelper.setFooterViewState((Activity) context, binding.newsList, LoadingFooter.LoadingState.TheEnd, null);
                            pageSize = page;
                        }
                    }

                    @Override
                    protected void onSuccess(NewsBean newsBean) {
                        // Old items are dropped only when page 1 comes back.
                        if (page == 1) {
                            newsList.clear();
                        }
                        // An empty reply past the first page marks the end and caps pageSize at
                        // the current page, so later scrolls only show TheEnd.
                        if (newsBean == null || newsBean.getData() == null || newsBean.getData().size() == 0) {
                            if (page > 1) {
                                LoadingFooterHelper.setFooterViewState((Activity) context, binding.newsList, LoadingFooter.LoadingState.TheEnd, null);
                                pageSize = page;
                            }
                        } else {
                            newsList.addAll(newsBean.getData());
                            adapter.notifyDataSetChanged();
                            page++;
                        }
                    }
                });
    }

    /**
     * While the footer shows Loading, further scroll-end calls return without requesting;
     * otherwise the footer is set to Loading before loadNews(false) runs.
     */
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.newsList);
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Ferrin", "the state is Loading, just wait..");
                return;
            }
            if (page < pageSize) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.newsList, LoadingFooter.LoadingState.Loading, null);
                loadNews(false);
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.newsList, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };

    @Override
    protected NewsListItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return NewsListItemBinding.inflate(inflater, container, false);
    }
}
