package app.auth;

import app.localimage.SelectImageContext;

public final class SelectPhotoCallback extends bd.l_2 implements ad.l_2 {

  public final ManualRealNameAuthPage page;

  public SelectPhotoCallback(ManualRealNameAuthPage page) {
      super(1);
      this.page = page;
  }

  @Override
  public final Object m(Object selectImageContext) {
      SelectImageContext selectImageContext2 = (SelectImageContext) selectImageContext;
      bd.k_2.f(selectImageContext2, "$this$selectPhoto");
      int i = ManualRealNameAuthPage.DEFAULT_FLAG;
      ManualRealNameAuthPage manualRealNameAuthPage = page;
      manualRealNameAuthPage.getClass();
      // Waits 200 ms before applying the chosen path. getClass above throws NullPointerException
      // if page is null.
      manualRealNameAuthPage.postDelayed(200L, new SetAvatarImageAction(manualRealNameAuthPage, selectImageContext2.path));
      return pc.m_2.a;
  }
}
