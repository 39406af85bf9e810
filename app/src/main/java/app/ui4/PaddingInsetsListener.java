/*
 * Forwards each insets dispatch to a three-argument block, together with the view and its padding
 * as captured when the listener was made. It returns whatever insets the block returns.
 */
package app.ui4;

import kotlin.jvm.functions.Function3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class PaddingInsetsListener implements OnApplyWindowInsetsListener {
  public final Function3 block;
  public final RelativePadding initialPadding;

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    Function3 block = this.block;
    Intrinsics.checkNotNullParameter(block, "$block");
    RelativePadding initialPadding = this.initialPadding;
    Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
    Intrinsics.checkNotNullParameter(view, "it");
    // The base padding is always the captured one, so each dispatch starts from the same values
    // and not from padding set on an earlier pass.
    return (WindowInsetsCompat) block.invoke(view, insets, new RelativePadding(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom));
  }

  public PaddingInsetsListener(Function3 block, RelativePadding initialPadding) {
    this.block = block;
    this.initialPadding = initialPadding;
  }
}
