package app.auth;

import app.result.Result;

public final class TakePhotoCallback extends bd.l_2 implements ad.l_2 {

  public final ManualRealNameAuthPage page;

  public TakePhotoCallback(ManualRealNameAuthPage page) {
      super(1);
      this.page = page;
  }

  @Override
  public final Object m(Object result) {
      Result result2 = (Result) result;
      bd.k_2.f(result2, "$this$takePhoto");
      boolean isSuccess = result2 instanceof Result.Success;
      ManualRealNameAuthPage manualRealNameAuthPage = page;
      // Only a Success result is applied, after a 200 ms delay. Any other Result is silently
      // dropped.
      if (isSuccess) {
          String imagePath = (String) ((Result.Success) result2).value;
          int i = ManualRealNameAuthPage.DEFAULT_FLAG;
          manualRealNameAuthPage.getClass();
          manualRealNameAuthPage.postDelayed(200L, new SetAvatarImageAction(manualRealNameAuthPage, imagePath));
      }
      return pc.m_2.a;
  }
}
