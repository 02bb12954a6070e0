/*
 * Splits a list into pages of a ViewPager2, where each page is a RecyclerView grid of at most
 * pageSize items, and keeps a row of dot indicators in step with the selected page. The
 * constructor sets up the pager, registers the page callback, sizes the dots and then calls
 * refreshIndicators, which builds one dot per page, attaches this adapter and sets the page count.
 * For each page, bindPage slices the list and builds an inner adapter that hands item view
 * creation and binding to the subclass's createBinding and bindItem. The indicators list is
 * shared: refreshIndicators fills it and the page callback recolours it.
 */
package app.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.heelscrush.pumps.R;

import java.util.ArrayList;
import java.util.List;

import app.binding.LayoutRecyclerviewBinding;
import app.common.Utils;

public abstract class BannerPagerAdapter<T, VB extends androidx.viewbinding.ViewBinding> extends BaseBindingAdapter<T, LayoutRecyclerviewBinding> {
    private  LinearLayout indicatorContainer;
    private int pageSize;
    private int spanCount;
    private LinearLayout.LayoutParams itemParams;
    /**
     * One dot per page, in page order, so a page index is also an index into this list.
     */
    private List<ImageView> indicators =new ArrayList<>();
    private ViewPager2 viewPager;
    private ViewPager2.OnPageChangeCallback pageChangeCallback;
    private Context context;
    private final List<T> items;
    private int horizontalPadding=0; // 横向padding
    private int spacingPx=0; // 间距dp转px
    private SpaceItemDecoration spaceDecoration; // RecyclerView内部间距

    public BannerPagerAdapter(Context context,
                              ViewPager2 viewPager,
                              List<T> items,
                              int pageSize,
                              LinearLayout indicatorContainer,
                              int spanCount
                              ) {
        super(context);
        this.context = context;
        this.items = items;
        this.pageSize = pageSize;
        this.indicatorContainer = indicatorContainer;
        this.spanCount = spanCount;
        this.viewPager = viewPager;
        // Only 2 or 3 columns get extra spacing. Multiplying before dividing keeps integer
        // precision: a ScreenUtils.getScreenWidth() of 750 gives 20, and 1080 gives 28.
        if (spanCount==2) {
            this.horizontalPadding = ScreenUtils.getScreenWidth() * 20 / 750;
        } else if (spanCount==3) {
            this.spacingPx = Utils.dpToPx(context, 20.0F);
            spaceDecoration = new SpaceItemDecoration(this.spacingPx);
        }

        // Passes pageSize as the number of pages kept alive on each side of the current one.
        viewPager.setOffscreenPageLimit(pageSize);
        // Order matters: itemParams must exist before refreshIndicators adds the dots, because
        // every dot is added with those params.
        registerPageListener();
        initIndicatorParams();
        refreshIndicators();

    }

    private void initIndicatorParams() {

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // Each dot is a square one eightieth of the screen width, e.g. 13 px on a 1080 px screen.
        // The margins are raw pixels, not dp.
        itemParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(screenWidth / 80, screenWidth / 80));
        itemParams.leftMargin = 5;
        itemParams.rightMargin = 5;
    }

    private void registerPageListener() {
        pageChangeCallback = new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Page positions map straight to indicator indices because refreshIndicators makes
                // exactly one dot per page.
                BannerPagerAdapter.this.updateIndicators(indicators, position);
            }
        };

        viewPager.registerOnPageChangeCallback(pageChangeCallback);
        viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
    }

    private void updateIndicators(List<ImageView> bannerIndicatorIvs, int current) {
        for (int i = 0; i < bannerIndicatorIvs.size(); i++) {
            // Only the dot at current gets the highlight colour. If current is out of range, every
            // dot shows the default colour.
            int colorResId = (i == current) ? R.color.color_07C6F0 : R.color.color_88FFFFFF;
            int color = androidx.core.content.ContextCompat.getColor(this.context, colorResId);
            bannerIndicatorIvs.get(i).setColorFilter(color);
        }
    }

    @Override
    protected void bindPage(@NonNull LayoutRecyclerviewBinding binding, T item, int page) {
       // Only the two-column case sets horizontalPadding, so other grids keep the layout's own
       // padding.
       if (horizontalPadding!=0) {
           binding.recyclerView.setPadding(horizontalPadding,0,horizontalPadding,0);
       }
        LogUtils.i("onBindHolder: padding " + horizontalPadding);
        // A new layout manager and a new inner adapter are built on every bind, so a reused page
        // view carries nothing over from its previous page.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(context, spanCount));
        // For 5 items and pageSize 2, page 2 gives fromIndex 4 and toIndex 6, clamped to 5, so the
        // last page holds one item.
        int fromIndex = page * pageSize;
        int toIndex = fromIndex + pageSize;
        if (this.items.size() < toIndex) {
            toIndex = this.items.size();
        }
        final int capturedPage = page;
        BaseBindingAdapter<T, VB> pageAdapter = new BaseBindingAdapter<T, VB>(context, this.items.subList(fromIndex, toIndex)) {
            @Override
            protected void bindPage(@NonNull VB binding, T item, int position) {
                bindItem(binding, item, position);
            }

            @Override
            protected VB createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
                return createBinding(inflater, parent);
            }

            @Override
            public int getItemCount() {
                // Gives the same count as the sublist: with 5 items and pageSize 2, pages 0 and 1
                // return 2, and page 2 returns 5 - 4 = 1.
                return BannerPagerAdapter.this.items.size() > (capturedPage + 1) * BannerPagerAdapter.this.pageSize ? pageSize : BannerPagerAdapter.this.items.size() - capturedPage * BannerPagerAdapter.this.pageSize;
            }

            @Override
            public long getItemId(int position) {
                // Returns position × (pageSize + 1), e.g. position 3 with pageSize 2 gives 9.
                long id = position;
                return id + pageSize * id;
            }
        };
        binding.recyclerView.setAdapter(pageAdapter);
    }

    @Override
    protected LayoutRecyclerviewBinding createHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return LayoutRecyclerviewBinding.inflate(inflater, parent, false);
    }

    protected abstract VB createBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent);

    protected abstract void bindItem(@NonNull VB binding, T item, int position);

    public void refreshIndicators() {
        // Clearing first means repeated calls rebuild the dots instead of appending to them.
        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();
        }
        if (indicators != null) {
            indicators.clear();
        }
        // Rounds up so a partial last page still gets a dot: 5 items at pageSize 2 give 3 pages,
        // and an empty list gives 0.
        int count = (int) Math.ceil(items.size() * 1.0 / pageSize);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this.context);
            imageView.setImageResource(R.mipmap.banner);
            // The first dot starts highlighted to match page 0 before any page change is reported.
            if (i == 0) {
                imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.context, R.color.color_07C6F0));
            } else {
                imageView.setColorFilter(androidx.core.content.ContextCompat.getColor(this.context, R.color.color_88FFFFFF)); // 其他为默认颜色
            }
            indicators.add(imageView);
            if (indicatorContainer != null) {
                indicatorContainer.addView(imageView, itemParams);
            }
        }
        // The adapter is attached only on the first call. Later calls only rebuild the dots and
        // update the page count.
        if (viewPager.getAdapter() == null) {
            viewPager.setAdapter(this);
        }
        // With no items, the base adapter's page count is left as it was.
        if(count>0){
            this.setPageCount(count);
        }
    }


}
