/*
 * Per-call state object for AliPayAuthPage.saveProfile, holding the last result, a step label, a
 * page slot and the owning page. n records its argument, sets label's sign bit and re-enters
 * saveProfile with two nulls and itself.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.AliPayAuthPage",
        f = "AliPayAuthPage.kt",
        l = {38},
        m = "saveProfile"
)
public final class SaveProfileContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public AliPayAuthPage page;

  public final AliPayAuthPage owner;

  public SaveProfileContinuation(AliPayAuthPage owner, sc.d_2<? super SaveProfileContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // The OR keeps the low bits, so a label of 1 reads -2147483647 afterwards.
    label |= Integer.MIN_VALUE;
    return AliPayAuthPage.saveProfile(owner, null, null, this);
  }
}
