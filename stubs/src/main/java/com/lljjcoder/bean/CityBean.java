// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.bean): CityBean, a city offered by the picker, with its
// districts.
package com.lljjcoder.bean;

import java.util.ArrayList;

public class CityBean {

    private String id;
    private String name;
    private ArrayList<DistrictBean> cityList = new ArrayList<>();

    public CityBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<DistrictBean> getCityList() {
        return cityList;
    }

    /** The picker's list shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
