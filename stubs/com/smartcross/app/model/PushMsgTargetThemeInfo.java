// Stand-in for SmartCross push's target-theme payload: the theme a push message points to.
package com.smartcross.app.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PushMsgTargetThemeInfo implements Parcelable {
    private final String themeKey;

    public PushMsgTargetThemeInfo(String themeKey) {
        this.themeKey = themeKey;
    }

    protected PushMsgTargetThemeInfo(Parcel in) {
        themeKey = in.readString();
    }

    public String getThemeKey() {
        return themeKey;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(themeKey);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PushMsgTargetThemeInfo> CREATOR = new Creator<PushMsgTargetThemeInfo>() {
        @Override
        public PushMsgTargetThemeInfo createFromParcel(Parcel in) {
            return new PushMsgTargetThemeInfo(in);
        }

        @Override
        public PushMsgTargetThemeInfo[] newArray(int size) {
            return new PushMsgTargetThemeInfo[size];
        }
    };
}
