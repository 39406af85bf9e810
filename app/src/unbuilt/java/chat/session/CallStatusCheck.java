/*
 * Zero-argument callback on ChatSessionPage2. If bd.k_2.a(loginRequest.d(), TRUE) holds and
 * LoginManager reports props disabled, it sends TRUE through loginSignal.j, then returns pc.m_2.a.
 */
package chat.session;

import app.login.LoginManager;

public final class CallStatusCheck extends bd.l_2 implements ad.a_2 {
  public final ChatSessionPage2 page;

  public CallStatusCheck(ChatSessionPage2 page) {
    super(0);
    this.page = page;
  }

  @Override
  public final Object C() {
    int i = ChatSessionPage2.ZERO;
    ChatSessionPage2 page2 = page;
    boolean areEqual = bd.k_2.a(page2.getViewModel().loginRequest.d(), Boolean.TRUE);
    if (areEqual && !LoginManager.getArePropsEnabled()) {
      page2.getViewModel().loginSignal.j(Boolean.TRUE);
    }
    return pc.m_2.a;
  }
}
