/*
 * Models a three-level picker hierarchy: a named entry holding a list of CityBean, each with a
 * name and a list of plain strings.
 */
package com.norvotia.mmm.entity;

import java.util.List;

import com.contrarywind.interfaces.IPickerViewData;

public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public List<CityBean> getCityList() {
        return city;
    }

    public String getName() {
        return name;
    }

    /**
     * The picker shows the same value getName returns.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setCityList(List<CityBean> city) {
        this.city = city;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Its area list is the last level, plain strings with no further nesting.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
