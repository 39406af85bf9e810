/*
 * Finds payment channels in the shop configuration and sets pay-button visibility from them. Each
 * finder walks ConfigManager.getShopCategories() afresh on every call and returns the first
 * PaymentInfo whose c() equals its channel string, or null when none does. updatePaymentButtons
 * and the primary and secondary getters are built on those finders, and cancelledResult wraps a
 * CancelFailure in a Result.Error.
 */
package app.payment;

import android.view.View;

import app.config.ConfigManager;
import app.result.Result;
import app.result.ResultFactoryKt;
import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.config.PaymentInfo;

import java.util.Iterator;

import pub.fury.blast.error.CancelFailure;

public final class PaymentChannelsKt {
    public static final PaymentInfo findAlipay() {
        ConfigManager.INSTANCE.getClass();
        Iterator it = ConfigManager.getShopCategories().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            PaymentInfo paymentInfo = (PaymentInfo) it.next();
            // The scan stops at the first match, so when two categories share "alipay" the earlier
            // one wins; an empty list gives null.
            if (Intrinsics.areEqual(paymentInfo.c(), "alipay")) {
                return paymentInfo;
            }
        }
    }

    public static final PaymentInfo findAlipayH5() {
        ConfigManager.INSTANCE.getClass();
        Iterator it = ConfigManager.getShopCategories().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            PaymentInfo paymentInfo = (PaymentInfo) it.next();
            if (Intrinsics.areEqual(paymentInfo.c(), "alipayh5")) {
                return paymentInfo;
            }
        }
    }

    public static final PaymentInfo findWxPay() {
        ConfigManager.INSTANCE.getClass();
        Iterator it = ConfigManager.getShopCategories().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            PaymentInfo paymentInfo = (PaymentInfo) it.next();
            if (Intrinsics.areEqual(paymentInfo.c(), "wxpay")) {
                return paymentInfo;
            }
        }
    }

    public static final PaymentInfo findWxPayH5() {
        ConfigManager.INSTANCE.getClass();
        Iterator it = ConfigManager.getShopCategories().iterator();
        while (true) {
            if (!it.hasNext()) {
                return null;
            }
            PaymentInfo paymentInfo = (PaymentInfo) it.next();
            if (Intrinsics.areEqual(paymentInfo.c(), "wxpayh5")) {
                return paymentInfo;
            }
        }
    }

    /**
     * Each non-null view is set VISIBLE (0) when its channel is found and GONE (8) otherwise, and
     * a null view is skipped without a lookup. With categories "alipayh5" and "wxpay", view and
     * view3 are shown while view2 and view4 are hidden.
     */
    public static final void updatePaymentButtons(View view, View view2, View view3, View view4) {
        boolean visible;
        if (view != null) {
            if (findWxPay() != null) {
                visible = true;
            } else {
                visible = false;
            }
            view.setVisibility(visible ? 0 : 8);
        }
        if (view2 != null) {
            view2.setVisibility(findWxPayH5() != null ? 0 : 8);
        }
        if (view3 != null) {
            view3.setVisibility(findAlipayH5() != null ? 0 : 8);
        }
        if (view4 != null) {
            view4.setVisibility(findAlipay() != null ? 0 : 8);
        }
    }

    /**
     * Wraps a new CancelFailure through ResultFactoryKt.failure; the type parameter lets the same
     * call fit any expected result type.
     */
    public static final <T> Result.Error<T> cancelledResult() {
        return ResultFactoryKt.failure(new CancelFailure());
    }

    /**
     * The channel of the VIP sheet's first pay button (the WeChat one, see updatePaymentButtons),
     * or null when the shop offers no "wxpay".
     */
    public static final PaymentInfo getPrimaryPaymentInfo() {
        return findWxPay();
    }

    /** The channel of the VIP sheet's second pay button ("wxpayh5"), or null. */
    public static final PaymentInfo getSecondaryPaymentInfo() {
        return findWxPayH5();
    }
}
