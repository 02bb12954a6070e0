package com.norvotia.mmm.entity;

/**
 * One page of the brand classify pager (BrandClassifyActivity keeps a list of them per classify
 * id and hands it to BrandPagerAdapter).
 */
public class BrandClassifyEntity {

    /**
     * The page lists the goods of this classify, series and brand (SearchResultFragment's
     * arguments); name is the page's tab title.
     */
    private String classify_id;
    private String series_id;
    private String brand_id;
    private String name;

    public BrandClassifyEntity(String classify_id, String series_id, String brand_id, String name) {
        this.classify_id = classify_id;
        this.series_id = series_id;
        this.brand_id = brand_id;
        this.name = name;
    }

    public String getClassify_id() {
        return classify_id;
    }

    public String getSeries_id() {
        return series_id;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getName() {
        return name;
    }
}
