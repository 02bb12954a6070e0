package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One entry of the site's currency or language list. A currency has an abbreviation (e.g. "USD")
 * and a symbol; a language has a code (e.g. "en"); both have an id and a name. Parcelable so
 * LanguageCurrencyData can be cached on disk.
 */
public class CurrencyBean implements Parcelable {

    private int id;
    private String name;
    private String code;
    private String abbreviation;
    private String symbol;

    public String getAbbreviation() {
        return abbreviation;
    }

    public String getCode() {
        return code;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, code, abbreviation, symbol; the Parcel constructor reads them in that
     * order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.code);
        dest.writeString(this.abbreviation);
        dest.writeString(this.symbol);
    }

    protected CurrencyBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.code = in.readString();
        this.abbreviation = in.readString();
        this.symbol = in.readString();
    }

    public static final Creator<CurrencyBean> CREATOR = new Creator<CurrencyBean>() {
        @Override
        public CurrencyBean createFromParcel(Parcel source) {
            return new CurrencyBean(source);
        }

        @Override
        public CurrencyBean[] newArray(int size) {
            return new CurrencyBean[size];
        }
    };
}
