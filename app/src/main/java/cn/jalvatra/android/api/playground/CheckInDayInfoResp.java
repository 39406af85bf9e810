package cn.jalvatra.android.api.playground;

import com.google.gson.annotations.SerializedName;

/** Body of playground/clock_in/check: the day just checked in. */
public final class CheckInDayInfoResp {
    @SerializedName("item")
    private final CheckInDayInfo item;

    public CheckInDayInfoResp(CheckInDayInfo item) {
        this.item = item;
    }

    public final CheckInDayInfo getItem() {
        return this.item;
    }
}
