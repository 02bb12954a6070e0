/*
 * Holds the delivery options offered at checkout as a list of DataBean entries. Each entry carries
 * an id, a name, start and end timing text, a logo and an explanation, plus an isSelected flag.
 * The id field is delivery_id, but its accessors are named getShipping_id and setShipping_id.
 */
package com.norvotia.mmm.entity;

import java.util.List;

public class DeliveryTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Boxed, so it may be null, and getShipping_id passes a null on unchanged.
         */
        private Integer delivery_id;
        private String name;
        private String prescription_start;
        private String prescription_end;
        private String logo;
        private String explain;
        /**
         * Starts false for every entry and changes only through setSelected.
         */
        private boolean isSelected=false;

        public String getExplain() {
            return explain;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getPrescription_end() {
            return prescription_end;
        }

        public String getPrescription_start() {
            return prescription_start;
        }

        /**
         * Returns delivery_id under the shipping name. setShipping_id writes the same field.
         */
        public Integer getShipping_id() {
            return delivery_id;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrescription_end(String prescription_end) {
            this.prescription_end = prescription_end;
        }

        public void setPrescription_start(String prescription_start) {
            this.prescription_start = prescription_start;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public void setShipping_id(Integer delivery_id) {
            this.delivery_id = delivery_id;
        }
    }
}
