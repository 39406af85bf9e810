package chat.session;

public final class ContentIdProvider extends bd.l_2 implements ad.a_2 {
  public static final ContentIdProvider INSTANCE = new ContentIdProvider();

  public ContentIdProvider() {
    super(0);
  }

  @Override
  public final Object C() {
    // Returns the adRoot id, which is the same value FrameLayoutIdProvider returns.
    return Integer.valueOf((int) com.mobile.auth.R.id_2.adRoot);
  }
}
