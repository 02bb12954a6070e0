/*
 * Carries a list of GropBean on top of BaseBean and implements Parcelable for it. writeToParcel
 * writes only the list as a typed list, and the Parcel constructor rebuilds it with
 * GropBean.CREATOR, so these two must stay in step. The list is reached through getDataList and
 * setDataList.
 */
package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DataBs extends BaseBean implements Parcelable {




    private List<GropBean> data;

    /**
     * Reads back the list written by writeTypedList, using GropBean.CREATOR to build each element.
     */
    protected DataBs(Parcel in) {
        data = in.createTypedArrayList(GropBean.CREATOR);
    }

    public static final Creator<DataBs> CREATOR = new Creator<DataBs>() {
        @Override
        public DataBs createFromParcel(Parcel in) {
            return new DataBs(in);
        }

        @Override
        public DataBs[] newArray(int size) {
            return new DataBs[size];
        }
    };

    public List<GropBean> getDataList() {
        return data;
    }

    public void setDataList(List<GropBean> dataLsit) {
        this.data = dataLsit;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes only the list. Nothing else on this object is written here, so nothing else is
        // restored by the Parcel constructor.
        dest.writeTypedList(data);
    }
}
