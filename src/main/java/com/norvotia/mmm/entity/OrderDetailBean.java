/*
 * Holds the full detail of one order from the server: the outer object wraps a DataBean with the
 * order's status, amounts, the ids checkout reuses, the shipping and billing addresses and the
 * ordered products. Apart from the BillingAddressBean constructor and setCoupon_discount, fields
 * are only read through getters. DataBean's product list uses the order list's ProductBean type,
 * so one product class serves both the order list and the order detail.
 */
package com.norvotia.mmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Full detail of one order.
 */
public class OrderDetailBean extends BaseBean {

    /**
     * This is null until an order has been stored here, so callers must check getData() before
     * reading any order field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so an unpaid order can be handed to checkout in an Intent; every object it holds
     * is Serializable too. order_status 1 means unpaid. Amounts are decimal text. order_address_id,
     * delivery_id and coupon_record_id are what checkout sends again when the order is paid later.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String order_num;
        /**
         * This is an Integer rather than an int, so a reply without a status leaves it null;
         * unboxing it, for example in a comparison with 1, then throws NullPointerException.
         */
        private Integer order_status;
        private String order_status_text;
        private String create_time;
        private String desc;
        /**
         * These ids are Integer, so a missing one stays null instead of becoming 0, and callers
         * must check for null before unboxing.
         */
        private Integer order_address_id;
        private Integer delivery_id;
        private Integer coupon_record_id;
        /**
         * All amounts from here down to actual_amount are decimal text, so any arithmetic needs
         * parsing first, for example new BigDecimal("12.50"). A null or empty value fails to
         * parse.
         */
        private String subtotal;
        private String shipping_cost;
        private String payment_discount;
        private String payment_rate;
        private String coupon_discount;
        private String wallet_pay_amount;
        private String total_amount;
        private String actual_amount;
        private String user_comments;
        private String carrier;
        private String tracking_number;
        private ShippingAddressBean shipping_address;
        private BillingAddressBean billing_address;
        /**
         * The element type is OrderBean's nested ProductBean, which implements Serializable, so
         * this list can travel in an Intent with the rest of the order.
         */
        private List<OrderBean.DataBean.OrderListBean.ProductBean> products;

        public String getActual_amount() {
            return actual_amount;
        }

        public BillingAddressBean getBilling_address() {
            return billing_address;
        }

        public String getCarrier() {
            return carrier;
        }

        public String getCoupon_discount() {
            return coupon_discount;
        }

        public Integer getCoupon_record_id() {
            return coupon_record_id;
        }

        public String getCreate_time() {
            return create_time;
        }

        public Integer getDelivery_id() {
            return delivery_id;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public Integer getOrder_address_id() {
            return order_address_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public Integer getOrder_status() {
            return order_status;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getPayment_discount() {
            return payment_discount;
        }

        public String getPayment_rate() {
            return payment_rate;
        }

        public List<OrderBean.DataBean.OrderListBean.ProductBean> getProducts() {
            return products;
        }

        public ShippingAddressBean getShipping_address() {
            return shipping_address;
        }

        public String getShipping_cost() {
            return shipping_cost;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public String getTracking_number() {
            return tracking_number;
        }

        public String getUser_comments() {
            return user_comments;
        }

        public String getWallet_pay_amount() {
            return wallet_pay_amount;
        }

        /**
         * This is the only setter in DataBean, so coupon_discount is the one amount that can
         * change after the object is built. total_amount and actual_amount are not recomputed when
         * it changes, so anything shown from them stays as the server sent it.
         */
        public void setCoupon_discount(String coupon_discount) {
            this.coupon_discount = coupon_discount;
        }

        /**
         * Where the order is shipped. user_name is the recipient's full name; contact_number may
         * already start with "+" and its country code, otherwise area_code goes in front of it.
         */
        public static class ShippingAddressBean implements Serializable {

            private String user_name;
            private String first_name;
            private String last_name;
            private String address;
            private String city;
            private String post_code;
            private String state;
            private String state_code;
            private String country;
            private String country_code;
            private String area_code;
            /**
             * Whether area_code is needed is decided by the first character. For example,
             * "+447700900123" is used whole, while "7700900123" needs area_code placed before it.
             */
            private String contact_number;

            public String getAddress() {
                return address;
            }

            public String getArea_code() {
                return area_code;
            }

            public String getCity() {
                return city;
            }

            public String getContact_number() {
                return contact_number;
            }

            public String getCountry() {
                return country;
            }

            public String getCountry_code() {
                return country_code;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public String getPost_code() {
                return post_code;
            }

            public String getState() {
                return state;
            }

            public String getState_code() {
                return state_code;
            }

            public String getUser_name() {
                return user_name;
            }
        }

        /**
         * Billing address and card entered at checkout. The app builds it from the card form and
         * sends it with the checkout request; an order detail carries back the one last used.
         */
        public static class BillingAddressBean implements Serializable {

            /**
             * The class has no setters, so every field is fixed by the constructor; a different
             * card or address means building a new instance.
             */
            private String first_name;
            private String last_name;
            private String address;
            /**
             * This field holds the part of the address that ShippingAddressBean stores in state
             * and state_code.
             */
            private String province;
            private String country;
            private String city;
            private String phone;
            private String post_code;
            private String area_code;
            private String card_num;
            private String cvv;
            private String exp_date;

            /**
             * All twelve arguments are Strings in a fixed order that matches the field order.
             * Swapping two of them, such as city and country or cvv and exp_date, still compiles
             * and stores the values in the wrong fields.
             */
            public BillingAddressBean(String first_name, String last_name, String address, String province,
                                      String country, String city, String phone, String post_code,
                                      String area_code, String card_num, String cvv, String exp_date) {
                this.first_name = first_name;
                this.last_name = last_name;
                this.address = address;
                this.province = province;
                this.country = country;
                this.city = city;
                this.phone = phone;
                this.post_code = post_code;
                this.area_code = area_code;
                this.card_num = card_num;
                this.cvv = cvv;
                this.exp_date = exp_date;
            }

            public String getAddress() {
                return address;
            }

            public String getArea_code() {
                return area_code;
            }

            public String getCard_num() {
                return card_num;
            }

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }

            public String getCvv() {
                return cvv;
            }

            public String getExp_date() {
                return exp_date;
            }

            public String getFirst_name() {
                return first_name;
            }

            public String getLast_name() {
                return last_name;
            }

            public String getPhone() {
                return phone;
            }

            public String getPost_code() {
                return post_code;
            }

            public String getProvince() {
                return province;
            }
        }
    }
}
