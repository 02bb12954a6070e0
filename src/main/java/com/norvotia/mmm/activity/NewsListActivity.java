/*
 * Shows news in tabs, one page per category. onPreInit fetches the categories and, for each one,
 * adds a NewsListFragment and its name to parallel arrays in the same order; setupPager then binds
 * the fragments to the ViewPager2 and the titles to the tab strip.
 */
package com.norvotia.mmm.activity;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.norvotia.mmm.entity.NewsListBean;

import java.util.ArrayList;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.ActivityNewsListBinding;
import app.fragment.NewsListFragment;
import app.widget.FragmentListAdapter;

public class NewsListActivity extends BaseActivity<ActivityNewsListBinding> {
    private FragmentListAdapter pagerAdapter;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private String[] titles;

    private void setupPager() {
        // With no categories, no adapter is set and the pager stays empty.
        if (fragments.size() == 0) return;
        pagerAdapter = new FragmentListAdapter(this, fragments);
        binding.vpNews.setAdapter(pagerAdapter);
        binding.vpNews.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // Keeps every page loaded, since the limit equals the tab count.
        binding.vpNews.setOffscreenPageLimit(titles.length);
        binding.tabLayout.setViewPager(binding.vpNews, titles);
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, NewsListActivity.class));
    }

    @Override
    protected void initData() {
        onPreInit();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void onPreInit() {
        super.onPreInit();
        ShopApi.getInstance().getNewsCategories(context, new ApiCallback2<NewsListBean>() {
            @Override
            protected void onSuccess(NewsListBean bean) {
                if (bean == null || bean.getData() == null)
                    return;
                // titles is sized from the data, and each loop step writes the same index in both
                // arrays; for example, three categories fill titles[0..2] and fragments 0 to 2, so
                // tab i shows page i.
                titles = new String[bean.getData().size()];
                int i = 0;
                for (NewsListBean.DataBean data : bean.getData()) {
                    fragments.add(NewsListFragment.newInstance(data.getId()));
                    titles[i++] = data.getName();
                }
                setupPager();
            }
        });
    }

    @Override
    protected ActivityNewsListBinding createBinding() {
        return ActivityNewsListBinding.inflate(getLayoutInflater());
    }
}
