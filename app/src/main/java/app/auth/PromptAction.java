/*
 * Asks the chat repository to reopen the last chat. The class carries no state, so the single
 * instance held in INSTANCE is reused by every caller.
 */
package app.auth;

import app.chat2.ChatRepo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PromptAction extends Lambda implements Function0 {

  public static final PromptAction INSTANCE;

  static {
      PromptAction instance = new PromptAction();
      INSTANCE = instance;
  }

  public PromptAction() {
    super(0);
  }

  @Override
  public final Object invoke() {
      ChatRepo.INSTANCE.reopenLastChat();
      return Unit.INSTANCE;
  }
}
