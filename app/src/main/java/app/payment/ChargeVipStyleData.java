/*
 * Immutable value holding a style's title, description and icon resource ids, an optional
 * ChargeReason and an iconSvga string, with equals, hashCode and toString over all five fields.
 */
package app.payment;

import app.account.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ChargeVipStyleData {
    public final int descId;

    public final String iconSvga;

    public final int iconId;

    /**
     * May be null. hashCode counts a null reason as 0, and equals compares reasons by reference,
     * which is exact for enum constants.
     */
    public final ChargeReason reason;

    public final int titleId;

    public final int hashCode() {
        // Starts from titleId's hash times 31, then folds in descId and then iconId through
        // HashUtils.accumulate, passing 31 as the last argument each time.
        int result = HashUtils.accumulate(this.iconId, HashUtils.accumulate(this.descId, Integer.hashCode(this.titleId) * 31, 31), 31);
        ChargeReason chargeReason = this.reason;
        int hashCode;
        if (chargeReason == null) {
            hashCode = 0;
        } else {
            hashCode = chargeReason.hashCode();
        }
        // iconSvga cannot be null after construction, so its hashCode is called directly.
        return this.iconSvga.hashCode() + ((result + hashCode) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("ChargeVipStyleData(titleId=");
        sb.append(this.titleId);
        sb.append(", descId=");
        sb.append(this.descId);
        sb.append(", iconId=");
        sb.append(this.iconId);
        sb.append(", reason=");
        sb.append(this.reason);
        sb.append(", iconSvga=");
        return sb.append(this.iconSvga).append(')').toString();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChargeVipStyleData)) {
            return false;
        }
        ChargeVipStyleData chargeVipStyleData = (ChargeVipStyleData) obj;
        if (this.titleId != chargeVipStyleData.titleId || this.descId != chargeVipStyleData.descId || this.iconId != chargeVipStyleData.iconId || this.reason != chargeVipStyleData.reason || !Intrinsics.areEqual(this.iconSvga, chargeVipStyleData.iconSvga)) {
            return false;
        }
        return true;
    }

    public ChargeVipStyleData(int titleId, int descId, int iconId, ChargeReason chargeReason) {
        // Passes an empty iconSvga, so the field still passes the non-null check.
        this(titleId, descId, iconId, chargeReason, "");
    }

    public ChargeVipStyleData(int titleId, int descId, int iconId, ChargeReason chargeReason, String iconSvga) {
        Intrinsics.checkNotNullParameter(iconSvga, "iconSvga");
        this.titleId = titleId;
        this.descId = descId;
        this.iconId = iconId;
        this.reason = chargeReason;
        this.iconSvga = iconSvga;
    }
}
