/*
 * Holds one label name and lets it travel between Android components as a Parcelable by writing
 * and reading that single string.
 */
package com.obrerex.hair.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelItem implements Parcelable {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
    }

    public LabelItem(String name){
        this.name = name;
    }

    /**
     * Rebuilds the item from a parcel, so its reads must mirror writeToParcel: here just the name,
     * which comes back null if null was written.
     */
    protected LabelItem(Parcel in) {
        this.name = in.readString();
    }

    public static final Creator<LabelItem> CREATOR = new Creator<LabelItem>() {
        @Override
        public LabelItem createFromParcel(Parcel source) {
            return new LabelItem(source);
        }

        @Override
        public LabelItem[] newArray(int size) {
            return new LabelItem[size];
        }
    };
}
