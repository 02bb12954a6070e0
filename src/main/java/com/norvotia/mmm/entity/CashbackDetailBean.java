package com.norvotia.mmm.entity;

import java.util.List;

/**
 * One page of wallet records. The same row shape serves every wallet list (wallet history,
 * withdrawals, cashback and referral rewards, pending orders); each list fills the fields it
 * shows.
 */
public class CashbackDetailBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One wallet record. Amounts are decimal text; amount_symbol is the sign or currency symbol
     * shown with them. status and type are the codes each list reads in its own way (for a
     * withdrawal, status 0 pending, 1 approved, 2 rejected, 3 paid out).
     */
    public static class DataBean {

        private int id;
        private int status;
        private int type;
        private String type_label;
        private String name;
        private String desc;
        private String created_at;
        private String amount;
        private String amount_symbol;
        private String currency;
        private String transaction_amount;
        private String order_number;
        private String order_status_text;
        private String cash_back_amount;
        private String remaining_cash_back_amount;
        private String total_cash_back_amount;

        public String getAmount() {
            return amount;
        }

        public String getAmount_symbol() {
            return amount_symbol;
        }

        public String getCash_back_amount() {
            return cash_back_amount;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getCurrency() {
            return currency;
        }

        public String getDesc() {
            return desc;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getOrder_status_text() {
            return order_status_text;
        }

        public String getRemaining_cash_back_amount() {
            return remaining_cash_back_amount;
        }

        public int getStatus() {
            return status;
        }

        public String getTotal_cash_back_amount() {
            return total_cash_back_amount;
        }

        public String getTransaction_amount() {
            return transaction_amount;
        }

        public int getType() {
            return type;
        }

        public String getType_label() {
            return type_label;
        }
    }
}
