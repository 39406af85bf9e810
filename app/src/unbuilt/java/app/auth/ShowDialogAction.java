package app.auth;

import scope.task.CoroutineScopes;

public final class ShowDialogAction extends bd.l_2 implements ad.a_2 {

  public final ManualRealNameAuthPage page;

  public ShowDialogAction(ManualRealNameAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object C() {
      PromptAction action = PromptAction.INSTANCE;
      // Runs PromptAction in the page's scope rather than inline.
      CoroutineScopes.LaunchKt.launch(page, action);
      return pc.m_2.a;
  }
}
