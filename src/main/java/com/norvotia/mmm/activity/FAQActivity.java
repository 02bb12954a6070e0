/*
 * Shows the FAQ home: a search header above a list of categories, each with its own nested list of
 * questions. initData calls onPreInit, which fetches the categories, refills the shared categories
 * list in place and notifies the adapter built in setupViews. A search action opens
 * FAQListActivity for a non-blank keyword, or QAActivity otherwise. A category's view-all link
 * opens FAQListActivity by id and name, and tapping a question opens FAQDetailActivity with its
 * title and id.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.FAQCategory;
import com.norvotia.mmm.entity.FAQCategory.DataBean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback2;
import api.ShopApi;
import app.common.Utils;
import app.binding.FaqItemBinding;
import app.binding.QaBinding;
import app.binding.QaHeaderBinding;
import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

/**
 * 常见问题页面
 */
public class FAQActivity extends BaseActivity<QaBinding> {
    /**
     * Built in setupViews over the categories list. It must exist before onPreInit's callback
     * runs, because that callback calls notifyDataSetChanged on it.
     */
    private BaseRecyclerAdapter<DataBean, FaqItemBinding> categoryAdapter;
    /**
     * Handed to the adapter once, then cleared and refilled on each successful fetch instead of
     * being reassigned.
     */
    private List<DataBean> categories = new ArrayList<>();
    private QaHeaderBinding searchBinding;
    /**
     * Holds the last trimmed search text. It is rewritten on every editor action, even ones that
     * start nothing.
     */
    private String keyword = "";

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
        setupViews();
    }

    private void setupViews() {
        binding.qaList.setLayoutManager(new LinearLayoutManager(context));
        // attachToRoot is false because HeaderHelper places the header in the list below; the
        // RecyclerView here only supplies layout parameters.
        searchBinding = QaHeaderBinding.inflate(getLayoutInflater(), binding.qaList, false);

        searchBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyword is trimmed. The IME search action opens the matching questions, or
                // all of them (QAActivity) when the text is blank.
                keyword = searchBinding.searchInput.getText().toString().trim();
                // Both branches require IME_ACTION_SEARCH, so other editor actions start nothing.
                // For input "  " the trimmed keyword is empty and QAActivity opens.
                if (Utils.isNotBlank(keyword) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    FAQListActivity.startWithKeyword(context, keyword);
                } else if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    startActivity(new Intent(context, QAActivity.class));
                }
                // Returning false leaves the action unconsumed, so the platform's default handling
                // for it still runs.
                return false;
            }
        });

        categoryAdapter = new CategoryAdapter(this, context, categories);
        // HeaderFooterAdapter wraps the category adapter, and the search header is added only
        // after the wrapper is set on the list.
        binding.qaList.setAdapter(new HeaderFooterAdapter(categoryAdapter));
        HeaderHelper.addHeader(binding.qaList, searchBinding.getRoot());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, FAQActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ShopApi.getInstance().getFaqCategories(context, new ApiCallback2<FAQCategory>() {

            @Override
            public void onSuccess(FAQCategory t) {
                // A null response returns early and leaves whatever categories were shown before.
                if (t == null) {
                    return;
                }
                categories.clear();
                categories.addAll(t.getData());
                categoryAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected QaBinding createBinding() {
        return QaBinding.inflate(getLayoutInflater());
    }

    /**
     * Binds one category row: its name, the view-all link and a nested question list.
     */
    class CategoryAdapter extends BaseRecyclerAdapter<DataBean, FaqItemBinding> {
        final FAQActivity activity;

        CategoryAdapter(FAQActivity activity, Context context, List<DataBean> objects) {
            super(context, objects);
            this.activity = activity;
        }

        @Override
        protected void bindItem(FaqItemBinding holder, DataBean t, int position) {
            holder.titleText.setText(t.getName());
            // The lambda captures this row's category and replaces any listener left from an
            // earlier bind of the recycled view.
            holder.viewAllText.setOnClickListener(v -> onCategoryMoreClick(t, v));
            // The inner question list is set only when qas is non-null and non-empty, and cleared otherwise.
            if (t.getQas() != null && t.getQas().size() > 0) {
                // A fresh QuestionAdapter is built on every bind, over that category's own qas
                // list and the given item layout.
                QuestionAdapter questionAdapter = new QuestionAdapter(this, context, R.layout.activity_faq_rv_item_lv_item, t.getQas());
                holder.questionList.setAdapter(questionAdapter);
            } else {
                // Clearing the adapter stops a recycled row from still listing the questions of
                // the category it showed before.
                holder.questionList.setAdapter(null);
            }
        }

        private void onCategoryMoreClick(DataBean dataBean, View view) {
            FAQListActivity.startWithId(context, dataBean.getId(), dataBean.getName());
        }

        @Override
        protected FaqItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
            return FaqItemBinding.inflate(inflater, parent, false);
        }

        class QuestionAdapter extends BaseListAdapter<DataBean.FqaBean> {
            final CategoryAdapter categoryAdapter;

            QuestionAdapter(CategoryAdapter categoryAdapter, Context context, int layoutId, List<DataBean.FqaBean> datas) {
                super(context, layoutId, datas);
                this.categoryAdapter = categoryAdapter;
            }

            @Override
            protected void convert(RecyclerViewHolder helper, DataBean.FqaBean bean, int position) {
                helper.setText(R.id.tv_content, bean.getTitle());
                // A new listener per bind carries this bean, so a reused row always opens the
                // question it now shows.
                helper.getItemView().setOnClickListener(new QuestionClickListener(this, bean));
            }

            class QuestionClickListener implements View.OnClickListener {
                final QuestionAdapter questionAdapter;
                final DataBean.FqaBean bean;

                QuestionClickListener(QuestionAdapter questionAdapter, DataBean.FqaBean bean) {
                    this.questionAdapter = questionAdapter;
                    this.bean = bean;
                }

                @Override
                public void onClick(View view) {
                    // Starts the detail screen from the list adapter's context, passing the
                    // question's title and id.
                    FAQDetailActivity.start(questionAdapter.context, bean.getTitle(), bean.getId());
                }
            }
        }
    }
}
