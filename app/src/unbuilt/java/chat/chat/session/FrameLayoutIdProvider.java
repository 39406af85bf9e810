package chat.session;

public final class FrameLayoutIdProvider extends bd.l_2 implements ad.a_2 {
  public static final FrameLayoutIdProvider INSTANCE = new FrameLayoutIdProvider();

  public FrameLayoutIdProvider() {
    super(0);
  }

  @Override
  public final Object C() {
    // Returns the adRoot id, which is the same value ContentIdProvider returns.
    return Integer.valueOf((int) com.mobile.auth.R.id_2.adRoot);
  }
}
