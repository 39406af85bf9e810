package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.ManualRealNameAuthPage",
        f = "ManualRealNameAuthPage.kt",
        l = {73},
        m = "showSelectPicFromDialog"
)
public final class ManualShowSelectPicContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public ManualRealNameAuthPage page;

  public final ManualRealNameAuthPage owner;

  public ManualShowSelectPicContinuation(ManualRealNameAuthPage owner, Continuation<? super ManualShowSelectPicContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label before re-entering showSelectPicFromDialog with owner and this
    // frame. page is restored from the field.
    label |= Integer.MIN_VALUE;
    return ManualRealNameAuthPage.showSelectPicFromDialog(owner, this);
  }
}
