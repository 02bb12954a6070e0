package app.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.fragment.SearchResultFragment;

import com.norvotia.mmm.entity.BrandClassifyEntity;

import java.util.List;

/**
 * One goods page per entity, titled with its name; setData swaps the pages for another list.
 */
public class BrandPagerAdapter extends FragmentStatePagerAdapter {
    private List<BrandClassifyEntity> data;

    public BrandPagerAdapter(@NonNull FragmentManager fm, List<BrandClassifyEntity> data) {
        // SearchResultFragment loads once setUserVisibleHint marks it shown
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.data = data;
    }

    public void setData(List<BrandClassifyEntity> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        BrandClassifyEntity entity = data.get(position);
        return SearchResultFragment.newInstance(entity.getClassify_id(), entity.getSeries_id(), entity.getBrand_id());
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return data.get(position).getName();
    }

    /**
     * Pages are rebuilt after setData, since a kept fragment may show another entity's goods.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
