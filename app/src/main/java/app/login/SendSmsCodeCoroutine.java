/*
 * Suspend block without a receiver that calls UserApi.INSTANCE.sendSmsCode with phone, code and
 * type, and returns that call's return value as its result. invoke takes only a continuation,
 * builds a new instance with the same three values, and runs its body at once.
 */
package app.login;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.user.UserApi;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/* compiled from: LoginManager.kt */
@DebugMetadata(c = "cn.jalvatra.android.features.login.LoginManager$getSmsCode$2", f = "LoginManager.kt", l = {}, m = "invokeSuspend")
public final class SendSmsCodeCoroutine extends SuspendLambda implements Function1<Object, Object> {
    public final String phone;
    public final String code;
    // Passed unchanged to sendSmsCode as its third argument.
    public final int type;

    public SendSmsCodeCoroutine(int type, String phone, String code, Continuation continuation) {
        super(1, continuation);
        this.phone = phone;
        this.code = code;
        this.type = type;
    }

    @Override
    public final Object invoke(Object continuation) {
        // A new instance per call keeps the captured phone, code and type fixed for each run.
        return new SendSmsCodeCoroutine(this.type, this.phone, this.code, (Continuation) continuation).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown before any request is made.
        ResultKt.throwOnFailure(obj);
        UserApi rawApi = UserApi.INSTANCE;
        int type = this.type;
        // The argument order differs from the constructor: here phone, code, type; there type,
        // phone, code.
        return rawApi.sendSmsCode(this.phone, this.code, type);
    }
}
