/*
 * Continuation state for the suspending login in MobileLoginPage. It holds the page, the resumed
 * value and a label. On resume, invokeSuspend stores the value, flags label, and calls
 * MobileLoginPage.loginWithCode again with itself, so that method can continue from its saved
 * step.
 */
package app.login;

import app.result.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/* compiled from: MobileLoginPage.kt */
@DebugMetadata(c = "cn.jalvatra.android.features.login.MobileLoginPage", f = "MobileLoginPage.kt", l = {184, 188}, m = "loginWithPhoneAndSms")
public final class LoginWithPhoneAndSmsContinuation extends ContinuationImpl {
    public Result requestScope;
    // The value the coroutine was resumed with. It is read by the re-entered method.
    public Object result;
    public MobileLoginPage savedPage;
    // Its low bits hold the resume step; its top bit is the flag set below.
    public int label;
    public final MobileLoginPage page;

    public LoginWithPhoneAndSmsContinuation(MobileLoginPage mobileLoginPage, Continuation<? super LoginWithPhoneAndSmsContinuation> continuation) {
        super((Continuation) continuation);
        this.page = mobileLoginPage;
    }

    @Override
    public final Object invokeSuspend(Object result2) {
        this.result = result2;
        // OR with Integer.MIN_VALUE sets only the sign bit and keeps the step bits, e.g. 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The other two arguments are null, since the state needed to continue is held in this
        // continuation.
        return MobileLoginPage.loginWithCode(this.page, null, null, this);
    }
}
