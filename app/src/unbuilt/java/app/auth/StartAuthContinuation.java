/*
 * Per-call state object for RealNameAuthPage.startAuth, holding the last result, a step label, a
 * page slot, a token string and the owning page. n stores its argument, flags label with the sign
 * bit, and re-enters startAuth with three nulls and itself.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.RealNameAuthPage",
        f = "RealNameAuthPage.kt",
        l = {150},
        m = "startAuth"
)
public final class StartAuthContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public RealNameAuthPage page;

  public String token;

  public final RealNameAuthPage owner;

  public StartAuthContinuation(RealNameAuthPage owner, sc.d_2<? super StartAuthContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // Only the sign bit is set, so label 1 becomes -2147483647.
    label |= Integer.MIN_VALUE;
    return RealNameAuthPage.startAuth(owner, null, null, null, this);
  }
}
