/*
 * Per-call state object for UtilsKt.showAuthingDialog, with no owner field. n stores its argument
 * in result, sets label's sign bit, and calls showAuthingDialog with itself first and null for the
 * other two parameters.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.UtilsKt",
        f = "utils.kt",
        l = {110},
        m = "showAuthingDialog"
)
public final class ShowAuthingDialogContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public ShowAuthingDialogContinuation(sc.d_2<? super ShowAuthingDialogContinuation> continuation) {
    super((sc.d_2) continuation);
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    label |= Integer.MIN_VALUE;
    return UtilsKt.showAuthingDialog(this, null, null);
  }
}
