package app.auth;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(
        c = "cn.jalvatra.android.features.setting.auth.ManualRealNameAuthPage",
        f = "ManualRealNameAuthPage.kt",
        l = {176, 177, 183},
        m = "uploadAllInfo"
)
public final class ManualUploadAllInfoContinuation extends ContinuationImpl {

  public Object result;
  public int label;

  public ManualRealNameAuthPage page;

  public String name;

  public String idNumber;

  public String phone;

  public final ManualRealNameAuthPage owner;

  public ManualUploadAllInfoContinuation(ManualRealNameAuthPage owner, Continuation<? super ManualUploadAllInfoContinuation> continuation) {
    super((Continuation) continuation);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    result = obj;
    // Sets the sign bit of label and re-enters uploadAllInfo with four nulls. name, idNumber and
    // phone survive between resumes only in these fields.
    label |= Integer.MIN_VALUE;
    return ManualRealNameAuthPage.uploadAllInfo(owner, null, null, null, null, this);
  }
}
