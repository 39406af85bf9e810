package app.auth;

import scope.task.CoroutineScopes;

public final class ShowManualAuthEntryAction extends bd.l_2 implements ad.a_2 {

  public final RealNameAuthPage page;

  public ShowManualAuthEntryAction(RealNameAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object C() {
      RealNameAuthPage realNameAuthPage = page;
      OpenManualAuthAction action = new OpenManualAuthAction(realNameAuthPage);
      // The navigation runs as a launched task in the page's scope, not during this call.
      CoroutineScopes.LaunchKt.launch(realNameAuthPage, action);
      return pc.m_2.a;
  }
}
