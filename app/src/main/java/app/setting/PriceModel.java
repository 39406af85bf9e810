/*
 * Gson-mapped price option pairing a text from key "text" with an int from key "value", with
 * equality and hashing over both.
 */
package app.setting;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PriceModel {
    
    @SerializedName("text")
    private String title;
    
    @SerializedName("value")
    private int value;

    @Override
    public String toString() {
        return "PriceModel(title=" + this.title + ", value=" + this.value + ')';
    }

    @Override
    public int hashCode() {
        // Requires a non-null title; e.g. title "a" (hash 97) with value 5 gives 97*31+5 = 3012.
        return (this.title.hashCode() * 31) + Integer.hashCode(this.value);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PriceModel)) {
            return false;
        }
        PriceModel priceModel = (PriceModel) other;
        // areEqual also counts two null titles as equal.
        return Intrinsics.areEqual(this.title, priceModel.title) && this.value == priceModel.value;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getValue() {
        return this.value;
    }
}
