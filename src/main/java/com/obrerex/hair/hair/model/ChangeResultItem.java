/*
 * Parcelable result of a hair colour change. It holds ids of the result, the original image and
 * the colour, the result and share image URLs, the user's points total as text, a collected flag
 * and an experience gain. Presenters build it from the server JSON with JsonUtils.fromJson and
 * hand it to their UIs. The Parcel methods let it travel between Android components.
 */
package com.obrerex.hair.hair.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ChangeResultItem implements Parcelable {

    private String imageId; //结果图ID
    private String imageUrl;//结果图片URL
    private String integral;//当前用户身上总积分
    private String originId;//用户上传原图id
    private String colorId;//用户选择的染发颜色id
    /**
     * Boxed so it can also be null, meaning not known; it is public yet also has accessors.
     */
    public Boolean collected; //标记是否收藏过
    private Integer experience;//经验生成量
    private String shareImageUrl;//分享图片地址

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getOriginId() {
        return originId;
    }

    public void setOriginId(String originId) {
        this.originId = originId;
    }

    public Boolean getCollected() {
        return collected;
    }

    public void setCollected(Boolean collected) {
        this.collected = collected;
    }

    public Integer getExperience() {
        return experience;
    }

    public void setExperience(Integer experience) {
        this.experience = experience;
    }

    public String getColorId() {
        return colorId;
    }

    public void setColorId(String colorId) {
        this.colorId = colorId;
    }

    public String getShareImageUrl() {
        return shareImageUrl;
    }

    public void setShareImageUrl(String shareImageUrl) {
        this.shareImageUrl = shareImageUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor exactly; colorId is
        // written after the two boxed values, not in field order.
        dest.writeString(this.imageId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.integral);
        dest.writeString(this.originId);
        // writeValue is used for the Boolean and the Integer so a null survives the round trip;
        // unboxing them for a primitive write would throw on null.
        dest.writeValue(this.collected);
        dest.writeValue(this.experience);
        dest.writeString(this.colorId);
        dest.writeString(this.shareImageUrl);
    }

    public ChangeResultItem() {
    }

    protected ChangeResultItem(Parcel in) {
        this.imageId = in.readString();
        this.imageUrl = in.readString();
        this.integral = in.readString();
        this.originId = in.readString();
        this.collected = (Boolean) in.readValue(Boolean.class.getClassLoader());
        this.experience = (Integer) in.readValue(Integer.class.getClassLoader());
        this.colorId = in.readString();
        this.shareImageUrl = in.readString();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel; it must stay public
     * static final under this name.
     */
    public static final Parcelable.Creator<ChangeResultItem> CREATOR = new Parcelable.Creator<ChangeResultItem>() {
        @Override
        public ChangeResultItem createFromParcel(Parcel source) {
            return new ChangeResultItem(source);
        }

        @Override
        public ChangeResultItem[] newArray(int size) {
            return new ChangeResultItem[size];
        }
    };
}
