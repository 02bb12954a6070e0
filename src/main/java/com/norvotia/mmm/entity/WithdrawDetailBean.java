/*
 * Holds one withdrawal request as the server describes it: what was asked for and what is paid
 * out, the account it goes to, and when it was made and handled. Each field has a getter and none
 * has a setter, so a reader of this object can only inspect the request, never change it.
 */
package com.norvotia.mmm.entity;

/**
 * One withdrawal request. status is 0 pending, 1 approved, 2 rejected, 3 paid out. The amounts are
 * decimal text; receipt is the URL of the transfer receipt image, if any.
 */
public class WithdrawDetailBean {

    /**
     * An int, so it reads 0, which is pending, when nothing has set it; each String field reads
     * null in the same case.
     */
    private int status;
    private String amount;
    private String commission;
    private String final_amount;
    private String withdraw_option_name;
    private String recipient_name;
    private String account;
    private String address;
    private String other_info;
    /**
     * Both times are kept as the text the server sends, not parsed into a date.
     */
    private String created_at;
    private String processing_time;
    private String receipt;

    public String getAccount() {
        return account;
    }

    public String getAddress() {
        return address;
    }

    public String getAmount() {
        return amount;
    }

    public String getCommission() {
        return commission;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getFinal_amount() {
        return final_amount;
    }

    public String getOther_info() {
        return other_info;
    }

    public String getProcessing_time() {
        return processing_time;
    }

    public String getReceipt() {
        return receipt;
    }

    public String getRecipient_name() {
        return recipient_name;
    }

    public int getStatus() {
        return status;
    }

    public String getWithdraw_option_name() {
        return withdraw_option_name;
    }
}
