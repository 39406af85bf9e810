/*
 * Suspension frame for the top-level UtilsKt.checkUserInfoState. It has no owning instance, so the
 * static function is re-entered directly. L$0 and L$1 keep a Function2 and a Function1 across
 * suspensions. invokeSuspend stores the resume value, sets the sign bit of label and passes null
 * for the three other arguments.
 */
package app.launcher;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "cn.jalvatra.android.features.launcher.UtilsKt", f = "Utils.kt", l = {210, 213, 215, 219, 224, 226, 231}, m = "checkUserInfoState")
public final class CheckUserInfoStateContinuation extends ContinuationImpl {
    public Function2 L$0;
    public Function1 L$1;
    public Object result;
    public int label;

    public CheckUserInfoStateContinuation(Continuation<? super CheckUserInfoStateContinuation> continuation) {
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return UtilsKt.checkUserInfoState(null, null, null, this);
    }
}
