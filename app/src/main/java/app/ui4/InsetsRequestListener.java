/*
 * Requests a fresh insets pass for a view once it attaches to a window; detaching does nothing.
 */
package app.ui4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class InsetsRequestListener implements View.OnAttachStateChangeListener {
  @Override
  public final void onViewAttachedToWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
    // applyPaddingListener relies on this when the view was not yet attached and could not receive
    // insets.
    ViewCompat.requestApplyInsets(view);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
  }
}
