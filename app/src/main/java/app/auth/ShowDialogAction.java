/*
 * Launches a task on the manual real-name auth page through CoroutineScopes with a zero delay. The
 * task body runs the shared PromptAction, so the last chat is reopened inside the page's launched
 * task rather than directly in invoke.
 */
package app.auth;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowDialogAction extends Lambda implements Function0 {

  public final ManualRealNameAuthPage page;

  public ShowDialogAction(ManualRealNameAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object invoke() {
      PromptAction action = PromptAction.INSTANCE;
      CoroutineScopes.launch(page, 0L, (scope, cont) -> action.invoke());
      return Unit.INSTANCE;
  }
}
