/*
 * Builds an OpenManualAuthAction for the captured real-name auth page and launches it through
 * CoroutineScopes on that page with a zero delay. Navigation to manualRealNameAuth therefore
 * happens inside the page's launched task, not during invoke itself.
 */
package app.auth;

import scope.task.CoroutineScopes;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ShowManualAuthEntryAction extends Lambda implements Function0 {

  public final RealNameAuthPage page;

  public ShowManualAuthEntryAction(RealNameAuthPage page) {
      super(0);
      this.page = page;
  }

  @Override
  public final Object invoke() {
      RealNameAuthPage realNameAuthPage = page;
      OpenManualAuthAction action = new OpenManualAuthAction(realNameAuthPage);
      CoroutineScopes.launch(realNameAuthPage, 0L, (scope, cont) -> action.invoke());
      return Unit.INSTANCE;
  }
}
