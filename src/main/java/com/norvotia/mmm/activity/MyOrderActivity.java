/*
 * Shows the user's orders in five tabs, one OrderStatusHelper fragment per status index from 0 to
 * 4. initView fills the titles and fragments, and setupPager, called from initData, attaches them
 * to the pager and the sliding tab layout.
 */
package com.norvotia.mmm.activity;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.MyOrderBinding;
import app.fragment.OrderStatusHelper;
import app.widget.FragmentListAdapter;

import com.heelscrush.pumps.R;
import com.norvotia.mmm.widget.SlidingTabLayout2;

import java.util.ArrayList;

public class MyOrderActivity extends BaseActivity<MyOrderBinding> {
    private String[] tabTitles = new String[5];

    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Keeps all five pages in memory. User input is not disabled here, so pages can be swiped as
     * well as picked from the tabs.
     */
    private void setupPager(SlidingTabLayout2 tabLayout, ViewPager2 viewPager) {
        viewPager.setOffscreenPageLimit(5); // 设置预加载页面的数量
        FragmentListAdapter fragmentListAdapter = new FragmentListAdapter(this, fragments);
        viewPager.setAdapter(fragmentListAdapter);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        tabLayout.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected void initData() {
        setupPager(binding.tabLayout, binding.orderPager);
    }

    @Override
    protected void initView() {
        fragments.clear();
        tabTitles[0] = getString(R.string.common_all);
        tabTitles[1] = getString(R.string.order_unpaid);
        tabTitles[2] = getString(R.string.order_processing);
        tabTitles[3] = getString(R.string.order_shipped);
        tabTitles[4] = getString(R.string.order_completed);
        fragments.clear();
        // Index i becomes the fragment's status index, so page i matches tabTitles[i].
        for (int i = 0; i < tabTitles.length; i++) {
            fragments.add(OrderStatusHelper.newInstance(i));
        }
    }

    @Override
    protected MyOrderBinding createBinding() {
        return MyOrderBinding.inflate(getLayoutInflater());
    }
}
