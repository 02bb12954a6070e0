package com.norvotia.mmm.entity;

/**
 * Site settings the app reads at start-up and on the about, wallet and share screens.
 */
public class WebInfoBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Host of the shop site, with or without the "https://" scheme.
         */
        private String default_domain;
        private String brand_id;
        /**
         * "1" turns the cashback feature on and "1" in is_distribution the referral feature; any
         * other value turns it off.
         */
        private String is_cashback;
        private String is_distribution;
        /**
         * Map position as "latitude,longitude".
         */
        private String location;
        private String share_url;
        private String shop_address;
        private String site_service_time;
        private String whatsapp;

        public String getBrand_id() {
            return brand_id;
        }

        public String getDefault_domain() {
            return default_domain;
        }

        public String getIs_cashback() {
            return is_cashback;
        }

        public String getIs_distribution() {
            return is_distribution;
        }

        public String getLocation() {
            return location;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getShop_address() {
            return shop_address;
        }

        public String getSite_service_time() {
            return site_service_time;
        }

        public String getWhatsapp() {
            return whatsapp;
        }
    }
}
