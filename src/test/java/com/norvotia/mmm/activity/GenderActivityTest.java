package com.norvotia.mmm.activity;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.heelscrush.pumps.R;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ShopTestCase;

@Config(qualifiers = "h2000dp")
public class GenderActivityTest extends ShopTestCase {

    @Test
    public void theWomenPageShowsWomensBrandsAndGoodsAndItsSizeGuideAd() {
        GenderActivity page = NSHActivityTest.fromCategoriesTab("Women");
        assertEquals("Women", page.binding.rlTitle.getTvTitle().getText().toString());
        assertEquals("Brands for women", page.binding.tvBrand.getText().toString());
        waitFor("the brands", () -> withText(page.binding.vpBrand, "Bellamy") != null);
        // the one men's boot is not among the women's best sellers
        waitFor("the best sellers", () -> withText(page.binding.vpBest, "Bellamy Classic Pointed Pump") != null);
        assertEquals(null, withText(page.binding.vpBest, "Corvina Cuban Heel Boot"));

        // the first ad of the women's banner is the size guide page
        waitFor("the banner", () -> shownPage(page.binding.bannerGender) != null);
        tap(shownPage(page.binding.bannerGender));
        // the loading dialog may show first: wait for the one with the guide's title
        waitFor("the size guide", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_title) != null);
        Dialog guide = ShadowDialog.getLatestDialog();
        assertEquals("Size guide", ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
    }

    /** The page a banner shows now, or null before it has one. */
    public static View shownPage(Banner banner) {
        ViewPager2 pager = banner.getViewPager2();
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        RecyclerView.ViewHolder shown = pages.findViewHolderForAdapterPosition(pager.getCurrentItem());
        return shown == null ? null : shown.itemView;
    }
}
