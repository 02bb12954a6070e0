/*
 * Holds a checkout summary: amounts, rates and ids kept as plain strings, plus a list of product
 * lines. Each field is reached through a getter and setter pair with no parsing, rounding or
 * validation, so any arithmetic on the amounts happens in callers after they convert the text. The
 * nested product type keeps two price fields, sale_price and sales_price, and its getter and
 * setter reconcile them so that whichever field is filled is the one returned.
 */
package com.norvotia.mmm.entity;

import java.util.List;

public class CheckInfoBean {

    /**
     * actual_amount : string
     * coupon_discount_amount : string
     * coupon_id : string
     * delivery_id : string
     * extra_discount : string
     * pay_id : string
     * payment_discount : string
     * payment_rate : string
     * products : [{"image":"string","original_price":"string","product_id":"string","product_name":"string","sale_price":"string"}]
     * shipping_cost : string
     * subtotal : string
     * total_amount : string
     */

    private String actual_amount;
    /**
     * Not named in the field list above, but it is read and written like the other ids.
     */
    private String address_id;
    private String coupon_discount_amount;
    private String coupon_id;
    private String delivery_id;
    private String extra_discount;
    private String pay_id;
    private String payment_discount;
    private String payment_rate;
    private String shipping_cost;
    private String subtotal;
    private String total_amount;
    /**
     * Stays null until setProducts is called. getProducts hands back this same list reference, so
     * a caller that changes the list changes this object's contents.
     */
    private List<GoodsListBean> products;

    public String getActual_amount() {
        return actual_amount;
    }

    public String getAddress_id() {
        return address_id;
    }

    public String getCoupon_discount_amount() {
        return coupon_discount_amount;
    }

    public String getCoupon_id() {
        return coupon_id;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    public String getExtra_discount() {
        return extra_discount;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPayment_discount() {
        return payment_discount;
    }

    public String getPayment_rate() {
        return payment_rate;
    }

    public List<GoodsListBean> getProducts() {
        return products;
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

    public void setActual_amount(String actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setCoupon_discount_amount(String coupon_discount_amount) {
        this.coupon_discount_amount = coupon_discount_amount;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setExtra_discount(String extra_discount) {
        this.extra_discount = extra_discount;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPayment_discount(String payment_discount) {
        this.payment_discount = payment_discount;
    }

    public void setPayment_rate(String payment_rate) {
        this.payment_rate = payment_rate;
    }

    public void setProducts(List<GoodsListBean> products) {
        this.products = products;
    }

    public void setShipping_cost(String shipping_cost) {
        this.shipping_cost = shipping_cost;
    }

    public void setSubtotal(String subtotal) {
        this.subtotal = subtotal;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    /**
     * One product line of the checkout. Prices, quantity and spec text are all held as strings.
     */
    public static class GoodsListBean {
        /**
         * image : string
         * original_price : string
         * product_id : string
         * product_name : string
         * sale_price : string
         * sales_price : string
         */

        private String image;
        private String original_price;
        private String product_id;
        private String product_name;
        private String sale_price;
        /**
         * Item count as text. It is not named in the field list above.
         */
        private String number;
        /**
         * Second price field. When it is non-null it takes precedence over sale_price in
         * getSale_price.
         */
        private String sales_price;
        /**
         * Spec description text, stored and returned unchanged.
         */
        private String spec_str;

        public String getImage() {
            return image;
        }

        public String getNumber() {
            return number;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getSale_price() {
            // Prefers sales_price and falls back to sale_price only when sales_price is null. For
            // example, sales_price "12.50" with sale_price "15.00" returns "12.50"; sales_price
            // null with sale_price "15.00" returns "15.00"; both null returns null.
            return sales_price == null ? sale_price : sales_price;
        }

        public String getSpec_str() {
            return spec_str;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOriginal_price(String original_price) {
            this.original_price = original_price;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }

        public void setSale_price(String sale_price) {
            // Writes both fields so the getter returns the new value whichever field was filled
            // before. For example, with sales_price "12.50", setSale_price("9.99") makes
            // getSale_price return "9.99"; passing null clears both fields.
            this.sales_price = sale_price;
            this.sale_price = sale_price;
        }

        public void setSpec_str(String spec_str) {
            this.spec_str = spec_str;
        }
    }
}
