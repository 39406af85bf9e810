package app.ui4;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import java.util.WeakHashMap;

import app.view.e1_2;
import app.view.k0_2;

/**
 * Repeats the step applyPaddingListener performs on views that are already attached. Detaching
 * does nothing, and the listener stays registered.
 */
public final class InsetsRequestListener implements View.OnAttachStateChangeListener {
  @Override
  public final void onViewAttachedToWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
    WeakHashMap<View, e1_2> weakHashMap = k0_2.a;
    k0_2.h_2.c(view);
  }

  @Override
  public final void onViewDetachedFromWindow(View view) {
    Intrinsics.checkNotNullParameter(view, "v");
  }
}
