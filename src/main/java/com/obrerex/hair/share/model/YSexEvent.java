/*
 * Carries a string type and a boolean flag as an Android Parcelable, so the pair can be written
 * into a Parcel and rebuilt from it. writeToParcel and the Parcel constructor stay in step: the
 * string first, then the flag as one byte.
 */
package com.obrerex.hair.share.model;

import android.os.Parcel;
import android.os.Parcelable;

public class YSexEvent implements Parcelable {


    public String sexType;
    public boolean flag;


    public YSexEvent(String sexType, boolean flag) {
        this.sexType = sexType;
        this.flag = flag;
    }
    /**
     * flag keeps the Java default false when only the type is given.
     */
    public YSexEvent(String sexType) {
        this.sexType = sexType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here must be read back in the same order in the Parcel constructor.
        dest.writeString(this.sexType);
        dest.writeByte(this.flag ? (byte) 1 : (byte) 0);
    }

    public YSexEvent() {
    }

    /**
     * Any byte other than 0 becomes true, so only 1 or 0 written by writeToParcel round-trips
     * exactly.
     */
    protected YSexEvent(Parcel in) {
        this.sexType = in.readString();
        this.flag = in.readByte() != 0;
    }

    /**
     * The platform uses this to rebuild instances from a Parcel and to allocate typed arrays of
     * them.
     */
    public static final Parcelable.Creator<YSexEvent> CREATOR = new Parcelable.Creator<YSexEvent>() {
        @Override
        public YSexEvent createFromParcel(Parcel source) {
            return new YSexEvent(source);
        }

        @Override
        public YSexEvent[] newArray(int size) {
            return new YSexEvent[size];
        }
    };
}
