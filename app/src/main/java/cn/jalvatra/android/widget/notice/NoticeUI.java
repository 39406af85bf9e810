/*
 * A frame that inflates a layout resource into itself in its constructor. It can slide itself up
 * out of view over 400 ms, after which it is removed from layout. dismiss returns the running
 * animation's handle so callers can stop it.
 */
package cn.jalvatra.android.widget.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import pb.chat.ChatMessage;

import location.AppUtilsKt;

public final class NoticeUI extends FrameLayout {
  public ChatMessage message;


  public final YoYo.YoYoString slideOut() {
    long animeDuration = 400;

    // The animation eases in and out. Only when it ends does the view become GONE, so it keeps its
    // space while sliding.
    YoYo.YoYoString yoYoString = YoYo.with(Techniques.SlideOutUp).duration(animeDuration).interpolate(new AccelerateDecelerateInterpolator()).onEnd(animator -> {
      setVisibility(View.INVISIBLE);
      setVisibility(View.GONE);
    }).playOn(this);
    return yoYoString;
  }

  /** Takes the notice away: the slide-out, whose handle lets callers stop it. */
  public final YoYo.YoYoString dismiss() {
    return slideOut();
  }

  public NoticeUI(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    LayoutInflater inflater = LayoutInflater.from(context);
    Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");
    AppUtilsKt.inflateAttached(2131558838, inflater, this);
  }
}
