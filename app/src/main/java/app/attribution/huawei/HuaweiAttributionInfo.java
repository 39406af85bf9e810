/*
 * Immutable holder for three attribution strings with value semantics: equals compares the fields
 * pairwise, hashCode folds them in that same order, and toString prints each field by name.
 */
package app.attribution.huawei;

import kotlin.jvm.internal.Intrinsics;

public final class HuaweiAttributionInfo {
    public final String trackId;
    public final String enterAgTime;
    public final String installTime;

    public HuaweiAttributionInfo(String trackId, String enterAgTime, String installTime) {
        this.trackId = trackId;
        this.enterAgTime = enterAgTime;
        this.installTime = installTime;
    }

    @Override
    public final int hashCode() {
        // Computed as (trackId.hashCode()*31 + enterAgTime.hashCode())*31 +
        // installTime.hashCode(), so field order matters; every field must be non-null here or the
        // call throws NullPointerException.
        int result = trackId.hashCode() * 31;
        result = (enterAgTime.hashCode() + result) * 31;
        return installTime.hashCode() + result;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HuaweiAttributionInfo(trackId=").append(trackId).append(", enterAgTime=").append(enterAgTime)
                .append(", installTime=").append(installTime).append(')').toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HuaweiAttributionInfo)) {
            return false;
        }
        HuaweiAttributionInfo other = (HuaweiAttributionInfo) o;
        // Intrinsics.areEqual counts two nulls as equal and otherwise defers to equals; the first
        // differing field ends the comparison.
        if (!Intrinsics.areEqual(trackId, other.trackId)) {
            return false;
        }
        if (!Intrinsics.areEqual(enterAgTime, other.enterAgTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(installTime, other.installTime)) {
            return false;
        }
        return true;
    }
}
