/*
 * One home tile: its label, an id and the drawable resource id of its icon, all fixed at
 * construction.
 */
package com.melmetix.shengruide.business.model;

public class MenuModel {

    private String name;
    private int id;
    private int icon;

    public MenuModel(String name, int id, int icon) {
        this.name = name;
        this.id = id;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
