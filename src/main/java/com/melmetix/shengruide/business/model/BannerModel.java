/*
 * One banner slide: a title and the drawable resource id shown behind it, both fixed at
 * construction.
 */
package com.melmetix.shengruide.business.model;

public class BannerModel {

    private String title;
    private int image;

    public BannerModel(String title, int image) {
        this.title = title;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public int getImage() {
        return image;
    }
}
