/*
 * Carries the user's address list from the server; only the nested AddresslistBean is Parcelable,
 * so single addresses are handed between screens, not the whole list. Each address is written
 * field by field in writeToParcel and rebuilt by the protected Parcel constructor, which CREATOR
 * calls. Both list the fields in the same order, so a new field has to go into both at the same
 * place.
 */
package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * The user's saved shipping addresses.
 */
public class AddressBean {

    /**
     * getAddresslist returns this as is, so it is null when the reply carries no list.
     */
    private List<AddresslistBean> addresslist;

    public List<AddresslistBean> getAddresslist() {
        return addresslist;
    }

    /**
     * One address. country_id and province_id are the ids of the country and of its zone as the
     * country list gives them; region_state is the zone's name. is_default is "1" for the default
     * address. Parcelable so it can be handed to the edit screen.
     */
    public static class AddresslistBean implements Parcelable {

        /**
         * The boxed ids stay null when the server leaves them out, where an int would become 0.
         */
        private Integer id;
        private String first_name;
        private String last_name;
        private String street_address;
        private String city;
        private String post_code;
        private Integer country_id;
        private String country;
        private String country_code;
        private Integer province_id;
        private String region_state;
        private String state_code;
        private String area_code;
        private String contact_number;
        /**
         * Kept as text, not as a boolean: only the value "1" marks the default, and null or any
         * other value does not.
         */
        private String is_default;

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

        public Integer getCountry_id() {
            return country_id;
        }

        public String getFirst_name() {
            return first_name;
        }

        public Integer getId() {
            return id;
        }

        public String getIs_default() {
            return is_default;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getPost_code() {
            return post_code;
        }

        public Integer getProvince_id() {
            return province_id;
        }

        public String getRegion_state() {
            return region_state;
        }

        public String getState_code() {
            return state_code;
        }

        public String getStreet_address() {
            return street_address;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Integer ids go through writeValue so that null ones come back null; the Parcel
         * constructor reads the fields in the same order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // There are 15 fields; every write here has a matching read at the same position in
            // the constructor, and the three Integer fields are the only ones not written with
            // writeString.
            dest.writeValue(this.id);
            dest.writeString(this.first_name);
            dest.writeString(this.last_name);
            dest.writeString(this.street_address);
            dest.writeString(this.city);
            dest.writeString(this.post_code);
            dest.writeValue(this.country_id);
            dest.writeString(this.country);
            dest.writeString(this.country_code);
            dest.writeValue(this.province_id);
            dest.writeString(this.region_state);
            dest.writeString(this.state_code);
            dest.writeString(this.area_code);
            dest.writeString(this.contact_number);
            dest.writeString(this.is_default);
        }

        protected AddresslistBean(Parcel in) {
            // The cast holds because writeValue stored an Integer or null at this position; a read
            // out of step with writeToParcel would put every later field in the wrong place.
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.first_name = in.readString();
            this.last_name = in.readString();
            this.street_address = in.readString();
            this.city = in.readString();
            this.post_code = in.readString();
            this.country_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.country = in.readString();
            this.country_code = in.readString();
            this.province_id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.region_state = in.readString();
            this.state_code = in.readString();
            this.area_code = in.readString();
            this.contact_number = in.readString();
            // This is the last field written and read; a field added after it must go at the end
            // of both methods.
            this.is_default = in.readString();
        }

        /**
         * The framework finds this public static field by name when it rebuilds an address from a
         * Parcel.
         */
        public static final Creator<AddresslistBean> CREATOR = new Creator<AddresslistBean>() {
            @Override
            public AddresslistBean createFromParcel(Parcel source) {
                return new AddresslistBean(source);
            }

            @Override
            public AddresslistBean[] newArray(int size) {
                // This only allocates; the slots stay null until the framework fills them.
                return new AddresslistBean[size];
            }
        };
    }
}
