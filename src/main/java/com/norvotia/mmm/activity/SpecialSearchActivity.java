/*
 * Runs a live, sectioned search of brands, collections and products as the user types, and hands
 * off to full search or to detail screens. Each keystroke restarts a 500 ms SearchDebounceTimer.
 * When the timer finishes with non-blank text that has not yet been requested, onPreInit fetches
 * results and rebuilds the shared results list that the adapter displays. Stale replies are
 * dropped by comparing their keyword with the box. Tapping a hit opens a brand, series or product
 * screen chosen by the row's title key, while the search key or the search icon opens
 * SearchActivity2 with the typed text.
 */
package com.norvotia.mmm.activity;

import app.common.Utils;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Fade;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.LogUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.SpecialSearchBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.SpecialSearchBinding;
import app.binding.SpecialSearchItemBinding;
import app.widget.BaseRecyclerAdapter;

public class SpecialSearchActivity extends BaseActivity<SpecialSearchBinding> {
    /**
     * Hit rows carry a section title plus childSuffix, so they never match the bare titles used by
     * section headers and no-result placeholders; the click handler tells the sections apart by
     * these keys.
     */
    private String brandsTitle, collectionsTitle, productsTitle, brandsKey, collectionsKey, productsKey, childSuffix = "__Child";

    private LinearLayoutManager layoutManager;
    private BaseRecyclerAdapter<SpecialSearchBean.ArrayBean, SpecialSearchItemBinding> adapter;
    /**
     * The adapter's backing list, cleared and refilled in place by each reply.
     */
    private List<SpecialSearchBean.ArrayBean> results = new ArrayList<>();

    private SearchDebounceTimer debounceTimer;

    // keywords already requested are forgotten once typing pauses longer than inputIntervalMs
    private long inputIntervalMs = 2000, lastInputTime;
    /**
     * Stops onFinish from re-sending a keyword; it is cleared on every text change, so it only
     * blocks repeats while the text stays unchanged.
     */
    private HashSet<String> requestedKeywords = new HashSet<>();

    @Override
    protected SpecialSearchBinding createBinding() {
        return SpecialSearchBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        brandsTitle = getString(R.string.special_brands);
        brandsKey = brandsTitle + childSuffix;
        collectionsTitle = getString(R.string.special_collections);
        collectionsKey = collectionsTitle + childSuffix;
        productsTitle = getString(R.string.special_products);
        productsKey = productsTitle + childSuffix;

        layoutManager = new LinearLayoutManager(this.context);
        // Finishes 500 ms after the latest start and ticks every 200 ms.
        debounceTimer = new SearchDebounceTimer(500, 200);

        setupTransition();

        binding.searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) { }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing on every change means any edit, even one that restores an earlier
                // keyword, allows a new request for it.
                requestedKeywords.clear();

                // Empty text shows the empty-state layout at once and sends no request.
                if (s.length() == 0) {
                    binding.nullLayout.setVisibility(View.VISIBLE);
                    binding.specialLayout.setVisibility(View.GONE);
                } else {
                    // start() resets the deadline, so the request waits until 500 ms pass without
                    // typing.
                    debounceTimer.start();

                    if (System.currentTimeMillis() - lastInputTime > inputIntervalMs)
                        requestedKeywords.clear();

                    lastInputTime = System.currentTimeMillis();
                }
            }
        });

        binding.searchEdit.setOnEditorActionListener((view, id, event) -> onSearchAction(view, id, event));

        binding.deleteImage.setOnClickListener(view -> clearInput(view));

        binding.searchImage.setOnClickListener(view -> openSearch(view));

        setupAdapter();
    }

    @Override
    public void back(View view) {
        supportFinishAfterTransition();
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();

        // Captured now so that the reply can later be matched against the box.
        String keyword = binding.searchEdit.getText().toString();

        ShopApi.getInstance().searchSpecial(this.context, keyword, new ApiCallback2<SpecialSearchBean>() {
            @Override
            protected void onSuccess(SpecialSearchBean specialSearchBean) {
                // The list is rebuilt on the UI thread, followed by the redraw.
                runOnUiThread(() -> {
                    if (specialSearchBean == null)
                        return;

                    // ignore results for a keyword that is no longer in the search box
                    if (!keyword.equals(binding.searchEdit.getText().toString()))
                        return;

                    // Rows go in a fixed order: each section gets a header row, then its hits, or
                    // a single placeholder with id 0 when that section is empty. Two brands, no
                    // collections and one product give seven rows: header, two brands, header,
                    // placeholder, header, product.
                    results.clear();
                    results.add(new SpecialSearchBean.ArrayBean(1, brandsTitle, "", 0));
                    if (specialSearchBean.getBrands() != null 
                            && specialSearchBean.getBrands().size() > 0) {
                        
                        for (SpecialSearchBean.BrandBean brandBean : specialSearchBean.getBrands())
                            results.add(new SpecialSearchBean.ArrayBean(brandsKey, brandBean.getBrand_name(), brandBean.getBrand_id().intValue()));
                    } else
                        results.add(new SpecialSearchBean.ArrayBean(brandsTitle, getString(R.string.special_no_brands), 0));

                    results.add(new SpecialSearchBean.ArrayBean(2, collectionsTitle, "", 0));
                    if (specialSearchBean.getSeries() != null 
                            && specialSearchBean.getSeries().size() > 0) {
                        
                        for (SpecialSearchBean.SeriesBean seriesBean : specialSearchBean.getSeries())
                            results.add(new SpecialSearchBean.ArrayBean(collectionsKey, seriesBean.getName(), seriesBean.getId().intValue()));
                    } else
                        results.add(new SpecialSearchBean.ArrayBean(brandsTitle, getString(R.string.special_no_collections), 0));

                    results.add(new SpecialSearchBean.ArrayBean(3, productsTitle, "", 0));
                    if (specialSearchBean.getProducts() != null 
                            && specialSearchBean.getProducts().size() > 0) {
                        
                        for (SpecialSearchBean.ProductBean productBean : specialSearchBean.getProducts())
                            results.add(new SpecialSearchBean.ArrayBean(productsKey, productBean.getProduct_name(), productBean.getProduct_id().intValue()));
                    } else
                        results.add(new SpecialSearchBean.ArrayBean(brandsTitle, getString(R.string.special_no_products), 0));

                    // This code already runs on the UI thread, so runOnUiThread calls showResults
                    // at once, after the list is complete.
                    runOnUiThread(() -> showResults());
                });
            }

            // Swaps the empty state for the result list and scrolls to the first row, so each new
            // result set starts at the brands header.
            private void showResults() {
                binding.nullLayout.setVisibility(View.GONE);
                binding.specialLayout.setVisibility(View.VISIBLE);

                adapter.notifyDataSetChanged();

                layoutManager.scrollToPositionWithOffset(0, 0);
            }
        });
    }

    private void setupAdapter() {
        adapter = new BaseRecyclerAdapter<SpecialSearchBean.ArrayBean, SpecialSearchItemBinding>(this.context, results) {
            @Override
            protected SpecialSearchItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return SpecialSearchItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(SpecialSearchItemBinding binding, SpecialSearchBean.ArrayBean item, int position) {
                if (item.getType() == 0) {
                    binding.headerLayout.setVisibility(View.GONE);
                    binding.contentText.setVisibility(View.VISIBLE);
                    binding.contentText.setText(Utils.decodeHtmlEntities(item.getContent()));
                    binding.contentText.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reads the row again from results, by the bound position, at click
                            // time.
                            String categoryName = results.get(position).getTitle(), content = results.get(position).getContent();
                            int id = results.get(position).getId();

                            // Placeholder rows have id 0, so tapping them does nothing.
                            if (id == 0)
                                return;

                            // A title equal to none of the three keys falls through without any
                            // action.
                            if (categoryName.equals(brandsKey))
                                BrandDetailActivity.startBrand(context, id, content);
                            else
                                if (categoryName.equals(collectionsKey))
                                    BrandDetailActivity.startSeries(context, id, content);
                                else
                                    if (categoryName.equals(productsKey))
                                        GoodsDetailActivity.launchFromType(context, id, "special_search", 0);
                        }
                    });
                } else {
                    binding.headerLayout.setVisibility(View.VISIBLE);
                    binding.contentText.setVisibility(View.GONE);
                    binding.titleText.setText(item.getTitle());
                }
            }
        };

        binding.resultList.setAdapter(adapter);
        binding.resultList.setLayoutManager(layoutManager);
    }

    private void setupTransition() {
        // Shared-element transitions into and out of this screen both last 250 ms.
        getWindow().getSharedElementExitTransition().setDuration(250);
        getWindow().getSharedElementEnterTransition().setDuration(250);

        TransitionSet transitionSet = new TransitionSet();
        transitionSet.setDuration(250);

        Transition fade = new Fade();
        // Excluding the status and navigation bar backgrounds keeps the system bars from fading
        // with the content.
        fade.excludeTarget(android.R.id.statusBarBackground, true);
        fade.excludeTarget(android.R.id.navigationBarBackground, true);
        transitionSet.addTransition(fade);
        // 0 is TransitionSet.ORDERING_TOGETHER, so the child transitions run at the same time.
        transitionSet.setOrdering(0);
        getWindow().setEnterTransition(transitionSet);
    }

    private boolean onSearchAction(TextView view, int id, KeyEvent event) {
        // Only the keyboard's search action with non-blank text opens full search, and the
        // untrimmed text is what gets passed.
        if (!TextUtils.isEmpty(binding.searchEdit.getText().toString().trim())
                && id == EditorInfo.IME_ACTION_SEARCH) {

            SearchActivity2.startByKeyword(context, binding.searchEdit.getText().toString(), "special_search");
        }
        // Returning true consumes every editor action, including ones that open nothing.
        return true;
    }

    private void clearInput(View view) {
        // The empty text triggers onTextChanged, which shows the empty-state layout.
        binding.searchEdit.setText("");
    }

    private void openSearch(View view) {
        // Unlike the keyboard path, this opens full search even when the box is empty or blank.
        SearchActivity2.startByKeyword(context, binding.searchEdit.getText().toString(), "special_search");
    }
    
    @Override
    public void onBackPressed() {
        // Like back(), this finishes after the shared-element exit transition instead of at once.
        supportFinishAfterTransition();
    }

    @Override
    public void finishAfterTransition() {
        super.finishAfterTransition();
    }

    @Override
    public void finish() {
        // finish() is routed to finishWithoutAnim.
        finishWithoutAnim();
    }

    /**
     * A debounce timer whose only work happens in onFinish; onTick just logs the remaining time.
     */
    class SearchDebounceTimer extends CountDownTimer {

        public SearchDebounceTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The timer can outlive the screen, so its callbacks do nothing once the activity is
            // finishing or its context is gone.
            if (SpecialSearchActivity.this.context == null || isFinishing())
                return;

            LogUtils.i("00000000000 onTick: " + millisUntilFinished);
        }

        @Override
        public void onFinish() {
            if (SpecialSearchActivity.this.context == null || isFinishing())
                return;

            // Reads the text at finish time, so only the latest keyword is searched.
            String keyword = binding.searchEdit.getText().toString();

            if (Utils.isNotBlank(keyword)) {
                LogUtils.i("00000000000 onFinish");

                // The keyword is added before the request, so a second finish with unchanged text
                // sends nothing.
                if (!requestedKeywords.contains(keyword)) {
                    requestedKeywords.add(keyword);

                    onPreInit();
                }
            }
        }
    }
}
