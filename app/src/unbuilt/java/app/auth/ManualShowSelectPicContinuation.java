/*
 * Per-call state object for ManualRealNameAuthPage.showSelectPicFromDialog, holding the last
 * result, a step label, a page slot and the owning page. n stores its argument, flags label and
 * calls the static method again with this object.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.ManualRealNameAuthPage",
        f = "ManualRealNameAuthPage.kt",
        l = {73},
        m = "showSelectPicFromDialog"
)
public final class ManualShowSelectPicContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public ManualRealNameAuthPage page;

  public final ManualRealNameAuthPage owner;

  public ManualShowSelectPicContinuation(ManualRealNameAuthPage owner, sc.d_2<? super ManualShowSelectPicContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // Setting the sign bit with Integer.MIN_VALUE leaves the low bits intact; for example, label 2
    // becomes -2147483646.
    label |= Integer.MIN_VALUE;
    return ManualRealNameAuthPage.showSelectPicFromDialog(owner, this);
  }
}
