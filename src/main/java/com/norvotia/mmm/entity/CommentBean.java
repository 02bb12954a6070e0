/*
 * Holds one page of comments; paging fields come from PageBaseBean. Each Serializable DataBean
 * entry carries the comment text, score, images and reviewer fields, plus the reply text, reply
 * author and reply time. Several numeric fields are primitive ints exposed through boxed Integer
 * accessors.
 */
package com.norvotia.mmm.entity;

import java.io.Serializable;
import java.util.List;

public class CommentBean extends PageBaseBean{

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Declared after its accessors. It is null until set.
     */
    private List<DataBean> data;

    public static class DataBean implements Serializable {
        private String content;
        private String avatar;
        private String product_image;
        /**
         * Primitive int, so the score defaults to 0. setScore takes an Integer that Java unboxes,
         * and passing null throws NullPointerException.
         */
        private int score;
        private List<String> comment_images;
        /**
         * Primitive int with an Integer setter. As with score, setId(null) throws
         * NullPointerException on unboxing.
         */
        private int id;

        public String getAvatar() {
            return avatar;
        }

        public List<String> getComment_images() {
            return comment_images;
        }

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getId() {
            return id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_image() {
            return product_image;
        }

        public String getReplay_user_name() {
            return replay_user_name;
        }

        public String getReply_conent() {
            return reply_conent;
        }

        public String getReply_create_time() {
            return reply_create_time;
        }

        /**
         * Returns the int score boxed as an Integer, so this getter never returns null.
         */
        public Integer getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_name() {
            return user_name;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setComment_images(List<String> comment_images) {
            this.comment_images = comment_images;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Unboxes into the primitive product_id, so a null argument throws NullPointerException.
         */
        public void setProduct_id(Integer product_id) {
            this.product_id = product_id;
        }

        public void setProduct_image(String product_image) {
            this.product_image = product_image;
        }

        public void setReplay_user_name(String replay_user_name) {
            this.replay_user_name = replay_user_name;
        }

        public void setReply_conent(String reply_conent) {
            this.reply_conent = reply_conent;
        }

        public void setReply_create_time(String reply_create_time) {
            this.reply_create_time = reply_create_time;
        }

        public void setScore(Integer score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        /**
         * These fields are declared after their accessors. Java resolves them by name regardless
         * of declaration order.
         */
        private String create_time;
        private int product_id;
        private String replay_user_name;
        private String reply_conent;
        private String reply_create_time;
        private String title;
        private String user_name;
    }
}
