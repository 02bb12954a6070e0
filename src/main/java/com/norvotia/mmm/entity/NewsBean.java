package com.norvotia.mmm.entity;

import java.util.List;

/**
 * One page of news articles.
 */
public class NewsBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One article; the detail request returns a single one of these. release_time is either a
     * Unix time in seconds or an already formatted date; content is HTML.
     */
    public static class DataBean {

        private int id;
        private String title;
        private String thumbnail_url;
        private String release_time;
        private String content;

        public String getContent() {
            return content;
        }

        public int getId() {
            return id;
        }

        public String getRelease_time() {
            return release_time;
        }

        public String getThumbnail_url() {
            return thumbnail_url;
        }

        public String getTitle() {
            return title;
        }
    }
}
