/*
 * Per-call state object for RealNameAuthPage.uploadHumanImage, holding the last result, a step
 * label, a page slot, a Context slot and the owning page. n stores its argument, sets label's sign
 * bit, and calls uploadHumanImage again with the owner, null, and this object.
 */
package app.auth;

import android.content.Context;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.RealNameAuthPage",
        f = "RealNameAuthPage.kt",
        l = {333, 341},
        m = "uploadHumanImage"
)
public final class UploadHumanImageContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public RealNameAuthPage page;

  public Context context;

  public final RealNameAuthPage owner;

  public UploadHumanImageContinuation(RealNameAuthPage owner, sc.d_2<? super UploadHumanImageContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // OR-ing Integer.MIN_VALUE leaves the low bits, so label 2 becomes -2147483646.
    label |= Integer.MIN_VALUE;
    return RealNameAuthPage.uploadHumanImage(owner, null, this);
  }
}
