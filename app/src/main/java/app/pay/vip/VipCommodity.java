/*
 * Pairs a VIP spec with a mutable selected flag, one per row of the commodity list, with value
 * equality over both fields.
 */
package app.pay.vip;

import cn.jalvatra.android.config.VipSpec;
import kotlin.jvm.internal.Intrinsics;

public final class VipCommodity {

    public final VipSpec spec;
    /**
     * This field is not final, so selection can change in place. Because equals and hashCode both
     * read it, a toggled item no longer matches the hash it had when it was stored in a hash-based
     * set or map.
     */
    public boolean isSelected;

    public VipCommodity(VipSpec vipSpec, boolean bl) {
        this.spec = vipSpec;
        this.isSelected = bl;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof VipCommodity)) {
            return false;
        }
        VipCommodity other = (VipCommodity) object;
        if (!Intrinsics.areEqual(this.spec, other.spec)) {
            return false;
        }
        return this.isSelected == other.isSelected;
    }

    @Override
    public final int hashCode() {
        // Example: a spec hash of 5 gives 155 when unselected and 156 when selected. A null spec
        // throws NullPointerException here, while equals handles null.
        int result = this.spec.hashCode() * 31;
        int selected = this.isSelected ? 1 : 0;
        return result + selected;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("VipCommodity(spec=");
        stringBuilder.append(this.spec);
        stringBuilder.append(", isSelected=");
        stringBuilder.append(this.isSelected);
        stringBuilder.append(')');
        return stringBuilder.toString();
    }
}
