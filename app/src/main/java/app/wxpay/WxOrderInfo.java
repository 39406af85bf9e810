/*
 * An immutable value holding the six fields of a WeChat pay order, with equals and hashCode that
 * use all six. equals compares the fields in declaration order and returns false at the first
 * mismatch. hashCode folds the fields in that same order through combineHash with multiplier 31.
 * toString prints every field, sign included.
 */
package app.wxpay;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import app.raltetor.ViewModelStoreKt;


public final class WxOrderInfo {
    /**
     * appId
     */
    public final @NonNull String appId;
    /**
     * 商户号partnerId
     */
    public final @NonNull String partnerId;
    /**
     * 预支付交易会话标识
     */
    public final @NonNull String prepayId;
    /**
     * 随机字符串
     */
    public final @NonNull String nonceStr;
    /**
     * 时间戳
     */
    public final @NonNull String timeStamp;
    /**
     * 签名
     */
    public final @NonNull String sign;

    public WxOrderInfo(@NonNull String appId, @NonNull String partnerId,
                       @NonNull String prepayId, @NonNull String nonceStr,
                       @NonNull String timeStamp, @NonNull String sign) {
        this.appId = appId;
        this.partnerId = partnerId;
        this.prepayId = prepayId;
        this.nonceStr = nonceStr;
        this.timeStamp = timeStamp;
        this.sign = sign;
    }

    @Override
    public String toString() {
        // The label is spelled WXOrderInfo, which differs from the class name in the letter case
        // of X.
        StringBuilder builder = (new StringBuilder()).append("WXOrderInfo(appId=").append(this.appId).append(", partnerId=").append(this.partnerId).append(", prepayId=").append(this.prepayId).append(", nonceStr=").append(this.nonceStr).append(", timeStamp=").append(this.timeStamp).append(", sign=");
        return builder.append(this.sign).append(')').toString();
    }

    @Override
    public int hashCode() {
        // appId seeds the hash and is multiplied by 31 before partnerId is folded in. Each
        // combineHash call takes the next field, the running total and the multiplier.
        int appIdHash = this.appId.hashCode();
        int result = ViewModelStoreKt.combineHash(this.partnerId, appIdHash * 31, 31);
        result = ViewModelStoreKt.combineHash(this.prepayId, result, 31);
        result = ViewModelStoreKt.combineHash(this.nonceStr, result, 31);
        result = ViewModelStoreKt.combineHash(this.timeStamp, result, 31);
        // sign is added last with no further multiplication.
        return result + this.sign.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; any other object that is not a WxOrderInfo, null
        // included, is unequal.
        if (this != o) {
            if (o instanceof WxOrderInfo) {
                WxOrderInfo other = (WxOrderInfo)o;
                // Intrinsics.areEqual counts two nulls as equal and otherwise delegates to
                // String.equals.
                if (!Intrinsics.areEqual(this.appId, other.appId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.partnerId, other.partnerId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.prepayId, other.prepayId)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.nonceStr, other.nonceStr)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.timeStamp, other.timeStamp)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.sign, other.sign)) {
                    return false;
                }

                return true;
            }

            return false;
        }

        return true;
    }
}
