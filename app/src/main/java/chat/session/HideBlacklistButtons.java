/*
 * Singleton one-argument function applied to a built view; it returns Unit after changing the
 * visibility of two child buttons.
 */
package chat.session;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Hides the add-to-blacklist and remove-from-blacklist buttons of the built view.
public final class HideBlacklistButtons extends Lambda implements Function1 {

  public static final HideBlacklistButtons INSTANCE = new HideBlacklistButtons();

  public HideBlacklistButtons() {
    super(1);
  }

  @Override
  public final Object invoke(Object obj) {
    View view = (View) obj;
    // Both ids must resolve inside the given view. A missing button gives null, and setVisibility
    // then throws NullPointerException.
    View addToBlack = (TextView) view.findViewById(com.mobile.auth.R.id.add_to_blacklist_button);
    View removeFromBlack = (TextView) view.findViewById(com.mobile.auth.R.id.remove_from_black_list_button);
    // GONE rather than INVISIBLE, so neither button takes layout space.
    addToBlack.setVisibility(View.GONE);
    removeFromBlack.setVisibility(View.GONE);
    return Unit.INSTANCE;
  }
}
