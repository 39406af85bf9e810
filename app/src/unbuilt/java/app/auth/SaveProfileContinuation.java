package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.AliPayAuthPage",
        f = "AliPayAuthPage.kt",
        l = {38},
        m = "saveProfile"
)
public final class SaveProfileContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public AliPayAuthPage page;

  public final AliPayAuthPage owner;

  public SaveProfileContinuation(AliPayAuthPage owner, Continuation<? super SaveProfileContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label before re-entering saveProfile with this frame. Both other
    // arguments are null, so page must be restored from here.
    label |= Integer.MIN_VALUE;
    return AliPayAuthPage.saveProfile(owner, null, null, this);
  }
}
