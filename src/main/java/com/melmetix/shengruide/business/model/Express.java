/*
 * One "Express" table row: a name, a phone to dial and a url to open, read through getters only.
 */
package com.melmetix.shengruide.business.model;

public class Express {

    private String name;
    private String phone;
    private String url;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getUrl() {
        return url;
    }
}
