/*
 * Holds the saved state of a suspended ProfileEditPage.onBackRewardIntercept call: the page, the
 * state label and the value the call was resumed with. When resumed, invokeSuspend stores that
 * value and sets the highest bit of label. It then calls the static method again, passing itself.
 */
package app.profile.ui;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

/* compiled from: ProfileEditPage.kt */
@DebugMetadata(c = "cn.jalvatra.android.features.profile.ProfileEditPage", f = "ProfileEditPage.kt", l = 679, m = "onBackRewardIntercept")
public final class OnBackRewardInterceptContinuation extends ContinuationImpl {
    public int label;
    public final ProfileEditPage page;

    public OnBackRewardInterceptContinuation(ProfileEditPage profileEditPage, Continuation<? super OnBackRewardInterceptContinuation> continuation) {
        super((Continuation) continuation);
        this.page = profileEditPage;
    }

    public Object result;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return ProfileEditPage.onBackRewardIntercept(this.page, this);
    }
}
