// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.bean): ProvinceBean, a province offered by the picker, with
// its cities.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class ProvinceBean {

    private String id;
    private String name;
    private ArrayList<CityBean> cityList = new ArrayList<>();

    public ProvinceBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<CityBean> getCityList() {
        return cityList;
    }

    /** The picker's list shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
