/*
 * Per-call state object for ManualRealNameAuthPage.uploadAllInfo. Besides result and label, it
 * keeps a page and three strings named name, idNumber and phone. n re-enters uploadAllInfo with
 * the owner, null for the four remaining parameters, and itself last.
 */
package app.auth;

@uc.e_2(
        c = "cn.jalvatra.android.features.setting.auth.ManualRealNameAuthPage",
        f = "ManualRealNameAuthPage.kt",
        l = {176, 177, 183},
        m = "uploadAllInfo"
)
public final class ManualUploadAllInfoContinuation extends uc.c_2 {

  public Object result;
  public int label;

  public ManualRealNameAuthPage page;

  public String name;

  public String idNumber;

  public String phone;

  public final ManualRealNameAuthPage owner;

  public ManualUploadAllInfoContinuation(ManualRealNameAuthPage owner, sc.d_2<? super ManualUploadAllInfoContinuation> continuation) {
    super((sc.d_2) continuation);
    this.owner = owner;
  }

  @Override
  public final Object n(Object obj) {
    result = obj;
    // Only the sign bit is added; the low bits of label are kept, so label 3 becomes -2147483645.
    label |= Integer.MIN_VALUE;
    return ManualRealNameAuthPage.uploadAllInfo(owner, null, null, null, null, this);
  }
}
