package app.ui4;

import ad.q_2;

import android.view.View;

import bd.k_2;

import app.view.t1_2;
import app.view.z;

public final class PaddingInsetsListener implements z {
  public final q_2 block;
  public final RelativePadding initialPadding;

  @Override
  public final t1_2 a(View view, t1_2 insets) {
    q_2 block = this.block;
    k_2.f(block, "$block");
    RelativePadding initialPadding = this.initialPadding;
    k_2.f(initialPadding, "$initialPadding");
    k_2.f(view, "it");
    // Every insets pass receives the padding captured at registration, not the view's current
    // padding, so padding applied by block does not pile up.
    return (t1_2) block.j(view, insets, new RelativePadding(initialPadding.start, initialPadding.top, initialPadding.end, initialPadding.bottom));
  }

  public PaddingInsetsListener(q_2 block, RelativePadding initialPadding) {
    this.block = block;
    this.initialPadding = initialPadding;
  }
}
