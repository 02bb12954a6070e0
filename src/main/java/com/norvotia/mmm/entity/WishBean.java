package com.norvotia.mmm.entity;

import java.util.List;

/**
 * One page of the user's wishlist; last_page is the number of the last page.
 */
public class WishBean {

    private int last_page;
    private List<WishlistBean> wishlist;

    public int getLast_page() {
        return last_page;
    }

    public List<WishlistBean> getWishlist() {
        return wishlist;
    }

    /**
     * One wished product. r_price is the price it sells for now and original_price the one before
     * the discount (decimal text); rate is the discount label, e.g. "-20%". images is the URL of
     * the product image.
     */
    public static class WishlistBean {

        private int goods_id;
        private String goods_name;
        private String images;
        private String r_price;
        private String original_price;
        private String rate;

        public int getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getImages() {
            return images;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getR_price() {
            return r_price;
        }

        public String getRate() {
            return rate;
        }
    }
}
