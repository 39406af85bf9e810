package app.ui4;

import kotlin.jvm.functions.Function3;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import app.view.t1_2;
import app.view.z;

public final class PaddingInsetsListener implements z {
  public final Function3 block;
  public final RelativePadding initialPadding;

  @Override
  public final t1_2 a(View view, t1_2 insets) {
    Function3 block = this.block;
    Intrinsics.checkNotNullParameter(block, "$block");
    RelativePadding initialPadding = this.initialPadding;
    Intrinsics.checkNotNullParameter(initialPadding, "$initialPadding");
    Intrinsics.checkNotNullParameter(view, "it");
    // Every insets pass receives the padding captured at registration, not the view's current
    // padding, so padding applied by block does not pile up.
    return (t1_2) block.invoke(view, insets, new RelativePadding(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom));
  }

  public PaddingInsetsListener(Function3 block, RelativePadding initialPadding) {
    this.block = block;
    this.initialPadding = initialPadding;
  }
}
