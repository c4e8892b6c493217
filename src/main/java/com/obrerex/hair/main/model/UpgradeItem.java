/*
 * Describes an app update as a Parcelable with public fields: version strings, title and info
 * text, a build number, an isforce value and a download address.
 */
package com.obrerex.hair.main.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UpgradeItem implements Parcelable {
    public String version;
    public String title;
    public String info;
    public int buildVersion;
    public int isforce;
    public String downloadUrl;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here is the parcel format: version, title, info, buildVersion, isforce,
     * downloadUrl. The parcel constructor reads them back in exactly this order, so any new field
     * must go in the same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.version);
        dest.writeString(this.title);
        dest.writeString(this.info);
        dest.writeInt(this.buildVersion);
        dest.writeInt(this.isforce);
        dest.writeString(this.downloadUrl);
    }

    /**
     * The no-argument constructor leaves the strings null and the ints 0 for callers to fill in.
     */
    public UpgradeItem() {
    }

    protected UpgradeItem(Parcel in) {
        this.version = in.readString();
        this.title = in.readString();
        this.info = in.readString();
        this.buildVersion = in.readInt();
        this.isforce = in.readInt();
        this.downloadUrl = in.readString();
    }

    public static final Creator<UpgradeItem> CREATOR = new Creator<UpgradeItem>() {
        @Override
        public UpgradeItem createFromParcel(Parcel source) {
            return new UpgradeItem(source);
        }

        @Override
        public UpgradeItem[] newArray(int size) {
            return new UpgradeItem[size];
        }
    };
}
