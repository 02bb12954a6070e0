package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Element of DataBs' list. It carries no fields of its own, so its parcel form is empty.
 */
public class GropBean implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    protected GropBean(Parcel in) {
    }

    public static final Creator<GropBean> CREATOR = new Creator<GropBean>() {
        @Override
        public GropBean createFromParcel(Parcel source) {
            return new GropBean(source);
        }

        @Override
        public GropBean[] newArray(int size) {
            return new GropBean[size];
        }
    };
}
