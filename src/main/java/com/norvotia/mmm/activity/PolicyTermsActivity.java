/*
 * Shows a list of policy page titles and opens the tapped page in WebviewUrlActivity. initData
 * fills a map with seven identification values and shows any page list cached on disk under
 * request_policy_terms right away. It then calls onPreInit, which asks ShopApi.getAbout for fresh
 * pages. When the fresh list differs in size or content from the cached one, the shared pages list
 * is replaced, the adapter redraws, and the new data is written back to the cache. The adapter
 * built in initView wraps that same pages list, and initData calls it, so the adapter must exist
 * before initData runs.
 */
package com.norvotia.mmm.activity;

import android.view.View;
import android.widget.AdapterView;

import app.common.AppState;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.heelscrush.pumps.R;
import com.norvotia.mmm.entity.AboutBean;

import api.ApiCallback2;
import api.ShopApi;

import app.binding.PolicyTermsBinding;

import app.adapter.BaseListAdapter;
import app.adapter.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PolicyTermsActivity extends BaseActivity<PolicyTermsBinding> {

    private List<AboutBean.PageListBean> pages = new ArrayList<>();
    /**
     * IdentityHashMap compares keys by reference rather than by equals, so each distinct String
     * object stays a separate entry even when the text is equal; a plain HashMap would keep only
     * the last value.
     */
    private Map<String, String> identifications = new IdentityHashMap<>();
    private BaseListAdapter<AboutBean.PageListBean> adapter;
    private AboutBean aboutBean;

    /**
     * Two lists count as equal when their sizes match and each position has equal content text;
     * titles and other fields are not compared. For example, two lists of three pages that differ
     * only in the second page's content return false at i = 1.
     */
    private boolean isSamePageList(List<AboutBean.PageListBean> list1, List<AboutBean.PageListBean> list2) {
        int count1 = list1.size();
        int count2 = list2.size();
        if (count1 != count2) {
            return false;
        }
        for (int i = 0; i < count1; i++) {
            if (!list1.get(i).getContent().equals(list2.get(i).getContent())) {
                return false;
            }
        }
        return true;
    }

    private void setupAdapter() {
        // Rows are bound straight from the pages field, so new data reaches the screen by changing
        // that list and then calling notifyDataSetChanged.
        adapter = new BaseListAdapter<AboutBean.PageListBean>(context, R.layout.activity_about_us_lv_item, pages) {
            @Override
            protected void convert(RecyclerViewHolder holder, AboutBean.PageListBean item, int position) {
                holder.setText(R.id.tv_title, item.getTitle());
            }
        };

        binding.aboutList.setOnItemClickListener((parent, view, position, id) -> onPageItemClick(parent, view, position, id));
        binding.aboutList.setAdapter(adapter);
    }

    private void onPageItemClick(AdapterView parent, View view, int position, long id) {
        // The position indexes pages directly, which matches the adapter's row order.
        WebviewUrlActivity.startAboutPage(context, pages.get(position));
    }

    @Override
    protected void initData() {
        identifications.clear();
        // 每次使用新的 String 实例作为键，以便同名参数可以放入多个值
        identifications.put(new String(AppState.marksKey), "whyus-aboutus");
        identifications.put(new String(AppState.marksKey), "methods-payment");
        identifications.put(new String(AppState.marksKey), "logistics-shipping");
        identifications.put(new String(AppState.marksKey), "returns-policy");
        identifications.put(new String(AppState.marksKey), "guarantee-policy");
        identifications.put(new String(AppState.marksKey), "terms-policy");
        identifications.put(new String(AppState.marksKey), "privacy-policy");

        // 首先尝试从缓存加载之前保存的数据
        aboutBean = CacheDiskUtils.getInstance("request").getParcelable("request_policy_terms", AboutBean.CREATOR);

        // Without a cache entry, nothing is shown until the network reply arrives.
        if (aboutBean != null && aboutBean.getPage_list() != null) {
            pages.addAll(aboutBean.getPage_list());
            adapter.notifyDataSetChanged();
        }

        // The request starts after the cached list is on screen, so the cached copy serves as a
        // placeholder.
        onPreInit();
    }

    @Override
    protected void initView() {
        setupAdapter();
    }

    @Override
    protected void onPreInit() {
        // 请求最新数据
        ShopApi.getInstance().getAbout(context, identifications, false, false, false, new ApiCallback2<AboutBean>() {
            @Override
            protected void onSuccess(AboutBean data) {
                // 如果数据没有变化，不执行刷新操作
                if (aboutBean != null && isSamePageList(data.getPage_list(), aboutBean.getPage_list())) {
                    return;
                }
                
                // Clearing first stops the cached entries from being duplicated by the fresh ones.
                pages.clear();
                pages.addAll(data.getPage_list());
                adapter.notifyDataSetChanged();

                // 将获取到的新数据保存到缓存中
                CacheDiskUtils.getInstance("request").put("request_policy_terms", data);
            }
        });
    }

    @Override
    protected PolicyTermsBinding createBinding() {
        return PolicyTermsBinding.inflate(getLayoutInflater());
    }
}
