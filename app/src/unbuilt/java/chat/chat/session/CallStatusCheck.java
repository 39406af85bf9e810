package chat.session;

import app.login.LoginManager;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class CallStatusCheck extends Lambda implements Function0 {
  public final ChatSessionPage page;

  public CallStatusCheck(ChatSessionPage page) {
    super(0);
    this.page = page;
  }

  @Override
  public final Object invoke() {
    int i = ChatSessionPage.ZERO;
    ChatSessionPage page2 = page;
    // The login signal is posted only when this check passes and LoginManager reports props as
    // disabled.
    boolean areEqual = Intrinsics.areEqual(page2.getViewModel().loginRequest.d(), Boolean.TRUE);
    if (areEqual && !LoginManager.isPropsEnabled()) {
      page2.getViewModel().loginSignal.j(Boolean.TRUE);
    }
    return Unit.INSTANCE;
  }
}
