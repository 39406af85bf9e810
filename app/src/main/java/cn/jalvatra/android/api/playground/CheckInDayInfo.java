/*
 * Holds one check-in day as Gson reads it from the playground endpoints, matching each field to
 * its JSON key. It exposes the day through getters only, so a day never changes after it is built.
 * Being Serializable lets a list of days ride in a route argument, and each field is a primitive
 * or a String, so nothing else has to serialize.
 */
package cn.jalvatra.android.api.playground;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One day of the 7-day check-in: its reward, its state (locked, signed, today) and the tip shown
 * for it. Travels to CheckInDialog in the route's "items" argument.
 */
public final class CheckInDayInfo implements Serializable {
    @SerializedName("day")
    private final int day;
    @SerializedName("reward_text")
    private final String rewardText;
    @SerializedName("reward_num")
    private final int rewardNum;
    @SerializedName("icon_url")
    private final String iconUrl;
    @SerializedName("tip_text")
    private final String tipText;
    @SerializedName("is_locked")
    private final boolean locked;
    @SerializedName("is_signed")
    private final boolean signed;
    @SerializedName("is_today")
    private final boolean today;

    /**
     * Arguments follow the field order, so day and rewardNum, and the three flags, are told apart
     * by position only.
     */
    public CheckInDayInfo(int day, String rewardText, int rewardNum, String iconUrl, String tipText,
                          boolean locked, boolean signed, boolean today) {
        this.day = day;
        this.rewardText = rewardText;
        this.rewardNum = rewardNum;
        this.iconUrl = iconUrl;
        this.tipText = tipText;
        this.locked = locked;
        this.signed = signed;
        this.today = today;
    }

    public final int getDay() {
        return this.day;
    }

    public final String getRewardText() {
        return this.rewardText;
    }

    public final int getRewardNum() {
        return this.rewardNum;
    }

    public final String getIconUrl() {
        return this.iconUrl;
    }

    public final String getTipText() {
        return this.tipText;
    }

    public final boolean isLocked() {
        return this.locked;
    }

    public final boolean isSigned() {
        return this.signed;
    }

    public final boolean isToday() {
        return this.today;
    }

    @Override
    public final String toString() {
        // Lists day, the reward and the three state flags; iconUrl and tipText are left out of the
        // text.
        return "CheckInDayInfo(day=" + day + ", rewardText=" + rewardText + ", rewardNum=" + rewardNum
                + ", locked=" + locked + ", signed=" + signed + ", today=" + today + ')';
    }
}
