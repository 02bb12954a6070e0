/*
 * Collects the choices sent at checkout: order, address, payment, delivery and coupon ids,
 * optional wallet amount, a list of line items or a single product with specs, a billing address
 * and free-text fields. Most ids start as the string "0", and number and transfer_id start as 0,
 * so a fresh instance never returns null for them until a setter stores null. The class and its
 * nested ItemsBean implement Serializable, and all state lives in fields reached through plain
 * accessors.
 */
package com.norvotia.mmm.entity;

import java.io.Serializable;
import java.util.List;

public class CheckUpBean implements Serializable {

    /**
     * These "0" defaults mean an unset id is sent as the string "0" rather than left null.
     */
    private String order_id = "0";
    private String address_id = "0";
    private String pay_id = "0";
    private String delivery_id = "0";
    private String coupon_record_id = "0";
    /**
     * Has no default, so it stays null until setWallet_pay_amount is called.
     */
    private String wallet_pay_amount;
    /**
     * Set to 0 both here and in the constructor. getNumber returns null only after
     * setNumber(null).
     */
    private Integer number = 0;
    private String product_id;
    /**
     * Spec choices for the single-product path, alongside product_id and number. Null until set.
     */
    private List<AddCartBean.SpecificationsBean> specs;

    /**
     * Line items for the cart path. Each item holds a sku id, a quantity as text and an optional
     * cart id.
     */
    private List<ItemsBean> items;
    private OrderDetailBean.DataBean.BillingAddressBean billing_address;

    public CheckUpBean() {
        number=0;
    }

    public String getAddress_id() {
        return address_id;
    }

    public OrderDetailBean.DataBean.BillingAddressBean getBilling_address() {
        return billing_address;
    }

    public String getCheckout_type() {
        return checkout_type;
    }

    public String getCoupon_record_id() {
        return coupon_record_id;
    }

    public String getDelivery_id() {
        return delivery_id;
    }

    /**
     * Declared among the accessors, with no initial value, so it is null until set.
     */
    private String checkout_type ;

    public String getDomain() {
        return domain;
    }

    private String domain ;


    public List<ItemsBean> getItems() {
        return items;
    }

    public Integer getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getPay_id() {
        return pay_id;
    }

    public String getPopularize_code() {
        return popularize_code;
    }

    /**
     * Starts as an empty string rather than null, so getPopularize_code never returns null unless
     * null is set.
     */
    private String popularize_code = "";
    public String getProduct_id() {
        return product_id;
    }

    public List<AddCartBean.SpecificationsBean> getSpecs() {
        return specs;
    }

    public Integer getTransfer_id() {
        return transfer_id;
    }

    /**
     * Boxed Integer starting at 0, so setTransfer_id(null) is possible and getTransfer_id would
     * then return null.
     */
    private Integer transfer_id = 0;

    public String getUser_comments() {
        return user_comments;
    }

    public String getWallet_pay_amount() {
        return wallet_pay_amount;
    }

    public void setAddress_id(String address_id) {
        this.address_id = address_id;
    }

    public void setBilling_address(OrderDetailBean.DataBean.BillingAddressBean billing_address) {
        this.billing_address = billing_address;
    }

    public void setCheckout_type(String checkout_type) {
        this.checkout_type = checkout_type;
    }

    public void setCoupon_record_id(String coupon_record_id) {
        this.coupon_record_id = coupon_record_id;
    }

    public void setDelivery_id(String delivery_id) {
        this.delivery_id = delivery_id;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setNumber(Integer number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPay_id(String pay_id) {
        this.pay_id = pay_id;
    }

    public void setPopularize_code(String popularize_code) {
        this.popularize_code = popularize_code;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSpecs(List<AddCartBean.SpecificationsBean> specs) {
        this.specs = specs;
    }

    public void setTransfer_id(Integer transfer_id) {
        this.transfer_id = transfer_id;
    }

    public void setUser_comments(String user_comments) {
        this.user_comments = user_comments;
    }

    public void setWallet_pay_amount(String wallet_pay_amount) {
        this.wallet_pay_amount = wallet_pay_amount;
    }

    private String source_url="";

    private String user_comments;


    /**
     * One line item of the checkout request. It has no no-argument constructor, so instances are
     * built through the two constructors below.
     */
    public static class ItemsBean implements Serializable {

        /**
         * Use this form when the item comes from a cart and its cart id must travel with it.
         */
        public ItemsBean(String sku_id,int cart_id,String quantity){
            this.sku_id = sku_id;
            this.quantity = quantity;
            this.cart_id = cart_id;
        }
        /**
         * Leaves cart_id at the int default 0. For example, new ItemsBean("A1", "2") gives
         * getCart_id() == 0 and getQuantity() == "2".
         */
        public ItemsBean(String sku_id,String quantity){
            this.sku_id = sku_id;
            this.quantity = quantity;
        }

        private String sku_id;
        private int cart_id;
        private String quantity;

        public int getCart_id() {
            return cart_id;
        }

        public String getQuantity() {
            return quantity;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setCart_id(int cart_id) {
            this.cart_id = cart_id;
        }

        public void setQuantity(String quantity) {
            this.quantity = quantity;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }
    }
}
