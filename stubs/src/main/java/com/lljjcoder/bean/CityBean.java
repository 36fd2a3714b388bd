// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.bean): CityBean, a city offered by the picker.
package com.lljjcoder.bean;

public class CityBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
