/*
 * Holds one selectable row: its display title and subtitle, the value it stands for, and a checked
 * flag.
 */
package com.dorrefen.foreoasianapp.adapter;

public class ChoiceItem {

    private String title;
    private String subtitle;

    /**
     * Starts false, because the constructor does not take it; only setChecked changes it.
     */
    private boolean checked;
    private String value;

    public ChoiceItem(String title, String subtitle, String value) {
        this.title = title;
        this.subtitle = subtitle;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
