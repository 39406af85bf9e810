/*
 * Holds the state PlaygroundUtils.invite keeps while suspended. When resumed with a result, it
 * stores that result, sets the top bit of label, and calls invite again with itself as the final
 * argument and null for the other four.
 */
package app.launcher;

import app.navigation.NavigationHost;

@uc.e_2(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils", f = "PlaygroundUtils.kt", l = {406, 423}, m = "invite")
public final class InviteContinuation extends uc.c_2 {
    public ad.l_2 chatModel;
    public NavigationHost userInfo;
    public Object inviteCode;
    public int label;
    public final PlaygroundUtils launcher;

    // Keeps the PlaygroundUtils instance so the resume step can call back into the same object.
    public InviteContinuation(PlaygroundUtils playgroundUtils, sc.d_2<? super InviteContinuation> continuation) {
        super((sc.d_2) continuation);
        this.launcher = playgroundUtils;
    }

    @Override
    public final Object n(Object obj) {
        this.inviteCode = obj;
        // The OR sets bit 31 and keeps the lower bits. For example, label 1 becomes 0x80000001,
        // which is -2147483647 as an int.
        this.label |= Integer.MIN_VALUE;
        // Only this object carries information into the call. The four other arguments are null.
        return this.launcher.invite(null, null, null, null, this);
    }
}
