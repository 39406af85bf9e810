/*
 * Gson-mapped wrapper whose "list" key holds the price options.
 */
package app.setting;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class PriceSettingResponse {
    
    /**
     * Stays null when the JSON has no "list" key, so getPrices can return null.
     */
    @SerializedName("list")
    private final List<PriceModel> prices = null;

    @Override
    public String toString() {
        return "PriceSettingResp(prices=" + this.prices + ')';
    }

    @Override
    public int hashCode() {
        // A null list hashes to 0, consistent with equals treating two null lists as equal.
        List<PriceModel> list = this.prices;
        if (list == null) {
            return 0;
        }
        return list.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceSettingResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.prices, ((PriceSettingResponse) other).prices);
    }

    public final List<PriceModel> getPrices() {
        return this.prices;
    }
}
