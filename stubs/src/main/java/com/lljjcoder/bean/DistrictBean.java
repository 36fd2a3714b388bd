// Stand-in for citypickerview / JDCityPicker (com.lljjcoder.bean): DistrictBean, a district offered by the picker.
package com.lljjcoder.bean;

public class DistrictBean {

    private String id;
    private String name;

    public DistrictBean(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /** The picker's list shows the name. */
    @Override
    public String toString() {
        return name;
    }
}
