/*
 * Per-call state object for UtilsKt.showLevelNotEnoughDialog, keeping result, label and a
 * NavigationHost in page. n saves its argument, sets label's sign bit, and calls the static method
 * with null, 0 and itself last.
 */
package app.auth;

import app.navigation.NavigationHost;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.UtilsKt",
        f = "utils.kt",
        l = {95},
        m = "showLevelNotEnoughDialog"
)
public final class ShowLevelNotEnoughDialogContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public NavigationHost page;

  public ShowLevelNotEnoughDialogContinuation(sc.d_2<? super ShowLevelNotEnoughDialogContinuation> continuation) {
    super((sc.d_2) continuation);
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // The low bits of label are kept under the added sign bit, so label 1 becomes -2147483647.
    label |= Integer.MIN_VALUE;
    return UtilsKt.showLevelNotEnoughDialog(null, 0, this);
  }
}
