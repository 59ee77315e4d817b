/*
 * A policy news item with a title and content, made parcelable so it can travel between screens in
 * an Intent.
 */
package com.melmetix.shengruide.business.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PolicyNews implements Parcelable {

    private String title;
    private String content;

    /**
     * Reads in the order writeToParcel writes, title then content; changing one order without the
     * other swaps the two fields.
     */
    protected PolicyNews(Parcel in) {
        title = in.readString();
        content = in.readString();
    }

    public static final Creator<PolicyNews> CREATOR = new Creator<PolicyNews>() {
        @Override
        public PolicyNews createFromParcel(Parcel in) {
            return new PolicyNews(in);
        }

        @Override
        public PolicyNews[] newArray(int size) {
            return new PolicyNews[size];
        }
    };

    /**
     * 0 means no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
