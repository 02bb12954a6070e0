/*
 * Wraps a user's coupon list as CouponBean, then DataBean, then a list of UserCouponsListBean. The
 * item type implements Parcelable: writeToParcel and the Parcel constructor must handle the same
 * fields in the same order, and CREATOR rebuilds items and arrays of them. Two getters derive
 * their results instead of returning stored fields: the validity text is built from start and end
 * times, and the use status is flipped.
 */
package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CouponBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<UserCouponsListBean> data;

        public List<UserCouponsListBean> getData() {
            return data;
        }

        public void setData(List<UserCouponsListBean> data) {
            this.data = data;
        }

        public static class UserCouponsListBean implements Parcelable {

            /**
             * Boxed so it may be null. The parcel code writes a presence byte before it so that
             * null survives a round trip.
             */
            private Integer coupon_id;
            private String coupon_name;
            private String expiration_date;
            private String start_time;
            private String end_time;
            private String price;
            private String explain;
            private String use_status;
            private String expired;
            private String canuse_ids;

            public String getCoupon_type() {
                return coupon_type;
            }

            private String coupon_type;

            public void setStart_time_L(Long start_time_L) {
                this.start_time_L = start_time_L;
            }

            public Long getStart_time_L() {
                return start_time_L;
            }

            /**
             * Boxed Long written with writeValue, which records null as well as a number.
             */
            private Long start_time_L;
            public Integer getCoupon_id() {
                return coupon_id;
            }

            public String getCoupon_name() {
                return coupon_name;
            }

            public String getExpiration_date() {
                // Ignores the stored expiration_date and joins start and end. For example, start
                // "A" and end "B" give "A - B"; a null start gives "null - B" through Java string
                // concatenation.
                return start_time + " - " + end_time;
            }

            public String getStart_time() {
                return start_time;
            }

            public String getEnd_time() {
                return end_time;
            }

            public String getPrice() {
                return price;
            }

            public String getExplain() {
                return explain;
            }

            public String getUse_status() {
                // Flips the stored flag: "1" returns "0", and any other value returns "1". The raw
                // value is left untouched, so writeToParcel writes the unflipped text. A null
                // use_status throws NullPointerException from equals.
                return use_status.equals("1")?"0":"1";
            }

            public String getExpired() {
                return expired;
            }

            public void setCoupon_id(Integer coupon_id) {
                this.coupon_id = coupon_id;
            }

            public void setCoupon_name(String coupon_name) {
                this.coupon_name = coupon_name;
            }

            public void setExpiration_date(String expiration_date) {
                this.expiration_date = expiration_date;
            }

            public void setStart_time(String start_time) {
                this.start_time = start_time;
            }

            public void setEnd_time(String end_time) {
                this.end_time = end_time;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public void setExplain(String explain) {
                this.explain = explain;
            }

            public void setUse_status(String use_status) {
                this.use_status = use_status;
            }

            public void setExpired(String expired) {
                this.expired = expired;
            }

            public void setCanuse_ids(String canuse_ids) {
                this.canuse_ids = canuse_ids;
            }

            public String getCanuse_ids() {
                return canuse_ids;
            }


            public void setCoupon_type(String coupon_type) {
                this.coupon_type = coupon_type;
            }
            /**
             * No-argument constructor for building an empty item and filling it through setters.
             */
            public UserCouponsListBean() {
            }

            @Override
            public int describeContents() {
                // Returns 0 because no file descriptors are written into the parcel.
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                // Writes byte 0 for a null id, or byte 1 followed by the int. The Parcel
                // constructor reads this byte first to decide whether an int follows.
                if (this.coupon_id == null) {
                    dest.writeByte((byte) 0);
                } else {
                    dest.writeByte((byte) 1);
                    dest.writeInt(this.coupon_id);
                }
                // The strings go in a fixed order that the Parcel constructor must read in the
                // same order; reordering either side would shift values into the wrong fields.
                dest.writeString(this.coupon_name);
                dest.writeString(this.expiration_date);
                dest.writeString(this.start_time);
                dest.writeString(this.end_time);
                dest.writeString(this.price);
                dest.writeString(this.explain);
                dest.writeString(this.use_status);
                dest.writeString(this.expired);
                dest.writeString(this.canuse_ids);
                dest.writeString(this.coupon_type);
                // writeValue tags the value with its type so a null Long is read back as null. The
                // constructor reads it with readValue and casts it to Long.
                dest.writeValue(this.start_time_L);
            }

            /**
             * Mirrors writeToParcel field for field. CREATOR calls it to rebuild an item from a
             * parcel.
             */
            protected UserCouponsListBean(Parcel in) {
                if (in.readByte() == 0) {
                    this.coupon_id = null;
                } else {
                    this.coupon_id = in.readInt();
                }
                this.coupon_name = in.readString();
                this.expiration_date = in.readString();
                this.start_time = in.readString();
                this.end_time = in.readString();
                this.price = in.readString();
                this.explain = in.readString();
                this.use_status = in.readString();
                this.expired = in.readString();
                this.canuse_ids = in.readString();
                this.coupon_type = in.readString();
                this.start_time_L = (Long) in.readValue(Long.class.getClassLoader());
            }

            /**
             * Android looks up this static CREATOR field to unparcel items, one at a time or as an
             * array.
             */
            public static final Creator<UserCouponsListBean> CREATOR = new Creator<UserCouponsListBean>() {
                @Override
                public UserCouponsListBean createFromParcel(Parcel source) {
                    return new UserCouponsListBean(source);
                }

                @Override
                public UserCouponsListBean[] newArray(int size) {
                    // Returns an array of the requested size whose slots are all null.
                    return new UserCouponsListBean[size];
                }
            };
        }
    }
}
