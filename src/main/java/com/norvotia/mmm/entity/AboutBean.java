/*
 * Holds the server's list of single pages and turns it into a Parcel and back. writeToParcel
 * writes the list through each PageListBean's own writeToParcel, and the Parcel constructor
 * rebuilds it with PageListBean.CREATOR, so the write and read sides of both classes must stay
 * matched.
 */
package com.norvotia.mmm.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Single pages (about us, policies, terms). Parcelable so the reply can be cached on disk.
 */
public class AboutBean implements Parcelable {

    /**
     * May be null when the reply has no list; writeTypedList then writes a null marker, and
     * createTypedArrayList reads back null rather than an empty list.
     */
    private List<PageListBean> page_list;

    public List<PageListBean> getPage_list() {
        return page_list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.page_list);
    }

    /**
     * Called only through CREATOR; it must read exactly what writeToParcel wrote, which here is
     * just the one typed list.
     */
    protected AboutBean(Parcel in) {
        this.page_list = in.createTypedArrayList(PageListBean.CREATOR);
    }

    /**
     * Parcelable needs this public static field; the framework looks it up by name to rebuild an
     * AboutBean.
     */
    public static final Creator<AboutBean> CREATOR = new Creator<AboutBean>() {
        @Override
        public AboutBean createFromParcel(Parcel source) {
            return new AboutBean(source);
        }

        @Override
        public AboutBean[] newArray(int size) {
            return new AboutBean[size];
        }
    };

    /**
     * One page. identification is the page's mark, such as "us-aboutus" or "terms-policy"; content
     * is HTML.
     */
    public static class PageListBean implements Parcelable {

        private String title;
        private String content;
        private String identification;

        public String getContent() {
            return content;
        }

        public String getIdentification() {
            return identification;
        }

        public String getTitle() {
            return title;
        }

        /**
         * The only setter, so content can be replaced while title and identification keep what the
         * server sent.
         */
        public void setContent(String content) {
            this.content = content;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes title, content, identification; the Parcel constructor reads them in that order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.content);
            dest.writeString(this.identification);
        }

        /**
         * Strings written as null read back as null, so a missing field stays missing after the
         * round trip.
         */
        protected PageListBean(Parcel in) {
            this.title = in.readString();
            this.content = in.readString();
            this.identification = in.readString();
        }

        public static final Creator<PageListBean> CREATOR = new Creator<PageListBean>() {
            @Override
            public PageListBean createFromParcel(Parcel source) {
                return new PageListBean(source);
            }

            @Override
            public PageListBean[] newArray(int size) {
                return new PageListBean[size];
            }
        };
    }
}
