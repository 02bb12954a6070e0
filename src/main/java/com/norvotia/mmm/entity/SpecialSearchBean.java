package com.norvotia.mmm.entity;

import java.util.List;

/**
 * Results of the combined search: matching brands, series and products.
 */
public class SpecialSearchBean {

    private List<BrandBean> brands;
    private List<SeriesBean> series;
    private List<ProductBean> products;

    public List<BrandBean> getBrands() {
        return brands;
    }

    public List<ProductBean> getProducts() {
        return products;
    }

    public List<SeriesBean> getSeries() {
        return series;
    }

    /**
     * One row of the result list the search screen builds from the three sections. Type 0 is a
     * result whose title names its section and whose id is the brand, series or product id; types
     * 1, 2 and 3 are the section headers.
     */
    public static class ArrayBean {

        private int type;
        private String title;
        private String content;
        private int id;

        public ArrayBean(int type, String title, String content, int id) {
            this.type = type;
            this.title = title;
            this.content = content;
            this.id = id;
        }

        /**
         * A result row (type 0).
         */
        public ArrayBean(String title, String content, int id) {
            this.title = title;
            this.content = content;
            this.id = id;
        }

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }
    }

    public static class BrandBean {

        private Integer brand_id;
        private String brand_name;

        public Integer getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }
    }

    public static class SeriesBean {

        private Integer id;
        private String name;

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public static class ProductBean {

        private Integer product_id;
        private String product_name;

        public Integer getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }
    }
}
