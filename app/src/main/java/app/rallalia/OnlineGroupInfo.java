/*
 * Immutable row data for one online user. OnlineGroupEpoxyModel.bind builds it from a UserInfo,
 * and OnlineGroupAdapter and the click and animation classes read it. The constructor forbids null
 * in the three text fields, and equals and hashCode use all eight fields in declaration order.
 */
package app.rallalia;

import app.raltetor.ViewModelStoreKt;

import kotlin.jvm.internal.Intrinsics;

public final class OnlineGroupInfo {
    public final long userId;

    public final String avatarUrl;

    public final String nickname;

    public final boolean isVip;

    public final boolean showCoins;

    public final int age;

    public final String region;

    public final boolean canStartChat;

    /**
     * Fills every field with zero, false or an empty string.
     */
    public OnlineGroupInfo() {
        this(0L, "", "", false, false, 0, "", false);
    }

    @Override
    public final int hashCode() {
        // The running hash is multiplied by 31 between fields; the three strings are folded in by
        // ViewModelStoreKt.combineHash.
        int i = Long.hashCode(this.userId) * 31;
        int userHash = ViewModelStoreKt.combineHash(this.avatarUrl, i, 31);
        int nicknameHash = ViewModelStoreKt.combineHash(this.nickname, userHash, 31);
        int vip = this.isVip ? 1 : 0;
        // A boolean adds 1 when true and 0 when false.
        int i1 = (nicknameHash + (vip != 0 ? 1 : vip)) * 31;
        int coins = this.showCoins ? 1 : 0;
        int i2 = (i1 + (coins != 0 ? 1 : coins)) * 31;
        int ageHash = (Integer.hashCode(this.age) + i2) * 31;
        int regionHash = ViewModelStoreKt.combineHash(this.region, ageHash, 31);
        int start = this.canStartChat ? 1 : 0;
        // canStartChat is added last with no multiply, so two rows that differ only in it have
        // hashes exactly 1 apart.
        return regionHash + (start == 0 ? start : 1);
    }

    @Override
    public final String toString() {
        // The age appears under the label ageInt in this output.
        return new StringBuilder("OnlineGroupInfo(userId=").append(this.userId).append(", avatarUrl=").append(this.avatarUrl).append(", nickname=").append(this.nickname).append(", isVip=").append(this.isVip).append(", showCoins=").append(this.showCoins).append(", ageInt=").append(this.age).append(", region=").append(this.region).append(", canStartChat=").append(this.canStartChat).append(')').toString();
    }

    public OnlineGroupInfo(long userId, String avatarUrl, String nickname, boolean isVip, boolean showCoins, int age, String region, boolean canStartChat) {
        // A null text argument throws here, which is why the caller replaces nulls with empty
        // strings first.
        Intrinsics.checkNotNullParameter(avatarUrl, "avatarUrl");
        Intrinsics.checkNotNullParameter(nickname, "nickname");
        Intrinsics.checkNotNullParameter(region, "region");
        this.userId = userId;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.isVip = isVip;
        this.showCoins = showCoins;
        this.age = age;
        this.region = region;
        this.canStartChat = canStartChat;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OnlineGroupInfo)) {
            return false;
        }
        OnlineGroupInfo other = (OnlineGroupInfo) o;
        // Fields are compared in declaration order, and the first mismatch returns false.
        long id = other.userId;
        if (this.userId != id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.avatarUrl, other.avatarUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nickname, other.nickname)) {
            return false;
        }
        if (this.isVip != other.isVip) {
            return false;
        }
        if (this.showCoins != other.showCoins) {
            return false;
        }
        if (this.age != other.age) {
            return false;
        }
        if (!Intrinsics.areEqual(this.region, other.region)) {
            return false;
        }
        return this.canStartChat == other.canStartChat;
    }
}
