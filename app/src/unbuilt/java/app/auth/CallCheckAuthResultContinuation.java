package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.RealNameAuthPage",
        f = "RealNameAuthPage.kt",
        l = {315},
        m = "callCheckAuthResult"
)
public final class CallCheckAuthResultContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public final RealNameAuthPage owner;

  public CallCheckAuthResultContinuation(RealNameAuthPage owner, Continuation<? super CallCheckAuthResultContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label, then resumes callCheckAuthResult with a null argument and this
    // frame.
    label |= Integer.MIN_VALUE;
    return RealNameAuthPage.callCheckAuthResult(owner, null, this);
  }
}
