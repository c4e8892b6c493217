package com.obrerex.hair.account.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

/**
 * 发型/发色图片: a model or favourite picture identified by uuid. selected and ivThumb are list
 * state only; they are neither parsed from JSON nor parcelled.
 */
public class HairImageItem implements Parcelable {

    private String uuid;
    private String imageUrl;

    /**
     * 是否选中
     */
    private transient boolean selected;
    /**
     * 选中遮罩, set by the adapter that binds this item
     */
    private transient View ivThumb;

    public HairImageItem() {
    }

    public String getUuid() {
        return uuid;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public View getIvThumb() {
        return ivThumb;
    }

    public void setIvThumb(View ivThumb) {
        this.ivThumb = ivThumb;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order uuid, imageUrl must match the read order in HairImageItem(Parcel).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uuid);
        dest.writeString(this.imageUrl);
    }

    protected HairImageItem(Parcel in) {
        this.uuid = in.readString();
        this.imageUrl = in.readString();
    }

    public static final Parcelable.Creator<HairImageItem> CREATOR = new Parcelable.Creator<HairImageItem>() {
        @Override
        public HairImageItem createFromParcel(Parcel source) {
            return new HairImageItem(source);
        }

        @Override
        public HairImageItem[] newArray(int size) {
            return new HairImageItem[size];
        }
    };
}
