/*
 * Lists FAQ entries in one of two modes: a category, when an id extra is given, or a keyword
 * search. onPreInit picks the mode from id, with -1 meaning search, and refills the shared items
 * list in place before notifying the adapter. Tapping a row's icon or title expands or collapses
 * it by flipping the item's open flag and rebinding it, and the list scrolls when the opened row
 * sits near the bottom. The read-more link opens FAQDetailActivity. The header search switches the
 * screen to keyword mode and fetches again.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.QABean;

import java.util.ArrayList;
import java.util.List;

import api.ApiCallback2;
import api.ShopApi;
import app.common.Utils;
import app.binding.FaqListRvItemBinding;
import app.binding.QaBinding;
import app.binding.QaHeaderBinding;
import app.widget.BaseRecyclerAdapter;
import app.widget.HeaderFooterAdapter;
import app.widget.HeaderHelper;

/**
 * 常见问题列表
 */
public class FAQListActivity extends BaseActivity<QaBinding> {

    private String title;
    /**
     * -1 means no category, so onPreInit falls back to the keyword search.
     */
    private int id = -1;
    private QaHeaderBinding searchBinding;
    /**
     * Null until a keyword extra or a header search sets it. A blank value never starts a request.
     */
    private String keyword;
    private List<QABean.DataBean> items = new ArrayList<>();
    /**
     * Kept so the row click handlers can find the last visible position and scroll.
     */
    private LinearLayoutManager layoutManager;

    @Override
    protected void initData() {
        onPreInit();
    }

    private BaseRecyclerAdapter<QABean.DataBean, FaqListRvItemBinding> adapter;

    @Override
    protected void initView() {
        Intent intent = this.getIntent();
        if (intent.hasExtra("title")) {
            title = intent.getStringExtra("title");
            binding.titleBar.setTitleName(title);
        }

        if (intent.hasExtra("id")) {
            id = intent.getIntExtra("id", -1);
        }

        // If both title and keyword extras are present, the keyword is set on the title bar last
        // and wins.
        if (intent.hasExtra("keyword")) {
            keyword = intent.getStringExtra("keyword");
            if (Utils.isNotBlank(keyword)) {
                if (keyword.length() > 15) {
                    binding.titleBar.setTitleName(keyword.substring(0, 15) + "…");
                } else {
                    binding.titleBar.setTitleName(keyword);
                }
            }
        }

        setupViews();
    }

    private void setupViews() {
        layoutManager = new LinearLayoutManager(context);
        binding.qaList.setLayoutManager(layoutManager);
        searchBinding = QaHeaderBinding.inflate(getLayoutInflater(), binding.qaList, false);

        searchBinding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                keyword = searchBinding.searchInput.getText().toString().trim();
                if (Utils.isNotBlank(keyword) && actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (keyword.length() > 15) {
                        binding.titleBar.setTitleName(keyword.substring(0, 15) + "…");
                    } else {
                        binding.titleBar.setTitleName(keyword);
                    }

                    // id is reset before onPreInit, so a screen opened for a category runs the
                    // keyword search instead.
                    id = -1;
                    onPreInit();
                }
                return false;
            }
        });

        adapter = new BaseRecyclerAdapter<QABean.DataBean, FaqListRvItemBinding>(context, items) {

            @Override
            protected FaqListRvItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return FaqListRvItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(FaqListRvItemBinding holder, QABean.DataBean item, int position) {
                holder.tvTitle.setText(item.getTitle());
                // The two-argument Html.fromHtml exists only from API 24. Flags 0 is legacy mode,
                // which matches the older one-argument call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.tvDes.setText(Html.fromHtml(item.getContent(), 0));
                } else {
                    holder.tvDes.setText(Html.fromHtml(item.getContent()));
                }
                // The open state lives on the item, not the view, so a recycled row is drawn
                // expanded or collapsed to match the entry it now holds.
                holder.contentLayout.setVisibility(item.isOpen() ? View.VISIBLE : View.GONE);
                holder.imgMuch.setImageResource(item.isOpen() ? R.mipmap.qa_sub : R.mipmap.qa_add);

                holder.imgMuch.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setOpen(!item.isOpen());
                        // notifyItemChanged rebinds only this row, redrawing its content
                        // visibility and icon from the flipped flag.
                        notifyItemChanged(position);

                        if (item.isOpen()) {
                            //打开的话，滚动至可见区域
                            //是否已经显示到最后一个
                            int lastItemPos = layoutManager.findLastVisibleItemPosition();
                            // Scrolls only when the row is within two positions of the last
                            // visible one. With last visible 7, position 5 gives 8 > 7 and
                            // scrolls, while position 4 gives 7 and does not. The offset is the
                            // content area's current height, read before the rebind is laid out.
                            if (position + 3 > lastItemPos) {
                                int height = holder.contentLayout.getHeight();
                                layoutManager.scrollToPositionWithOffset(position, height);
                            }
                        }
                    }
                });

                // Tapping the title toggles the row exactly as the icon does.
                holder.tvTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setOpen(!item.isOpen());
                        notifyItemChanged(position);
                        if (item.isOpen()) {
                            //打开的话，滚动至可见区域
                            //是否已经显示到最后一个
                            int lastItemPos = layoutManager.findLastVisibleItemPosition();
                            if (position + 3 > lastItemPos) {
                                int height = holder.contentLayout.getHeight();
                                layoutManager.scrollToPositionWithOffset(position, height);
                            }
                        }
                    }
                });

                holder.tvReadMore.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Read more opens the full answer with this entry's title and id.
                        FAQDetailActivity.start(context, item.getTitle(), item.getId());
                    }
                });
            }
        };

        binding.qaList.setAdapter(new HeaderFooterAdapter<>(adapter));
        HeaderHelper.addHeader(binding.qaList, searchBinding.getRoot());
    }

    public static void startWithId(Context context, int id, String title) {
        Intent intent = new Intent(context, FAQListActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    /**
     * No id extra is put, so id keeps -1 and onPreInit runs the search.
     */
    public static void startWithKeyword(Context context, String keyword) {
        Intent intent = new Intent(context, FAQListActivity.class);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onPreInit() {
        // id + "" turns the int into the string the category call takes, and a null response
        // leaves the current items. With no category and a null or blank keyword, no request is
        // made and the list stays as it is.
        if (id != -1) {
            ShopApi.getInstance().getQaByCategory(context, id + "", new ApiCallback2<QABean>() {

                @Override
                public void onSuccess(QABean t) {
                    if (t == null) {
                        return;
                    }
                    items.clear();
                    items.addAll(t.getData());
                    adapter.notifyDataSetChanged();
                }
            });
        } else {
            if (Utils.isNotBlank(keyword)) {
                ShopApi.getInstance().searchQa(context, keyword, new ApiCallback2<QABean>() {
                    @Override
                    public void onSuccess(QABean t) {
                        if (t == null) {
                            return;
                        }
                        items.clear();
                        items.addAll(t.getData());
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }
    }

    @Override
    protected QaBinding createBinding() {
        return QaBinding.inflate(getLayoutInflater());
    }
}
