/*
 * Per-call state object for UtilsKt.showBasicNotAvailableDialog. It keeps only result and label. n
 * saves its argument, adds the sign bit to label, and calls the static method with itself first
 * and two nulls after it.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.UtilsKt",
        f = "utils.kt",
        l = {130},
        m = "showBasicNotAvailableDialog"
)
public final class ShowBasicNotAvailableDialogContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public ShowBasicNotAvailableDialogContinuation(sc.d_2<? super ShowBasicNotAvailableDialogContinuation> continuation) {
    super((sc.d_2) continuation);
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // Only bit 31 changes, so label 0 becomes -2147483648.
    label |= Integer.MIN_VALUE;
    return UtilsKt.showBasicNotAvailableDialog(this, null, null);
  }
}
