/*
 * Value object that pairs a gift spec with a flag saying whether the gift is the current user's.
 * Equality and hashing cover exactly these two fields.
 */
package chat.session;

import cn.jalvatra.android.config.GiftSpec;
import kotlin.jvm.internal.Intrinsics;

public final class GiftDoubleHitModel {
    public final GiftSpec spec;
    public final boolean isMeGift;

    public GiftDoubleHitModel(GiftSpec giftSpec, boolean isMeGift) {
        this.spec = giftSpec;
        this.isMeGift = isMeGift;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GiftDoubleHitModel)) {
            return false;
        }
        GiftDoubleHitModel giftDoubleHitModel = (GiftDoubleHitModel) other;
        return Intrinsics.areEqual(this.spec, giftDoubleHitModel.spec) && this.isMeGift == giftDoubleHitModel.isMeGift;
    }

    @Override
    public final int hashCode() {
        // equals handles a null spec through areEqual, but this call throws when spec is null. For
        // example, a spec hash of 7 with isMeGift true gives 7 * 31 + 1 = 218.
        int hash = this.spec.hashCode() * 31;
        int flag = this.isMeGift ? 1 : 0;
        return hash + flag;
    }

    @Override
    public final String toString() {
        return "GiftDoubleHitModel(spec=" + this.spec + ", isMeGift=" + this.isMeGift + ')';
    }
}
