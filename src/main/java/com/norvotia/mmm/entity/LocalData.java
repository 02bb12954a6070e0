/*
 * Holds the chosen currency and language as four strings and carries them across Android Parcels.
 * The public no-argument constructor leaves every field null for setting by hand, while the Parcel
 * constructor restores a written instance.
 */
package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LocalData implements Parcelable {

    private String currency;
    private String currency_id;
    private String language;
    private String language_code;

    public LocalData() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrency_id() {
        return currency_id;
    }

    public String getLanguage() {
        return language;
    }

    public String getLanguage_code() {
        return language_code;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrency_id(String currency_id) {
        this.currency_id = currency_id;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLanguage_code(String language_code) {
        this.language_code = language_code;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor reads back one for one;
     * writeString accepts null, so unset fields survive as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.currency);
        dest.writeString(this.currency_id);
        dest.writeString(this.language);
        dest.writeString(this.language_code);
    }

    /**
     * Must read in exactly the write order, since Parcel values carry no names; reordering would
     * put currency_id into currency and so on.
     */
    protected LocalData(Parcel in) {
        this.currency = in.readString();
        this.currency_id = in.readString();
        this.language = in.readString();
        this.language_code = in.readString();
    }

    public static final Creator<LocalData> CREATOR = new Creator<LocalData>() {
        @Override
        public LocalData createFromParcel(Parcel source) {
            return new LocalData(source);
        }

        @Override
        public LocalData[] newArray(int size) {
            return new LocalData[size];
        }
    };
}
