/*
 * Click listener whose onClick leaves the clicked view and all state unchanged.
 */
package chat.session;

import android.view.View;

public final class EmptyClickListener implements View.OnClickListener {
  // No-op click handler.
  @Override
  public final void onClick(View view) {
    int i = ChatSessionPage.ZERO;
  }
}
