package app.auth;

import android.content.Context;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.RealPersonAuthPage",
        f = "RealPersonAuthPage.kt",
        l = {92, 100, 109},
        m = "uploadHumanImage"
)
public final class RealPersonUploadContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public RealPersonAuthPage page;

  public Context context;

  public final RealPersonAuthPage owner;

  public RealPersonUploadContinuation(RealPersonAuthPage owner, Continuation<? super RealPersonUploadContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label before re-entering uploadHumanImage with this frame. Its other
    // argument is null, so page and context must come from these fields.
    label |= Integer.MIN_VALUE;
    return RealPersonAuthPage.uploadHumanImage(owner, null, this);
  }
}
