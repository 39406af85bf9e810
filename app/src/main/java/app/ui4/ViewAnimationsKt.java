/*
 * View helpers that fade views in or out with YoYo animations and install a padding-aware insets
 * listener. Each fade skips null views and views already in the state it would lead to.
 * applyPaddingListener captures the view's current padding and makes sure an insets pass is
 * requested, now or once the view attaches.
 */
package app.ui4;

import kotlin.jvm.functions.Function3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.WeakHashMap;

import app.local.ViewHideCallback;
import app.local.ViewShowCallback;

import androidx.core.view.ViewCompat;

public final class ViewAnimationsKt {
  public static final void fadeInView(long j, View view) {
    boolean z = false;
    // 0 is View.VISIBLE: an already visible view is left alone, and otherwise the view is shown
    // before the fade so the animation can be seen.
    if (view != null && !(view.getVisibility() == 0 ? true : z)) {
      view.setVisibility(0);
      YoYo.with(Techniques.FadeIn).duration(j).playOn(view);
    }
  }

  public static final void fadeOutAndHide(long j, View view) {
    boolean z = false;
    // 8 is View.GONE; visibility is not changed here, and a ViewHideCallback runs when the fade
    // ends.
    if (view != null && !(view.getVisibility() == 8 ? true : z)) {
      YoYo.with(Techniques.FadeOut).duration(j).onEnd(new ViewHideCallback(view, 2)).playOn(view);
    }
  }

  public static final void fadeOutButton(long j, Button button) {
    // Only a VISIBLE button fades, and a ViewShowCallback is attached to the end of the animation.
    if (button != null && (button.getVisibility() == 0)) {
      YoYo.with(Techniques.FadeOut).duration(j).onEnd(new ViewShowCallback(button, 3)).playOn(button);
    }
  }

  public static void fadeInDefault(View view) {
    // Default duration of 300 ms.
    fadeInView(300L, view);
  }

  public static void fadeOutDefault(View view) {
    fadeOutAndHide(300L, view);
  }

  public static final void applyPaddingListener(ViewGroup viewGroup, Function3 block) {
    // The padding is captured once, before any insets apply, and serves as the fixed base for
    // every dispatch.
    ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new PaddingInsetsListener(block, new RelativePadding(ViewCompat.getPaddingStart(viewGroup), viewGroup.getPaddingTop(), ViewCompat.getPaddingEnd(viewGroup), viewGroup.getPaddingBottom())));
    // A view that is already attached gets its insets requested now; otherwise the request waits
    // for attachment through InsetsRequestListener.
    if (viewGroup.isAttachedToWindow()) {
      ViewCompat.requestApplyInsets(viewGroup);
    } else {
      viewGroup.addOnAttachStateChangeListener(new InsetsRequestListener());
    }
  }
}
