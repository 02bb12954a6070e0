package com.norvotia.mmm.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A product with the specifications chosen for it, as the detail screen builds it for the cart.
 */
public class AddCartBean implements Serializable {

    private String product_id;
    private List<SpecificationsBean> specifications;

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setSpecifications(List<SpecificationsBean> specifications) {
        this.specifications = specifications;
    }

    /**
     * One chosen specification: the group's name (e.g. "Size") and the chosen value. Serializable
     * because CheckUpBean holds a list of them.
     */
    public static class SpecificationsBean implements Serializable {

        private String group_name;
        private SpecBean spec;

        public SpecificationsBean(String group_name, SpecBean spec) {
            this.group_name = group_name;
            this.spec = spec;
        }

        public static class SpecBean implements Serializable {

            private String spec_id;
            private String spec_name;

            public SpecBean(String spec_id, String spec_name) {
                this.spec_id = spec_id;
                this.spec_name = spec_name;
            }
        }
    }
}
