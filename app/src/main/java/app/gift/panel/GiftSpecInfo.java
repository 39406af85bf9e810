/*
 * Value holder pairing a GiftSpec with a package count and a mutable selection flag, with
 * toString, equals and hashCode over all three fields.
 */
package app.gift.panel;

import cn.jalvatra.android.config.GiftSpec;
import font.compat.StringBuilderAppender;
import kotlin.jvm.internal.Intrinsics;

public final class GiftSpecInfo {
    public final GiftSpec giftSpec;
    /**
     * A positive count makes the gift row show an "X" count instead of the price.
     */
    public final int numberAtPackage;
    /**
     * Not final, because SelectGiftLambda flips it in place. Since equals and hashCode include it,
     * an instance's hash changes when it is toggled.
     */
    public boolean selected;

    public GiftSpecInfo(int numberAtPackage, GiftSpec giftSpec, boolean selected) {
        Intrinsics.checkNotNullParameter(giftSpec, "giftSpec");
        this.giftSpec = giftSpec;
        this.selected = selected;
        this.numberAtPackage = numberAtPackage;
    }

    @Override
    public final String toString() {
        return StringBuilderAppender.append(new StringBuilder("GiftSpecInfo(giftSpec=").append(this.giftSpec).append(", selected=").append(this.selected).append(", numberAtPackage="), this.numberAtPackage, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GiftSpecInfo)) {
            return false;
        }
        GiftSpecInfo giftSpecInfo = (GiftSpecInfo) obj;
        if (!Intrinsics.areEqual(this.giftSpec, giftSpecInfo.giftSpec)) {
            return false;
        }
        if (this.selected != giftSpecInfo.selected) {
            return false;
        }
        return this.numberAtPackage == giftSpecInfo.numberAtPackage;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.giftSpec.hashCode() * 31;
        int z = this.selected ? 1 : 0;
        // Standard 31-multiplier mix: the giftSpec hash, then the flag as 1 or 0, then the count.
        return ((hashCode + z) * 31) + Integer.hashCode(this.numberAtPackage);
    }
}
