package com.norvotia.mmm.entity;

import java.io.Serializable;

/**
 * The signed-in user's profile.
 */
public class UserBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable so the profile can be handed to the settings screens in an Intent.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String first_name;
        private String last_name;
        private String email;
        private String phone;
        /**
         * "1" for male, "2" for female.
         */
        private String sex;
        /**
         * URL of the avatar image, and the id of that uploaded image.
         */
        private String profile;
        private String profile_id;

        public String getEmail() {
            return email;
        }

        public String getFirst_name() {
            return first_name;
        }

        public String getId() {
            return id;
        }

        public String getLast_name() {
            return last_name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProfile() {
            return profile;
        }

        public String getProfile_id() {
            return profile_id;
        }

        public String getSex() {
            return sex;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFirst_name(String first_name) {
            this.first_name = first_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProfile_id(String profile_id) {
            this.profile_id = profile_id;
        }

        public void setLast_name(String last_name) {
            this.last_name = last_name;
        }

        /**
         * Writes phone, the number getPhone returns.
         */
        public void setMobile(String mobile) {
            this.phone = mobile;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }
    }
}
