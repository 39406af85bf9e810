package app.launcher;

import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils", f = "PlaygroundUtils.kt", l = {406, 423}, m = "invite")
public final class InviteContinuation extends ContinuationImpl {
    public Function1 chatModel;
    public NavigationHost userInfo;
    public Object inviteCode;
    public int label;
    public final PlaygroundUtils launcher;

    public InviteContinuation(PlaygroundUtils playgroundUtils, Continuation<? super InviteContinuation> continuation) {
        super((Continuation) continuation);
        this.launcher = playgroundUtils;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This holds the value the continuation is resumed with.
        this.inviteCode = obj;
        // Only the high bit of label is set, so the other bits stay as they were. invite() is then
        // re-entered with this object and nulls.
        this.label |= Integer.MIN_VALUE;
        return this.launcher.invite(null, null, null, null, this);
    }
}
