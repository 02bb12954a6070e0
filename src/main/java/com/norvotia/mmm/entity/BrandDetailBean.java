/*
 * Holds one brand's name, description, logo and series; series reuses BrandSeriesBean.DataBean, so
 * each entry carries an id, a name and a cover image.
 */
package com.norvotia.mmm.entity;

import java.util.List;

/**
 * One brand: its name, description, logo (localUrl) and its series.
 */
public class BrandDetailBean {

    private String name;
    private String desc;
    private String localUrl;
    private List<BrandSeriesBean.DataBean> series;

    public String getDesc() {
        return desc;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getName() {
        return name;
    }

    public List<BrandSeriesBean.DataBean> getSeries() {
        return series;
    }
}
