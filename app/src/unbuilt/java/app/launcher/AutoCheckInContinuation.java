/*
 * Suspension frame for PlaygroundUtils.autoCheckIn. L$0 to L$3 hold the router, two Function0
 * callbacks and a Result across suspension points. result stores the value the frame is resumed
 * with, and label tracks which point to continue from. invokeSuspend records that value and
 * re-enters autoCheckIn with this frame.
 */
package app.launcher;

import app.navigation.NavigationHost;
import app.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.PlaygroundUtils", f = "PlaygroundUtils.kt", l = {255, 258}, m = "autoCheckIn")
public final class AutoCheckInContinuation extends ContinuationImpl {
    public NavigationHost L$0;
    public Function0 L$1;
    public Function0 L$2;
    public Result L$3;
    public Object result;
    public int label;
    public final PlaygroundUtils playgroundUtils;

    public AutoCheckInContinuation(PlaygroundUtils playgroundUtils, Continuation<? super AutoCheckInContinuation> continuation) {
        super((Continuation) continuation);
        this.playgroundUtils = playgroundUtils;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label tells autoCheckIn that this frame is being resumed rather
        // than called fresh. Every other argument is passed as null.
        this.label |= 0x80000000;
        return this.playgroundUtils.autoCheckIn(null, null, null, this);
    }
}
