/*
 * Navigates the shared modal router to the manualRealNameAuth route without arguments or a result
 * handler. The captured page is only touched through getClass, which throws NullPointerException
 * if it is null, before navigation starts.
 */
package app.auth;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class OpenManualAuthAction extends Lambda implements Function0 {

  public final RealNameAuthPage page;

  public OpenManualAuthAction(RealNameAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object invoke() {
      int i = RealNameAuthPage.ZERO;
      page.getClass();
      NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "manualRealNameAuth", null, null, 14);
      return Unit.INSTANCE;
  }
}
