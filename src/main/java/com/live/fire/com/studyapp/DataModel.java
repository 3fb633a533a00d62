package com.live.fire.com.studyapp;

/**
 * One navigation drawer item: an icon and a label.
 */
public class DataModel {
    public final int icon;
    public final String name;

    public DataModel(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }
}
