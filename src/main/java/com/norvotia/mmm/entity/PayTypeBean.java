package com.norvotia.mmm.entity;

import java.util.List;

/**
 * The payment methods offered at checkout.
 */
public class PayTypeBean {

    private List<PaylistBean> paylist;

    public List<PaylistBean> getPaylist() {
        return paylist;
    }

    /**
     * One payment method. pay_identification tells the kinds apart ("1", "2", "9" and so on),
     * bill is true for card payments that need the billing form, and domain is the base URL that
     * order creation and payment for this method are posted to. rate is the discount text shown as
     * "rate off". accounts lists the receiving accounts to choose from, if the method has any;
     * selected_child is the index of the chosen one.
     */
    public static class PaylistBean {

        private Integer id;
        private String name;
        private String pay_identification;
        private String pay_icon;
        private String intrduction;
        private String rate;
        private String domain;
        private boolean bill;
        private List<ChildrenBean> accounts;
        private int selected_child;
        private boolean isSelected;

        public List<ChildrenBean> getAccounts() {
            return accounts;
        }

        public String getDomain() {
            return domain;
        }

        public Integer getId() {
            return id;
        }

        public String getIntrduction() {
            return intrduction;
        }

        public String getName() {
            return name;
        }

        public String getPay_icon() {
            return pay_icon;
        }

        public String getPay_identification() {
            return pay_identification;
        }

        public String getRate() {
            return rate;
        }

        public int getSelected_child() {
            return selected_child;
        }

        public boolean isBill() {
            return bill;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setSelected_child(int selected_child) {
            this.selected_child = selected_child;
        }

        /**
         * One receiving account of a payment method; wid is its id.
         */
        public static class ChildrenBean {

            private Integer wid;
            private String account;
            private String image;
            private boolean isSelected;

            public String getAccount() {
                return account;
            }

            public String getImage() {
                return image;
            }

            public Integer getWid() {
                return wid;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                isSelected = selected;
            }
        }
    }
}
