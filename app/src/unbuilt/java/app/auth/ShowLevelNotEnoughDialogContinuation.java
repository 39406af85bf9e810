package app.auth;

import app.navigation.NavigationHost;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.UtilsKt",
        f = "utils.kt",
        l = {95},
        m = "showLevelNotEnoughDialog"
)
public final class ShowLevelNotEnoughDialogContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public NavigationHost page;

  public ShowLevelNotEnoughDialogContinuation(Continuation<? super ShowLevelNotEnoughDialogContinuation> continuation) {
    super((Continuation) continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label, then resumes with a null first argument and 0 as the second.
    // page must come from this frame.
    label |= Integer.MIN_VALUE;
    return UtilsKt.showLevelNotEnoughDialog(null, 0, this);
  }
}
