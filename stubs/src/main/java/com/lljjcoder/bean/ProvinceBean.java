// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.bean): ProvinceBean, a province offered by the picker.
package com.lljjcoder.bean;

public class ProvinceBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
