/*
 * Shows a paged two-column grid of products matching a category, series and brand, fetched with
 * ShopApi.searchByAttributes. onCreate copies the three ids from the arguments, and initView
 * builds the grid and its scroll listener. initData runs refresh once the fragment is both ready
 * and visible. refresh resets page to 0 and loadNextPage increments it before each request, so the
 * first request asks for page 1. That first page replaces the list and later pages append to it.
 * Tapping an item opens GoodsDetailActivity with that product's id.
 */
package app.fragment;

import app.common.ImageLoader;
import app.common.LoadingDialogs;
import app.common.NetworkChecker;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.BrandClassifyItemBinding;
import app.binding.ClassifyItemBinding;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.LoadMoreListener;

import com.bumptech.glide.Glide;
import com.norvotia.mmm.activity.GoodsDetailActivity;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.SearchResultBean;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseVisibleFragment<ClassifyItemBinding> {
    private String classifyId;
    private String seriesId;
    private String brandId;
    

    private List<SearchResultBean.DataBean> dataList = new ArrayList<>();
    private BaseRecyclerAdapter<SearchResultBean.DataBean, BrandClassifyItemBinding> adapter;
    private HeaderFooterAdapter wrapperAdapter;
    private GridLayoutManager layoutManager;

    private int page = 0;
    /**
     * Acts as a page cap rather than a page length: the listener loads another page only while
     * page is below 10, so scrolling can bring the total to ten pages at most.
     */
    private int pageSize = 10;
    private LoadMoreListener loadMoreListener = new LoadMoreListener() {
        @Override
        public void onLoadMore(View view) {
            super.onLoadMore(view);
            if (page < pageSize) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.classifyList, LoadingFooter.LoadingState.Loading, null);
                loadNextPage();
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.classifyList, LoadingFooter.LoadingState.TheEnd, null);
                //the end
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // Image requests are paused while the list is dragged or settling and resumed once it
            // goes idle; exceptions here are only printed.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                try {
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                        if (getContext() != null) {
                            Glide.with(getContext()).pauseRequests();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    if (getContext() != null) {
                        Glide.with(getContext()).resumeRequests();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    };

    private void setupRecyclerView() {
        adapter = new BaseRecyclerAdapter<SearchResultBean.DataBean, BrandClassifyItemBinding>(context, dataList) {
            @Override
            protected BrandClassifyItemBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
                return BrandClassifyItemBinding.inflate(inflater, viewGroup, false);
            }

            @Override
            protected void bindItem(BrandClassifyItemBinding binding, SearchResultBean.DataBean item, int position) {
                ImageLoader.loadImage(context, item.getImage(), binding.imgGoods);
                binding.tvName.setText(item.getProduct_name());
                //详情
                binding.getRoot().setOnClickListener(view -> onItemClick(position, view));
            }

            private void onItemClick(int position, View view) {
                GoodsDetailActivity.launchById(context, dataList.get(position).getId());
            }
        };
        wrapperAdapter = new HeaderFooterAdapter(adapter);
        binding.classifyList.setAdapter(wrapperAdapter);
        layoutManager = new GridLayoutManager(context, 2);
        // Header and footer rows from the wrapper span both columns, e.g. the loading footer takes
        // the full width, while each product takes one of the two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int pos) {
                boolean isHeaderOrFooter = wrapperAdapter.isHeader(pos) || wrapperAdapter.isFooter(pos);
                return isHeaderOrFooter ? layoutManager.getSpanCount() : 1;
            }
        });
        binding.classifyList.setLayoutManager(layoutManager);
        binding.classifyList.addOnScrollListener(loadMoreListener);
    }

    public static SearchResultFragment newInstance(String classifyId, String seriesId, String brandId) {
        SearchResultFragment fragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("classify_id", classifyId);
        bundle.putString("series_id", seriesId);
        // The brand id goes under "brandId" while the other two use snake_case keys; onCreate
        // reads these same three keys back.
        bundle.putString("brandId", brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initData() {
        refresh();
    }

    @Override
    public void initView() {
        setupRecyclerView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments all three ids stay null and reach the search request as null.
        if (arguments != null) {
            classifyId = arguments.getString("classify_id");
            seriesId = arguments.getString("series_id");
            brandId = arguments.getString("brandId");
        }
    }

    @Override
    protected ClassifyItemBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ClassifyItemBinding.inflate(inflater, container, false);
    }

    public void refresh() {
        page = 0;
        // With no network, page is still reset to 0 but no request is made, so the current list
        // stays as it was.
        if (NetworkChecker.checkNetwork(context)) {
            loadNextPage();
        }
    }

    protected void loadNextPage() {
        page++;
        // The blocking loading dialog appears only for the first page and only while attached;
        // later pages show progress in the footer instead.
        if (getActivity() != null && page == 1) {
            LoadingDialogs.showPaymentLoading();
        }
        // Note the argument order: classifyId, brandId, the page as a string, then seriesId.
        ShopApi.getInstance().searchByAttributes(context, classifyId, brandId, page + "", seriesId, new ApiCallback2<SearchResultBean>() {
            @Override
            public void onSuccess(SearchResultBean searchResultBean) {
                // The first page clears old results before appending, so a refresh replaces the
                // grid rather than extending it.
                if (page == 1) {
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                // oldSize marks where new rows start: with 10 items shown and 10 returned,
                // notifyItemRangeInserted(10, 10) adds positions 10 to 19.
                int oldSize = dataList.size();
                if (searchResultBean.getData() != null && searchResultBean.getData().size() != 0) {
                    dataList.addAll(searchResultBean.getData());
                    LoadingFooterHelper.updateFooterViewState(binding.classifyList, LoadingFooter.LoadingState.Normal);
                    adapter.notifyItemRangeInserted(oldSize, dataList.size() - oldSize);
                } else {
                    // An empty page ends paging, since 999 is above the cap of 10 and the listener
                    // then shows TheEnd. The footer returns to Normal when nothing was ever
                    // loaded, and shows TheEnd when earlier pages exist.
                    page = 999;
                    if (dataList.size() == 0) {
                        LoadingFooterHelper.updateFooterViewState(binding.classifyList, LoadingFooter.LoadingState.Normal);
                    } else {
                        LoadingFooterHelper.setFooterViewState((Activity) context, binding.classifyList, LoadingFooter.LoadingState.TheEnd, null);
                    }
                }
                // The dialog is dismissed on every success, including pages that never showed it.
                LoadingDialogs.dismissLoading();
            }
        });
    }

}
