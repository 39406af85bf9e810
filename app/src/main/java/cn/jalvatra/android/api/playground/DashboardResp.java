package cn.jalvatra.android.api.playground;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of playground/dashboard: whether the playground (daily check-in) is open to the user, and
 * the newbie rewards waiting for them (as the reward dialog shows them).
 */
public final class DashboardResp {
    @SerializedName("available")
    private final boolean available;
    @SerializedName("rewards")
    private final List<NewbieGiftModel> rewards;

    public DashboardResp(boolean available, List<NewbieGiftModel> rewards) {
        this.available = available;
        this.rewards = rewards;
    }

    public final boolean isAvailable() {
        return this.available;
    }

    public final List<NewbieGiftModel> getRewards() {
        return this.rewards;
    }
}
