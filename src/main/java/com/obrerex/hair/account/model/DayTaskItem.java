/*
 * One daily-task row holding a title, a finished flag, a resource id, a share score and a summary,
 * plus max and mum values set only through setters. It implements Parcelable so it can be passed
 * between Android components, and a copy is rebuilt from the parcel through CREATOR.
 */
package com.obrerex.hair.account.model;

import android.os.Parcel;
import android.os.Parcelable;

//每日任务
public class DayTaskItem implements Parcelable {

    private String title;
    private boolean isFinish;
    private int resId;

    /**
     * Not set by the constructor, and writeToParcel does not write them.
     */
    private String max;
    private String mum;
    private String shareCcore;
    private String summary;

    public DayTaskItem(String title, boolean isFinish, int resId, String shareCcore, String summary) {
        this.title = title;
        this.isFinish = isFinish;
        this.resId = resId;
        this.shareCcore = shareCcore;
        this.summary = summary;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getShareCcore() {
        return shareCcore;
    }

    public void setShareCcore(String shareCcore) {
        this.shareCcore = shareCcore;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        // The boolean is stored as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isFinish ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resId);
        dest.writeString(this.shareCcore);
        dest.writeString(this.summary);
    }

    /**
     * Reads fields in the exact order writeToParcel writes them: title, flag, resId, shareCcore,
     * summary; changing one order without the other shifts every later field.
     */
    protected DayTaskItem(Parcel in) {
        this.title = in.readString();
        this.isFinish = in.readByte() != 0;
        this.resId = in.readInt();
        this.shareCcore = in.readString();
        this.summary = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild items and arrays from a parcel.
     */
    public static final Parcelable.Creator<DayTaskItem> CREATOR = new Parcelable.Creator<DayTaskItem>() {
        @Override
        public DayTaskItem createFromParcel(Parcel source) {
            return new DayTaskItem(source);
        }

        @Override
        public DayTaskItem[] newArray(int size) {
            return new DayTaskItem[size];
        }
    };

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMum() {
        return mum;
    }

    public void setMum(String mum) {
        this.mum = mum;
    }
}
