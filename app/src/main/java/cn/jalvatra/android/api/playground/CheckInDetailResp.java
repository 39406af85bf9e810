package cn.jalvatra.android.api.playground;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/** Body of playground/clock_in/detail: the days of the current check-in week. */
public final class CheckInDetailResp {
    @SerializedName("items")
    private final ArrayList<CheckInDayInfo> items;

    public CheckInDetailResp(ArrayList<CheckInDayInfo> items) {
        this.items = items;
    }

    public final ArrayList<CheckInDayInfo> getItems() {
        return this.items;
    }
}
