package com.norsalix.art.activity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A store product as the store screens hand it back: its product id, the reward it gives (hints,
 * coins ...) and whether it can be bought now.
 */
public final class Merchandise implements Parcelable {
    public final String id;
    public final int rewardCount;
    public final boolean purchasable;

    public Merchandise(String id, int rewardCount, boolean purchasable) {
        this.id = id;
        this.rewardCount = rewardCount;
        this.purchasable = purchasable;
    }

    private Merchandise(Parcel in) {
        id = in.readString();
        rewardCount = in.readInt();
        purchasable = in.readInt() != 0;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeInt(rewardCount);
        dest.writeInt(purchasable ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Merchandise> CREATOR = new Creator<Merchandise>() {
        @Override
        public Merchandise createFromParcel(Parcel in) {
            return new Merchandise(in);
        }

        @Override
        public Merchandise[] newArray(int size) {
            return new Merchandise[size];
        }
    };
}
