/*
 * One-argument function that takes a Result as its receiver. It packs the Result, the stored
 * suspend block and flag into a WechatLoginContinuation and launches it through
 * CoroutineScopes.launch on the fragment, then returns Unit without waiting for that work.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.result.Result;
import app.ui.base.BaseWindowFragment;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.api.user.LoginResp;
import kotlin.Unit;
import scope.task.CoroutineScopes;
import pelvoza.PelvoZa;
import kotlin.coroutines.Continuation;

public final class LoginRequestLambda extends Lambda implements Function1 {
    /**
     * Suspend function that receives the Result<LoginResp>. It is run by WechatLoginContinuation,
     * not here.
     */
    public final Function2<Result<LoginResp>, Continuation<? super Unit>, Object> block;
    /**
     * Passed through unchanged to the continuation.
     */
    public final int flag;
    public final PelvoZa scope;

    /**
     * The fragment is kept as the PelvoZa the launch runs in.
     */
    public LoginRequestLambda(int i, Function2 function2, BaseWindowFragment fragment) {
        super(1);
        this.scope = fragment;
        this.block = function2;
        this.flag = i;
    }

    @Override
    public final Object invoke(Object p1) {
        Result result = (Result) p1;
        // The receiver must not be null; a null fails here before anything is launched.
        Intrinsics.checkNotNullParameter(result, "$this$login");
        WechatLoginContinuation block = new WechatLoginContinuation(result, this.block, this.flag, null);
        // Each invoke launches a new continuation on the same fragment scope.
        CoroutineScopes.launch(this.scope, 0L, block);
        return Unit.INSTANCE;
    }
}
