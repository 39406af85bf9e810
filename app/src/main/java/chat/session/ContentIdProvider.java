/*
 * Singleton zero-argument function that returns the adRoot view id from com.mobile.auth.R, boxed
 * as an Integer on each call.
 */
package chat.session;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ContentIdProvider extends Lambda implements Function0 {
  public static final ContentIdProvider INSTANCE = new ContentIdProvider();

  public ContentIdProvider() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Integer.valueOf((int) com.mobile.auth.R.id.adRoot);
  }
}
