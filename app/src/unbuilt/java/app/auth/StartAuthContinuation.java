package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.RealNameAuthPage",
        f = "RealNameAuthPage.kt",
        l = {150},
        m = "startAuth"
)
public final class StartAuthContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public RealNameAuthPage page;

  public String token;

  public final RealNameAuthPage owner;

  public StartAuthContinuation(RealNameAuthPage owner, Continuation<? super StartAuthContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label, then re-enters startAuth with only this frame; every other
    // argument is null, so state must come from these fields.
    label |= Integer.MIN_VALUE;
    return RealNameAuthPage.startAuth(owner, null, null, null, this);
  }
}
