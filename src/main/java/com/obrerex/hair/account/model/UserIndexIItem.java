/*
 * One entry on the "my" home page with a label, an icon resource id and an arrow value. It
 * implements Parcelable so entries can be passed between Android components: writeToParcel writes
 * label, resId and arrow in that order, and the Parcel constructor reads them back in the same
 * order when CREATOR rebuilds an item.
 */
package com.obrerex.hair.account.model;

import android.os.Parcel;
import android.os.Parcelable;

//我的首页
public class UserIndexIItem implements Parcelable {


    /**
     * 标题*/
    private String label;
    /**资源id*/
    private int resId;
    /**箭头*/
    private int arrow;

    public UserIndexIItem(String label, int resId, int arrow) {
        this.label = label;
        this.resId = resId;
        this.arrow = arrow;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public int getArrow() {
        return arrow;
    }

    public void setArrow(int arrow) {
        this.arrow = arrow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeInt(this.resId);
        dest.writeInt(this.arrow);
    }

    /**
     * Leaves label null and both ids at 0.
     */
    public UserIndexIItem() {
    }

    /**
     * Must read in the same order writeToParcel writes, or values land in the wrong fields.
     */
    protected UserIndexIItem(Parcel in) {
        this.label = in.readString();
        this.resId = in.readInt();
        this.arrow = in.readInt();
    }

    /**
     * Android finds this static field by name to rebuild items and arrays from a parcel.
     */
    public static final Parcelable.Creator<UserIndexIItem> CREATOR = new Parcelable.Creator<UserIndexIItem>() {
        @Override
        public UserIndexIItem createFromParcel(Parcel source) {
            return new UserIndexIItem(source);
        }

        @Override
        public UserIndexIItem[] newArray(int size) {
            return new UserIndexIItem[size];
        }
    };
}
