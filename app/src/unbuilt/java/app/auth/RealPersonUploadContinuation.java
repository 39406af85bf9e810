/*
 * Per-call state object for RealPersonAuthPage.uploadHumanImage, holding the last result, a step
 * label, a page slot, a Context slot and the owning page. n stores its argument, sets label's sign
 * bit, and calls uploadHumanImage again with null and this object.
 */
package app.auth;

import android.content.Context;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.RealPersonAuthPage",
        f = "RealPersonAuthPage.kt",
        l = {92, 100, 109},
        m = "uploadHumanImage"
)
public final class RealPersonUploadContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public RealPersonAuthPage page;

  public Context context;

  public final RealPersonAuthPage owner;

  public RealPersonUploadContinuation(RealPersonAuthPage owner, sc.d_2<? super RealPersonUploadContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // With Integer.MIN_VALUE OR-ed in, label 0 becomes -2147483648, and any earlier low bits
    // survive.
    label |= Integer.MIN_VALUE;
    return RealPersonAuthPage.uploadHumanImage(owner, null, this);
  }
}
