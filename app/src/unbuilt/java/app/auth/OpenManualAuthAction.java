package app.auth;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

public final class OpenManualAuthAction extends bd.l_2 implements ad.a_2 {

  public final RealNameAuthPage page;

  public OpenManualAuthAction(RealNameAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object C() {
      int i = RealNameAuthPage.ZERO;
      // Throws NullPointerException if page is null; otherwise the page plays no part in the
      // navigation.
      page.getClass();
      NavigationHost.RequestClientCompanion.navigate(ModalRouter.getInstance(), "manualRealNameAuth", null, null, 14);
      return pc.m_2.a;
  }
}
