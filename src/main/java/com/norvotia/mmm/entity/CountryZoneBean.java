package com.norvotia.mmm.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * A list of countries, or of the zones (states) of one country; both come in the same shape.
 */
public class CountryZoneBean extends BaseBean {

    private List<CountryListBean> data;

    /**
     * Returns the data list: countries or zones, depending on the request.
     */
    public List<CountryListBean> getCountry_list() {
        return data;
    }

    /**
     * One country or zone. area_code is the telephone prefix of a country, with or without "+";
     * country_code and state_code are the ISO codes.
     */
    public static class CountryListBean implements IPickerViewData {

        private Integer id;
        private String name;
        private String area_code;
        private String country_code;
        private String state_code;

        public String getArea_code() {
            return area_code;
        }

        public String getCountry_code() {
            return country_code;
        }

        public Integer getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * The picker shows the name.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }

        public String getState_code() {
            return state_code;
        }
    }
}
