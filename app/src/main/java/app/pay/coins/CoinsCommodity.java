/*
 * Pairs a CoinSpec offer with a mutable selected flag. The selection jobs rewrite the flag and the
 * adapters read it when binding. Equality and hashing cover both fields.
 */
package app.pay.coins;


import kotlin.jvm.internal.Intrinsics;

import cn.jalvatra.android.config.CoinSpec;

public final class CoinsCommodity {
    public final CoinSpec spec;
    public boolean selected;

    public CoinsCommodity(CoinSpec spec, boolean selected) {
        this.spec = spec;
        this.selected = selected;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof CoinsCommodity)) {
            return false;
        }
        CoinsCommodity coinsCommodity = (CoinsCommodity) o;
        CoinSpec a = coinsCommodity.spec;
        // Specs are compared with a null-safe equals, then the selected flags must also match.
        if (!Intrinsics.areEqual(this.spec, a)) {
            return false;
        }
        return selected == coinsCommodity.selected;
    }

    @Override
    public final int hashCode() {
        // The result is the spec hash times 31, plus 1 when selected. For example, a spec hash of
        // 10 gives 310 unselected or 311 selected. Because selected is mutable, the hash changes
        // when the selection flips.
        int result = spec.hashCode() * 31;
        int selectedBit = this.selected ? 1 : 0;
        return result + (selectedBit != 0 ? 1 : selectedBit);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CoinsCommodity(spec=");
        sb.append(this.spec);
        sb.append(", isSelected=");
        return sb.append(this.selected).append(')').toString();
    }
}
