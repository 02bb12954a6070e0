package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The withdrawal accounts the user has saved.
 */
public class WithdrawMethodBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One saved account. withdrawal_option_id names its WithdrawOptionsBean kind, rate is the
     * service fee charged per withdrawal and is_default is "1" for the default account. Parcelable
     * so it can be handed to the edit screen.
     */
    public static class DataBean implements Parcelable {

        private Integer id;
        private int withdrawal_option_id;
        private String name;
        private String localurl;
        private Double rate;
        private String is_default;
        private String account;
        private String recipient_name;
        private String address;
        private String other_info;

        public String getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        public Integer getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLocalurl() {
            return localurl;
        }

        public String getName() {
            return name;
        }

        public String getOther_info() {
            return other_info;
        }

        public Double getRate() {
            return rate;
        }

        public String getRecipient_name() {
            return recipient_name;
        }

        public int getWithdrawal_option_id() {
            return withdrawal_option_id;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The boxed id and rate are written with writeValue so a null survives the round trip;
         * the Parcel constructor reads every field back in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeInt(this.withdrawal_option_id);
            dest.writeString(this.name);
            dest.writeString(this.localurl);
            dest.writeValue(this.rate);
            dest.writeString(this.is_default);
            dest.writeString(this.account);
            dest.writeString(this.recipient_name);
            dest.writeString(this.address);
            dest.writeString(this.other_info);
        }

        protected DataBean(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.withdrawal_option_id = in.readInt();
            this.name = in.readString();
            this.localurl = in.readString();
            this.rate = (Double) in.readValue(Double.class.getClassLoader());
            this.is_default = in.readString();
            this.account = in.readString();
            this.recipient_name = in.readString();
            this.address = in.readString();
            this.other_info = in.readString();
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };
    }
}
