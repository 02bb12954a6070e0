/*
 * Carries two lists of CurrencyBean, currency and language, across Android Parcels and reports a
 * size figure for the language list. Writing and reading must keep the same order, currency first
 * then language.
 */
package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.blankj.utilcode.util.LogUtils;

import java.util.List;

public class LanguageCurrencyData implements Parcelable {

    private List<CurrencyBean> currency;
    private List<CurrencyBean> language;

    /**
     * Reads in the order writeToParcel wrote; swapping the two lines would load each list into the
     * other field.
     */
    protected LanguageCurrencyData(Parcel in) {
        currency = in.createTypedArrayList(CurrencyBean.CREATOR);
        language = in.createTypedArrayList(CurrencyBean.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LanguageCurrencyData> CREATOR = new Creator<LanguageCurrencyData>() {
        @Override
        public LanguageCurrencyData createFromParcel(Parcel in) {
            return new LanguageCurrencyData(in);
        }

        @Override
        public LanguageCurrencyData[] newArray(int size) {
            return new LanguageCurrencyData[size];
        }
    };

    public List<CurrencyBean> getCurrency() {
        return currency;
    }

    /**
     * Returns the total character count of all language names joined together, not the number of
     * entries, e.g. names of lengths 7 and 2 give 9; an empty list gives 0, and language must be
     * non-null.
     */
    public int getDataSize() {
        StringBuilder builder = new StringBuilder();
        for (CurrencyBean bean : language)
            builder.append(bean.getName());
        int size = builder.toString().length();

        LogUtils.i("Language Size: " + size);

        return size;
    }

    public List<CurrencyBean> getLanguage() {
        return language;
    }

    public void setCurrency(List<CurrencyBean> currency) {
        this.currency = currency;
    }

    public void setLanguage(List<CurrencyBean> language) {
        this.language = language;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(currency);
        dest.writeTypedList(language);
    }
}
