/*
 * Holds two flags and up to four data beans for a product-related view or event. Each constructor
 * fills exactly one group of fields and leaves the rest at their defaults. The one-argument form
 * sets only enabled, and each two-argument form sets expanded plus one payload bean. Any payload a
 * constructor does not receive stays null, so callers should null-check the getter for the bean
 * type they expect.
 */
package app.event;

import com.norvotia.mmm.entity.BrandDetailBean;
import com.norvotia.mmm.entity.BrandSeriesBean;
import com.norvotia.mmm.entity.ClassifyBean;
import com.norvotia.mmm.entity.HomeBean;

public class ProductItem {

    /**
     * Only the one-argument constructor sets this, so it stays false for every payload-carrying
     * instance.
     */
    private boolean enabled = false;

    /**
     * The one-argument constructor leaves this false.
     */
    private boolean expanded = false;

    private HomeBean.DataBean homeData;
    private ClassifyBean classifyBean;
    private BrandSeriesBean brandSeries;
    private BrandDetailBean brandDetail;

    public ProductItem(boolean enabled){
        this.enabled = enabled;
    }

    public ProductItem(boolean expanded, HomeBean.DataBean data){
        this.expanded = expanded;
        this.homeData = data;
    }

    public ProductItem(boolean expanded, ClassifyBean data){
        this.classifyBean = data;
        this.expanded = expanded;
    }

    public ProductItem(boolean expanded, BrandDetailBean data){
        this.brandDetail = data;
        this.expanded = expanded;
    }

    public HomeBean.DataBean getHomeData() {
        return this.homeData;
    }

    public BrandDetailBean getBrandDetail() {
        return this.brandDetail;
    }

    public ClassifyBean getClassify() {
        return this.classifyBean;
    }

    public BrandSeriesBean getBrandSeries() {
        return this.brandSeries;
    }

    public boolean getEnabled() {
        return this.enabled;
    }

    public boolean getExpanded() {
        return this.expanded;
    }

}
