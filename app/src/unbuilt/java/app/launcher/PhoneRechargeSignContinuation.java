/*
 * Holds the state PlaygroundUtils.phoneRechargeSign keeps while suspended. On resume it saves the
 * result, sets the top bit of label, and calls phoneRechargeSign again with itself as the last
 * argument, passing null, null, false, null and null before it.
 */
package app.launcher;

import app.navigation.NavigationHost;

@uc.e_2(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils", f = "PlaygroundUtils.kt", l = {321, 339}, m = "phoneRechargeSign")
public final class PhoneRechargeSignContinuation extends uc.c_2 {
    public ad.a_2 sign;
    public ad.a_2 signResult;
    public NavigationHost chatModel;
    public Object result;
    public int label;
    public final PlaygroundUtils launcher;

    @Override
    public final Object n(Object obj) {
        // The resumed value is stored before re-entry so the call below can reach it through this
        // object.
        this.result = obj;
        // Sets bit 31 and keeps the lower bits. For example, label 0 becomes Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.launcher.phoneRechargeSign(null, null, false, null, null, this);
    }

    public PhoneRechargeSignContinuation(PlaygroundUtils playgroundUtils, sc.d_2<? super PhoneRechargeSignContinuation> continuation) {
        // Stores the PlaygroundUtils instance whose phoneRechargeSign the resume step calls.
        super((sc.d_2) continuation);
        this.launcher = playgroundUtils;
    }
}
