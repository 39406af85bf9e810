/*
 * Per-call state object for RealNameAuthPage.callCheckAuthResult. result holds the last value
 * passed to n, label holds a step number, and owner is the page. n always re-enters
 * callCheckAuthResult with this object as its last argument.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.RealNameAuthPage",
        f = "RealNameAuthPage.kt",
        l = {315},
        m = "callCheckAuthResult"
)
public final class CallCheckAuthResultContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public final RealNameAuthPage owner;

  public CallCheckAuthResultContinuation(RealNameAuthPage owner, sc.d_2<? super CallCheckAuthResultContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // OR-ing in Integer.MIN_VALUE sets only the sign bit, so label 1 becomes -2147483647 while the
    // low bits are kept.
    label |= Integer.MIN_VALUE;
    return RealNameAuthPage.callCheckAuthResult(owner, null, this);
  }
}
