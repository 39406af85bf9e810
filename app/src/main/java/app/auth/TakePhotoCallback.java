/*
 * Handles a photo taken on the manual real-name auth page. On Result.Success, the value is used as
 * the image path and SetAvatarImageAction is posted with a delay of 200. Any other result is
 * dropped without a message. A null result throws NullPointerException first.
 */
package app.auth;

import app.result.Result;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class TakePhotoCallback extends Lambda implements Function1 {

  public final ManualRealNameAuthPage page;

  public TakePhotoCallback(ManualRealNameAuthPage page) {
      super(1);
      this.page = page;
  }

  @Override
  public final Object invoke(Object result) {
      Result result2 = (Result) result;
      Intrinsics.checkNotNullParameter(result2, "$this$takePhoto");
      boolean isSuccess = result2 instanceof Result.Success;
      ManualRealNameAuthPage manualRealNameAuthPage = page;
      if (isSuccess) {
          // The success value is cast to String, so a value that is not a String throws
          // ClassCastException here.
          String imagePath = (String) ((Result.Success) result2).getValue();
          int i = ManualRealNameAuthPage.DEFAULT_FLAG;
          manualRealNameAuthPage.getClass();
          manualRealNameAuthPage.postDelayed(200L, new SetAvatarImageAction(manualRealNameAuthPage, imagePath));
      }
      return Unit.INSTANCE;
  }
}
