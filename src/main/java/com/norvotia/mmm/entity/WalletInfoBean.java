package com.norvotia.mmm.entity;

/**
 * Wallet overview: the balances, the smallest amount that may be withdrawn, and the activity rule
 * shown in the withdrawal tip (recent_active_time and minimum_active_days).
 */
public class WalletInfoBean {

    private WalletBean wallet;
    private double min_withdrawal_amount;
    private String recent_active_time;
    private int minimum_active_days;

    public double getMin_withdrawal_amount() {
        return min_withdrawal_amount;
    }

    public int getMinimum_active_days() {
        return minimum_active_days;
    }

    public String getRecent_active_time() {
        return recent_active_time;
    }

    public WalletBean getWallet() {
        return wallet;
    }

    /**
     * Balances, each kept as the decimal text the server sends, e.g. "12.50".
     */
    public static class WalletBean {

        private String amount;
        private String cashback_amount;
        private String invitation_reward_amount;
        private String withdrawal_amount;

        public String getAmount() {
            return amount;
        }

        public String getCashback_amount() {
            return cashback_amount;
        }

        public String getInvitation_reward_amount() {
            return invitation_reward_amount;
        }

        public String getWithdrawal_amount() {
            return withdrawal_amount;
        }
    }
}
