// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.bean): DistrictBean, a district offered by the picker.
package com.lljjcoder.bean;

public class DistrictBean {

    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
