/*
 * Shows a product's reviews as a header above a paged comment list. The header holds the
 * star-count breakdown and five star filters. Each TypeBean filter caches its own comment list and
 * page counters. Switching filters reuses a non-empty cache and fetches only when it is empty. The
 * shared page field and selectedContent follow the selected filter. loadComments fetches one page
 * of a filter. The scroll listener advances the selected filter's page while the footer is not
 * Loading and pages remain.
 */
package com.norvotia.mmm.activity;

import app.common.ImageLoader;
import app.common.ImagePreview;
import app.common.Utils;
import app.binding.ItemScoreHeaderBinding;
import app.binding.ScoreBinding;
import app.binding.ScoreHeaderBinding;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;
import app.widget.LoadMoreListener;
import api.ApiCallback2;
import api.ShopApi;
import app.adapter.CommentAdapter;
import app.holder.CommentViewHolder;
import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.adapter.LoadingFooter;
import com.norvotia.mmm.adapter.LoadingFooterHelper;
import com.norvotia.mmm.entity.CommentBean;
import com.norvotia.mmm.entity.ProductCommentBean;
import com.norvotia.mmm.entity.TypeBean;
import com.norvotia.mmm.widget.GridView4ScrollView;
import com.norvotia.mmm.widget.SimpleRatingBar;

import java.util.ArrayList;
import java.util.List;

public class ScoreActivity extends BaseActivity<ScoreBinding> {
    /**
     * Header view holding the breakdown bars and the filter row; it is added to the recycler as a
     * list header.
     */
    private ScoreHeaderBinding commentBinding;
    private CommentAdapter<CommentBean.DataBean> commentAdapter;
    private BaseRecyclerAdapter<TypeBean, ItemScoreHeaderBinding> typeAdapter;
    /**
     * Backing list for commentAdapter; it is only cleared and refilled from the selected filter's
     * cache, never reassigned, so the adapter keeps the same reference.
     */
    private ArrayList<CommentBean.DataBean> comments = new ArrayList<>();
    /**
     * The five star filters in order 5 to 1; an index here is the same as the filter's cell in the
     * five-column grid.
     */
    private ArrayList<TypeBean> types = new ArrayList<>();
    /**
     * Set from the "id" extra; it stays 0 when the extra is absent and is sent to the API as a
     * string.
     */
    private int productId;
    /**
     * Header summary passed in by start; when present, loadComment shows it without a request.
     */
    private ProductCommentBean comment;
    private HeaderFooterAdapter wrappedAdapter;

    private RecyclerView.LayoutManager layoutManager;

    private TypeBean selectedType;
    /**
     * Index 0 and content "5" match the first filter added in initView, so the first load asks for
     * the five-star filter.
     */
    private int selectedIndex = 0;
    private String selectedContent = "5";

    /**
     * Fills the header from the summary; a count of 0 returns before anything is set, which also
     * keeps the percentage divisions below from dividing by zero.
     */
    private void showComment(ProductCommentBean comment) {
        ProductCommentBean.CommentB commentB = comment.getComment();
        if (commentB.getCount() == 0) {
            return;
        }
        commentBinding.typeText5.setText(String.format("" + commentB.getScore_5()));
        commentBinding.typeText4.setText(String.format("" + commentB.getScore_4()));
        commentBinding.typeText3.setText(String.format("" + commentB.getScore_3()));
        commentBinding.typeText2.setText(String.format("" + commentB.getScore_2()));
        commentBinding.typeText1.setText(String.format("" + commentB.getScore_1()));

        // Each bar gets its share of all reviews as a percentage against the max of 100 set in
        // setupViews: 30 five-star reviews out of 120 give 30 * 100.0F / 120 = 25.0.
        commentBinding.progressType5.setCurrentCount(commentB.getScore_5() * 100.0F / commentB.getCount());
        commentBinding.progressType4.setCurrentCount(commentB.getScore_4() * 100.0F / commentB.getCount());
        commentBinding.progressType3.setCurrentCount(commentB.getScore_3() * 100.0F / commentB.getCount());
        commentBinding.progressType2.setCurrentCount(commentB.getScore_2() * 100.0F / commentB.getCount());
        commentBinding.progressType1.setCurrentCount(commentB.getScore_1() * 100.0F / commentB.getCount());

        commentBinding.allText.setText(String.format(getString(R.string.comment_all_num_format), "" + commentB.getCount()));
        // The average arrives as a string and is parsed only when numeric; otherwise the score
        // text and bar keep their previous content. The text goes through formatRoundUp, while the
        // bar gets the raw value.
        if (Utils.isNumeric(commentB.getAverage_score())) {
            double average_score = Double.parseDouble(commentB.getAverage_score());
            commentBinding.numText.setText(Utils.formatRoundUp(average_score));
            commentBinding.scoreBar.setRating((float) average_score);
        }
    }

    /**
     * Prefers the summary handed over through the intent; otherwise it fetches one and shows it
     * only if both the bean and its comment part are non-null.
     */
    private void loadComment() {
        if (comment != null) {
            showComment(comment);
            return;
        }
        ShopApi.getInstance().getReviewsByProduct(context, productId + "", new ApiCallback2<ProductCommentBean>() {
            @Override
            protected void onResult(ProductCommentBean productCommentBean) {
                if (productCommentBean != null) {
                    if (productCommentBean.getComment() != null) {
                        showComment(productCommentBean);
                    }
                }
            }
        });
    }

    /**
     * The extras set here are read back under the same keys in initView.
     */
    public static void start(Context context, int id, ProductCommentBean comment) {
        Intent intent = new Intent(context, ScoreActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("comment", comment);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        Intent intent = getIntent();
        if (intent.hasExtra("id")) {
            productId = intent.getIntExtra("id", -1);
        }
        if (intent.hasExtra("comment")) {
            comment = (ProductCommentBean) intent.getSerializableExtra("comment");
        }
        // This order fixes both the grid cells and which filter index 0 means.
        types.add(new TypeBean("5"));
        types.add(new TypeBean("4"));
        types.add(new TypeBean("3"));
        types.add(new TypeBean("2"));
        types.add(new TypeBean("1"));
        selectedType = types.get(0);
        setupViews();
    }

    @SuppressWarnings("unchecked")
    private void setupViews() {

        layoutManager = new LinearLayoutManager(context);
        binding.scoreRecycler.setLayoutManager(layoutManager);

        commentBinding = ScoreHeaderBinding.inflate(getLayoutInflater(), binding.scoreRecycler, false);

        commentBinding.progressType1.setMaxCount(100);
        commentBinding.progressType2.setMaxCount(100);
        commentBinding.progressType3.setMaxCount(100);
        commentBinding.progressType4.setMaxCount(100);
        commentBinding.progressType5.setMaxCount(100);

        // bindItem highlights the cell whose position equals selectedIndex, so a change of
        // selection shows only after the affected cells are rebound.
        typeAdapter = new BaseRecyclerAdapter<TypeBean, ItemScoreHeaderBinding>(context, types) {

            @Override
            protected ItemScoreHeaderBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return ItemScoreHeaderBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(ItemScoreHeaderBinding binding, TypeBean item, int position) {
                binding.contentText.setText(item.getContent());
                if (position == selectedIndex) {
                    binding.rootLayout.setBackgroundColor(getColor(R.color.color_D7D7D7));
                    binding.contentText.setTextColor(getColor(R.color.color_323232));
                    binding.starRating.setFillColor(getColor(R.color.color_323232));
                    binding.starRating.setBorderColor(getColor(R.color.color_323232));
                } else {
                    binding.rootLayout.setBackgroundColor(getColor(R.color.color_F0F0F0));
                    binding.contentText.setTextColor(getColor(R.color.color_999999));
                    binding.starRating.setFillColor(getColor(R.color.color_999999));
                    binding.starRating.setBorderColor(getColor(R.color.color_999999));
                }
            }
        };
        typeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Tapping the filter that is already selected does nothing.
                if (selectedIndex != position) {
                    TypeBean type = types.get(position);
                    ScoreActivity.this.selectedType = type;
                    // Both the old and new cells are marked for rebinding. The rebind runs after
                    // this handler returns, once selectedIndex holds the new position, so each
                    // cell draws the new selection.
                    typeAdapter.notifyItemChanged(selectedIndex);
                    typeAdapter.notifyItemChanged(position);
                    selectedIndex = position;
                    selectedContent = selectedType.getContent();
                    // The shared page counter switches to this filter's own page, so later
                    // load-more calls continue where this filter stopped.
                    page = selectedType.getPage();
                    ArrayList<CommentBean.DataBean> comments = selectedType.getList();
                    // A filter with cached comments is shown from the cache without a request; an
                    // empty cache triggers a load of the filter's current page.
                    if (comments != null && comments.size() > 0) {
                        ScoreActivity.this.comments.clear();
                        ScoreActivity.this.comments.addAll(comments);
                        LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.Normal, null);
                        commentAdapter.notifyDataSetChanged();
                    } else {
                        loadComments(selectedType);
                    }
                }
            }
        });

        commentBinding.typeList.setAdapter(typeAdapter);
        // Five columns put the five filters on one row.
        GridLayoutManager typeLayoutManager = new GridLayoutManager(this, 5);
        commentBinding.typeList.setLayoutManager(typeLayoutManager);


        commentAdapter = new CommentItemAdapter<CommentBean.DataBean>(context, R.layout.activity_score_rv_item, comments);

        wrappedAdapter = new HeaderFooterAdapter(commentAdapter);

        binding.scoreRecycler.setAdapter(wrappedAdapter);

        binding.scoreRecycler.addOnScrollListener(scrollListener);

        HeaderHelper.addHeader(binding.scoreRecycler, commentBinding.getRoot());
    }

    /**
     * Page requested by the next loadComments call; it mirrors the selected filter's page and is
     * shared by all filters.
     */
    int page = 1;
    /**
     * requestPage is captured so that a late response is judged by the page it asked for, not by
     * what page holds by then. The filter sent is selectedContent, not the type's own content, so
     * callers must set the selection first.
     */
    public void loadComments(TypeBean type) {
        final int requestPage = page;
        ShopApi.getInstance().getFilteredReviews(context, productId + "", "" + requestPage, selectedContent, new ApiCallback2<ProductCommentBean>() {
            @Override
            protected void onResult(ProductCommentBean productCommentBean) {
                if (productCommentBean == null) return;
                // Page 1 replaces the filter's cache, so a reload does not duplicate comments; a
                // null body on page 1 leaves the cache untouched.
                if (requestPage == 1) {
                    if (productCommentBean.getData() == null) {
                        return;
                    }
                    type.getList().clear();
                } else {
                    // An empty later page marks itself as the last one. After an empty page 3,
                    // totalPage becomes 3, so onLoadMore's check page < 3 fails and the footer
                    // shows TheEnd.
                    if (productCommentBean.getData() == null || productCommentBean.getData().size() == 0) {

                        type.setTotalPage(requestPage);
                        if (type != selectedType) return;
                        LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.TheEnd, null);
                        return;
                    }
                }
                type.getList().addAll(productCommentBean.getData());
                // A response for a filter that is no longer selected only fills that filter's cache.
                if (type != selectedType) return;
                if (requestPage != 1) {
                    LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.Normal, null);

                }

                // The footer ends as TheEnd once the filter's page has reached its total and as
                // Normal otherwise; this overrides the Normal set just above for later pages.
                if (type.getPage() >= type.getTotalPage()) {
                    LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.TheEnd, null);
                } else {
                    LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.Normal, null);
                }
                // The visible list is rebuilt from the filter's whole cache, not only from the new
                // page.
                ScoreActivity.this.comments.clear();
                ScoreActivity.this.comments.addAll(type.getList());

                commentAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void initData() {
        // Requests page 1 of the five-star filter and the header summary; the two requests do not
        // depend on each other.
        loadComments(selectedType);
        loadComment();
    }

    @Override
    protected ScoreBinding createBinding() {
        return ScoreBinding.inflate(getLayoutInflater());
    }

    @SuppressWarnings("unchecked")
    private class CommentItemAdapter<T> extends CommentAdapter<CommentBean.DataBean> {

        public CommentItemAdapter(Context context, int layoutResId, List<CommentBean.DataBean> datas) {
            super(context, layoutResId, datas);
        }

        /**
         * Only comment_images and position are used; the preview opens at the tapped picture.
         */
        private void showImagePreview(List comment_images, AdapterView<?> parent, View view, int position, long id) {
            new ImagePreview(ScoreActivity.this, comment_images, position).show();
        }

        @Override
        protected void convert(CommentViewHolder helper, CommentBean.DataBean item, int position) {
            TextView textView = (TextView) helper.getView(R.id.tv_reply_content);
            ImageLoader.loadImageWithPlaceholder(context, item.getAvatar(), (ImageView) helper.getView(R.id.img_head), R.mipmap.img_avatar_user);
            helper.setText(R.id.tv_content, item.getContent());
            helper.setText(R.id.tv_name, item.getUser_name());
            helper.setText(R.id.tv_time, item.getCreate_time());

            List comment_images = item.getComment_images();
            if (comment_images != null && comment_images.size() > 0) {
                helper.setVisible(R.id.gv_pic, true);
                GridView4ScrollView gridView = (GridView4ScrollView) helper.getView(R.id.gv_pic);
                gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
                // A new grid adapter is built on every bind for that row's images; the click
                // listener below captures the same image list.
                BaseListAdapter adapter = new BaseListAdapter<String>(context, R.layout.activity_score_rv_itemt_gv_item, comment_images) {
                    @Override
                    protected void convert(RecyclerViewHolder holder, String imgUrl, int position) {
                        ImageView imageView = (ImageView) holder.getView(R.id.img_content);
                        ImageLoader.loadImageWithPlaceholder(context, imgUrl, imageView, R.mipmap.ic_launcher);

                    }
                };
                CommentItemAdapter self = this;
                gridView.setOnItemClickListener((parent, view, position1, id) -> self.showImagePreview(comment_images, parent, view, position1, id));
                gridView.setAdapter(adapter);
            } else {
                helper.setVisible(R.id.gv_pic, false);
            }
            // The reply line shows only for non-blank reply text: the replier's name in bold, then
            // the reply formatted into the goods_replay string.
            if (Utils.isNotBlank(item.getReply_conent())) {
                textView.setVisibility(View.VISIBLE);

                SpanUtils.with(textView).append(item.getReplay_user_name()).setBold()
                        .append(String.format(getString(R.string.goods_replay), item.getReply_conent())).create();
            } else {
                textView.setVisibility(View.GONE);
            }


            SimpleRatingBar starRating = (SimpleRatingBar) helper.getView(R.id.srb_comment);
            starRating.setRating(item.getScore().floatValue());

        }
    }

    /**
     * A scroll to the end asks for the next page of the selected filter.
     */
    private LoadMoreListener scrollListener = new LoadMoreListener() {

        @Override
        public void onLoadMore(View v) {
            super.onLoadMore(v);
            LoadingFooter.LoadingState state = LoadingFooterHelper.getFooterViewState(binding.scoreRecycler);
            // While a request is in flight the footer is Loading, which blocks repeat requests
            // from further scroll events.
            if (state == LoadingFooter.LoadingState.Loading) {
                LogUtils.i("@Robin", "the state is Loading, just wait..");
                return;
            }
            // The filter's page is advanced before the request and page is synced to it, so
            // loadComments asks for the new page. At or past totalPage, the footer shows TheEnd
            // instead.
            if (page < selectedType.getTotalPage()) {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.Loading, null);
                selectedType.setPage(selectedType.getPage() + 1);
                page = selectedType.getPage();
                loadComments(selectedType);
            } else {
                LoadingFooterHelper.setFooterViewState((Activity) context, binding.scoreRecycler, LoadingFooter.LoadingState.TheEnd, null);
            }
        }
    };

}
