/*
 * Runs with the image picked on the manual real-name auth page. It takes the selected path from
 * the SelectImageContext and posts SetAvatarImageAction through the page's postDelayed with a
 * delay of 200; that action stores and displays the path. A null context throws
 * NullPointerException before anything is scheduled.
 */
package app.auth;

import app.localimage.SelectImageContext;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SelectPhotoCallback extends Lambda implements Function1 {

  public final ManualRealNameAuthPage page;

  public SelectPhotoCallback(ManualRealNameAuthPage page) {
      super(1);
      this.page = page;
  }

  @Override
  public final Object invoke(Object selectImageContext) {
      SelectImageContext selectImageContext2 = (SelectImageContext) selectImageContext;
      Intrinsics.checkNotNullParameter(selectImageContext2, "$this$selectPhoto");
      int i = ManualRealNameAuthPage.DEFAULT_FLAG;
      ManualRealNameAuthPage manualRealNameAuthPage = page;
      manualRealNameAuthPage.getClass();
      manualRealNameAuthPage.postDelayed(200L, new SetAvatarImageAction(manualRealNameAuthPage, selectImageContext2.path));
      return Unit.INSTANCE;
  }
}
