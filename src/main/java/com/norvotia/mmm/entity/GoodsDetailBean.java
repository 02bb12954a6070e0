package com.norvotia.mmm.entity;

import java.util.List;

/**
 * Full detail of one product.
 */
public class GoodsDetailBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * The product. Prices are decimal text and comment_count is the number of reviews as text.
     * description, service and size_desc are HTML. same_group lists the products of the same
     * group (for example the other colours), whose shared label is specification_group_label.
     * options are the choosable specifications and skus.variants the sellable combinations of
     * them. collect is true when the product is on the user's wishlist.
     */
    public static class DataBean {

        private String product_name;
        private String goods_name;
        private String brands_name;
        private String brief;
        private String description;
        private String service;
        private String size_desc;
        private String sale_price;
        private String original_price;
        private String rate;
        private String order_total;
        private String comment_count;
        private boolean collect;
        private List<String> images;
        private String specification_group_label;
        private List<SameGroupBean> same_group;
        private List<OptionsBean> options;
        private SkusBean skus;
        private List<ParameterBean> parameter;

        public String getBrands_name() {
            return brands_name;
        }

        public String getBrief() {
            return brief;
        }

        public boolean getCollect() {
            return collect;
        }

        public String getComment_count() {
            return comment_count;
        }

        public String getDescription() {
            return description;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public List<String> getImages() {
            return images;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public String getOrder_total() {
            return order_total;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public List<ParameterBean> getParameter() {
            return parameter;
        }

        public String getProduct_name() {
            return product_name;
        }

        public String getRate() {
            return rate;
        }

        public String getSale_price() {
            return sale_price;
        }

        public List<SameGroupBean> getSame_group() {
            return same_group;
        }

        public String getService() {
            return service;
        }

        public String getSize_desc() {
            return size_desc;
        }

        public SkusBean getSkus() {
            return skus;
        }

        public String getSpecification_group_label() {
            return specification_group_label;
        }

        public void setCollect(boolean collect) {
            this.collect = collect;
        }

        /**
         * A product of the same group: its id, image, price and the value that tells it apart
         * (attr_name, e.g. "Red").
         */
        public static class SameGroupBean {

            private Integer id;
            private String goods_image;
            private String price;
            private String attr_name;
            private boolean isSelected;

            public String getAttr_name() {
                return attr_name;
            }

            public String getGoods_image() {
                return goods_image;
            }

            public Integer getId() {
                return id;
            }

            public String getPrice() {
                return price;
            }

            public boolean isSelected() {
                return isSelected;
            }

            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }
        }

        /**
         * One specification group (e.g. "Size") and its values.
         */
        public static class OptionsBean {

            private String group_id;
            private String name;
            private List<SpecsBean> specs;
            /**
             * Index of the chosen value in specs.
             */
            private int selected_postion;

            public String getGroup_id() {
                return group_id;
            }

            public String getName() {
                return name;
            }

            public List<SpecsBean> getSpecs() {
                return specs;
            }

            public void setSelected_postion(int selected_postion) {
                this.selected_postion = selected_postion;
            }

            /**
             * One value of a group: spec_id and spec_name (e.g. 38). group_id and group_name
             * repeat the owning group, filled in by the detail screen.
             */
            public static class SpecsBean {

                private String group_id;
                private String group_name;
                private Integer spec_id;
                private String spec_name;
                private boolean isSelected;

                public SpecsBean(String group_id, String group_name, String spec_name, Integer spec_id) {
                    this.group_id = group_id;
                    this.group_name = group_name;
                    this.spec_name = spec_name;
                    this.spec_id = spec_id;
                }

                public String getGroup_id() {
                    return group_id;
                }

                public String getGroup_name() {
                    return group_name;
                }

                public Integer getSpec_id() {
                    return spec_id;
                }

                public String getSpec_name() {
                    return spec_name;
                }

                public boolean isSelected() {
                    return isSelected;
                }

                public void setGroup_id(String group_id) {
                    this.group_id = group_id;
                }

                public void setGroup_name(String group_name) {
                    this.group_name = group_name;
                }

                public void setSelected(boolean selected) {
                    this.isSelected = selected;
                }
            }
        }

        public static class SkusBean {

            private List<VariantsBean> variants;

            public List<VariantsBean> getVariants() {
                return variants;
            }
        }

        /**
         * A sellable combination (SKU): its id, price and the group/value pair of every
         * specification it is made of.
         */
        public static class VariantsBean {

            private Integer id;
            private String cost_price;
            private List<AttributesBean> attributes;

            public List<AttributesBean> getAttributes() {
                return attributes;
            }

            public String getCost_price() {
                return cost_price;
            }

            public Integer getId() {
                return id;
            }

            public static class AttributesBean {

                private Integer group_id;
                private Integer spec_id;

                public Integer getGroup_id() {
                    return group_id;
                }

                public Integer getSpec_id() {
                    return spec_id;
                }
            }
        }

        /**
         * A product attribute (e.g. "Material") and its values. valueAll is built by the detail
         * screen: all values joined by line breaks.
         */
        public static class ParameterBean {

            private int id;
            private String key;
            private List<Value1Bean> values;
            private String valueAll;

            public int getId() {
                return id;
            }

            public String getKey() {
                return key;
            }

            public String getValueAll() {
                return valueAll;
            }

            public List<Value1Bean> getValues() {
                return values;
            }

            public void setValueAll(String valueAll) {
                this.valueAll = valueAll;
            }

            /**
             * One value; id is the value's numeric id as text.
             */
            public static class Value1Bean {

                private String id;
                private String value;

                public String getId() {
                    return id;
                }

                public String getValue() {
                    return value;
                }
            }
        }

        public static class CommentListBean {

            public static class CommentDataBean {

                /**
                 * The shop's reply to a review, as the review list shows it.
                 */
                public static class ReplyBean {

                    private String user_name;
                    private String create_time;
                    private String content;

                    public ReplyBean(String user_name, String create_time, String content) {
                        this.user_name = user_name;
                        this.create_time = create_time;
                        this.content = content;
                    }

                    public String getContent() {
                        return content;
                    }

                    public String getUser_name() {
                        return user_name;
                    }
                }
            }
        }
    }
}
