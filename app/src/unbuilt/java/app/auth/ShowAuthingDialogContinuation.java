package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.UtilsKt",
        f = "utils.kt",
        l = {110},
        m = "showAuthingDialog"
)
public final class ShowAuthingDialogContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public ShowAuthingDialogContinuation(Continuation<? super ShowAuthingDialogContinuation> continuation) {
    super((Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label. showAuthingDialog then gets this frame first and null for both
    // remaining arguments.
    label |= Integer.MIN_VALUE;
    return UtilsKt.showAuthingDialog(this, null, null);
  }
}
