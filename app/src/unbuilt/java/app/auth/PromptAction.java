package app.auth;

import app.chat2.ChatRepo;

public final class PromptAction extends bd.l_2 implements ad.a_2 {

  /**
   * Shared stateless instance; every launch reuses it.
   */
  public static final PromptAction INSTANCE;

  static {
      PromptAction instance = new PromptAction();
      INSTANCE = instance;
  }

  public PromptAction() {
    super(0);
  }

  @Override
  public final Object C() {
      ChatRepo.INSTANCE.reopenLastChat();
      return pc.m_2.a;
  }
}
