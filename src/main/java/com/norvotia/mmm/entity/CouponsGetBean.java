/*
 * Holds coupons offered to the user, wrapped as CouponsGetBean, then DataBean, then a list of
 * CouponListBean. Several accessors use different names from their fields: the list is reached
 * through coupon_list methods, the validity text through expiration date methods, and the explain
 * text through comment methods. The received flag is stored as an Integer but exposed as a
 * Boolean.
 */
package com.norvotia.mmm.entity;

import java.util.List;

public class CouponsGetBean extends BaseBean{
    private DataBean data;



    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<CouponListBean> data;

        public List<CouponListBean> getCoupon_list() {
            // Returns the field named data. getCoupon_list and setCoupon_list are the only
            // accessors for it.
            return data;
        }

        public void setCoupon_list(List<CouponListBean> data) {
            this.data = data;
        }

        public static class CouponListBean {
            private Integer coupon_id;

            private String coupon_name;
            private String period_of_validity;
            private String explain;
            private String price;
            private Integer is_receive; //0为true

            public Boolean getIs_receive() {
                // Maps 0 to true and any other value, such as 1, to false. A null is_receive
                // throws NullPointerException when it is unboxed for the comparison.
                return (is_receive == 0);
            }

            public String getPrice() {
                return price;
            }

            public Integer getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getExpiration_date() {
                // Reads period_of_validity, the value stored by setExpiration_date.
                return period_of_validity;
            }

            public void setCoupon_id(Integer coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setExpiration_date(String expiration_date) {
                this.period_of_validity = expiration_date;
            }

            /**
             * Stores into explain, which getComment returns.
             */
            public void setComment(String explain) {
                this.explain = explain;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setIs_receive(Boolean is_receive) {
                // Inverse of the getter: true stores 0 and false stores 1, so setIs_receive(x)
                // then getIs_receive() returns x. A null argument throws NullPointerException when
                // it is unboxed.
                this.is_receive = !is_receive?1:0;
            }

            public String getComment() {
                return explain;
            }

            public String getExpired() {
                return expired;
            }

            public void setExpired(String expired) {
                this.expired = expired;
            }

            private String expired;


        }
    }
}
