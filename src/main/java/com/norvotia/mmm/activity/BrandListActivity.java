/*
 * Shows brands sorted by name and grouped under letter header rows, with a side bar of letters
 * that jumps to each group. Brands come from the shared MainActivity.brands list, or from a
 * home-page request when that list is empty. Either way, buildLetterIndex sorts them, rebuilds the
 * adapter's rows and fills letterPositions. The side-bar listener reads letterPositions to scroll,
 * while the scroll listener pushes the first visible row's letter back to the side bar. initView
 * must create the adapter before buildLetterIndex runs, since that method notifies it.
 */
package com.norvotia.mmm.activity;

import app.binding.BrandListBinding;
import app.binding.BrandListItemBinding;
import app.common.ImageLoader;
import app.common.Utils;
import app.widget.BaseRecyclerAdapter;
import api.ApiCallback;
import api.ShopApi;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.norvotia.mmm.commonUtil.SideBar.SideBarLayout;
import com.norvotia.mmm.entity.HomeBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class BrandListActivity extends BaseActivity<BrandListBinding> {

    /**
     * Adapter rows, mixing header items that have a non-blank letter with brand items.
     * buildLetterIndex clears and refills this same list instead of replacing it, so the adapter
     * keeps seeing its rows.
     */
    private List<HomeBean.DataBean.BrandslistBean> brands = new ArrayList<>();
    private BaseRecyclerAdapter<HomeBean.DataBean.BrandslistBean, BrandListItemBinding> adapter;
    private LinearLayoutManager layoutManager;
    /**
     * Header letter to row index in brands: rows [A, apple, Avon, B, Bose] give A→0 and B→3.
     */
    private HashMap<String, Integer> letterPositions = new HashMap<>();
    /**
     * Last scroll state reported by RecyclerView; -1 means none since the last idle update, and
     * onScrolled then does nothing.
     */
    private int scrollState = -1;

    @Override
    protected void initView() {
        binding.sideBar.setSideBarLayout(new SideBarLayout.OnLetterChangedListener() {
            @Override
            public void onLetterChanged(String letter) {
                Integer position = letterPositions.get(letter);
                if (position != null) {
                    // Offset 0 puts the header row at the top edge; a letter with no header is
                    // ignored.
                    layoutManager.scrollToPositionWithOffset(position, 0);
                }
            }
        });
        setupRecycler();
    }

    @Override
    protected void initData() {
        if (MainActivity.brands != null && MainActivity.brands.size() > 0) {
            // after the first layout, as buildLetterIndex measures the list's height for the letter bar
            binding.brandList.post(this::buildLetterIndex);
        } else {
            ShopApi.getInstance().getHomeByPage(context, "", "200", true, true, new ApiCallback<HomeBean>() {
                @Override
                public void onSuccess(HomeBean obj) {
                    // If any level of the response is missing, the list and side bar stay empty.
                    if (obj == null || obj.getData() == null || obj.getData().getBrandslist() == null) return;
                    // Replaces the shared list's contents, so the next opening of this screen
                    // takes the first branch above.
                    MainActivity.brands.clear();
                    MainActivity.brands.addAll(obj.getData().getBrandslist());
                    buildLetterIndex();
                }
            });
        }
    }

    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(context);
        adapter = new BaseRecyclerAdapter<HomeBean.DataBean.BrandslistBean, BrandListItemBinding>(context, brands) {
            @Override
            protected BrandListItemBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
                return BrandListItemBinding.inflate(inflater, parent, false);
            }

            @Override
            protected void bindItem(BrandListItemBinding itemBinding, HomeBean.DataBean.BrandslistBean item, int i) {
                // Header and brand rows share one item layout; each branch sets both visibilities
                // because a recycled view keeps whatever the previous row set.
                if (Utils.isNotBlank(item.getLetter())) {
                    itemBinding.container.setVisibility(View.GONE);
                    itemBinding.letterLayout.setVisibility(View.VISIBLE);
                    itemBinding.letterText.setText(item.getLetter());
                } else {
                    itemBinding.container.setVisibility(View.VISIBLE);
                    itemBinding.letterLayout.setVisibility(View.GONE);
                    itemBinding.brandNameText.setText(item.getName());
                    ImageLoader.loadImage(context, item.getLogo(), itemBinding.logoImage);
                    // Only brand rows get a click listener; it opens the brand detail with the
                    // brand's id and name.
                    itemBinding.container.setOnClickListener((v) -> {
                        onItemClick(item, v);
                    });
                }
            }

            private void onItemClick(HomeBean.DataBean.BrandslistBean item, View v) {
                BrandDetailActivity.startBrand(context, item.getId(), item.getName());
            }
        };

        binding.brandList.setAdapter(adapter);
        binding.brandList.setLayoutManager(layoutManager);
        binding.brandList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollState = newState;
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Scrolled events that arrive with no state change pending leave the selected
                // letter alone.
                if (scrollState == -1) {
                    return;
                }
                // Keep the side bar's letter in step with the first visible item
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                // Falls back to row 0 when the layout manager is not a LinearLayoutManager.
                int position = 0;
                if (manager instanceof LinearLayoutManager) {
                    position = ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
                }
                binding.sideBar.selectLetter(brands.get(position).getLetter());
                // After the idle state is reported, one more update runs and then tracking
                // switches off until the next state change.
                if (scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                    scrollState = -1;
                }
            }
        });
    }

    private void buildLetterIndex() {
        // Sorts by name ignoring case; a null name compares equal to anything.
        Collections.sort(MainActivity.brands, new BrandNameComparator());
        brands.clear();
        // Insert a letter header before each group of brands sharing a first letter
        if (MainActivity.brands.size() > 0 && Utils.isNotBlank(MainActivity.brands.get(0).getName())) {
            // If the first sorted brand has a blank name, no rows are added and the list stays
            // empty.
            HomeBean.DataBean.BrandslistBean item = MainActivity.brands.get(0);
            String lastLetter = ("" + item.getName().charAt(0)).toUpperCase();
            brands.add(new HomeBean.DataBean.BrandslistBean(lastLetter, ""));
            brands.add(item);
            for (int i = 1; i < MainActivity.brands.size(); i++) {
                String name = MainActivity.brands.get(i).getName();
                // Blank names never start a group and stay under the current header. Example:
                // after apple (lastLetter A), Avon matches ignoring case, while Bose adds a B
                // header first.
                if (Utils.isNotBlank(name) && !lastLetter.equalsIgnoreCase("" + name.charAt(0))) {
                    lastLetter = ("" + name.charAt(0)).toUpperCase();
                    brands.add(new HomeBean.DataBean.BrandslistBean(lastLetter, ""));
                }
                brands.add(MainActivity.brands.get(i));
            }
        }
        adapter.notifyDataSetChanged();

        for (int i = 0; i < brands.size(); i++) {
            if (Utils.isNotBlank(brands.get(i).getLetter())) {
                letterPositions.put(brands.get(i).getLetter(), i);
            }
        }

        List<String> letters = new ArrayList<>(27);
        for (String key : letterPositions.keySet()) {
            if (key != null) {
                letters.add(key);
            }
        }

        // Each side-bar letter gets 1.5 times the title text size. With a 40 px title and 26
        // letters that is 60 × 26 = 1560 px, so the bar is filled only if the list is taller than
        // that.
        float textSize = binding.titleBar.getTvTitle().getTextSize();
        LogUtils.i("rvBrand:Height:" + binding.brandList.getHeight());
        // A height of 0, as before the first layout, fails the check below.
        float maxHeight = binding.brandList.getHeight();
        // Show the side bar only when all letters fit into the list's height
        if (textSize * 3 / 2 * letters.size() < maxHeight) {
            // HashMap keys come in no set order, so the letters are sorted A to Z, ignoring case,
            // before they reach the side bar.
            Collections.sort(letters, new Comparator<String>() {
                @Override
                public int compare(String s, String t1) {
                    return s.compareToIgnoreCase(t1);
                }
            });
            binding.sideBar.setLetters(letters);
            ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) binding.sideBar.getLayoutParams();
            // Sizes the bar to exactly the space the check above allowed for.
            lp.height = (int) (binding.sideBar.getLetters().size() * textSize * 3 / 2);
            binding.sideBar.setLayoutParams(lp);
        }
    }

    @Override
    protected BrandListBinding createBinding() {
        return BrandListBinding.inflate(getLayoutInflater());
    }

    private static class BrandNameComparator implements Comparator<HomeBean.DataBean.BrandslistBean> {
        @Override
        public int compare(HomeBean.DataBean.BrandslistBean brand1, HomeBean.DataBean.BrandslistBean brand2) {
            if (brand1.getName() == null || brand2.getName() == null) {
                return 0;
            }
            return brand1.getName().compareToIgnoreCase(brand2.getName());
        }
    }
}
