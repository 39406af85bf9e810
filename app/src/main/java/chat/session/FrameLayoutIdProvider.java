/*
 * Stateless singleton Function0 whose invoke boxes and returns com.mobile.auth.R.id.adRoot, giving
 * the same id every time.
 */
package chat.session;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class FrameLayoutIdProvider extends Lambda implements Function0 {
  public static final FrameLayoutIdProvider INSTANCE = new FrameLayoutIdProvider();

  public FrameLayoutIdProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Integer.valueOf((int) com.mobile.auth.R.id.adRoot);
  }
}
