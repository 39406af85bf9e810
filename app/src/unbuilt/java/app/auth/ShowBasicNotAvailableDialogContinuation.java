package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.UtilsKt",
        f = "utils.kt",
        l = {130},
        m = "showBasicNotAvailableDialog"
)
public final class ShowBasicNotAvailableDialogContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public ShowBasicNotAvailableDialogContinuation(Continuation<? super ShowBasicNotAvailableDialogContinuation> continuation) {
    super((Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    // Re-enters showBasicNotAvailableDialog with this frame first and null for the rest. The sign
    // bit of label is set just before.
    return UtilsKt.showBasicNotAvailableDialog(this, null, null);
  }
}
