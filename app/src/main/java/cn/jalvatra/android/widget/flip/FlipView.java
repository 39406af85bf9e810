/*
 * A vertical strip of rows that scrolls up by one row height each time the adapter reports it is
 * ready. startFlip builds pageCount child views from the adapter once and binds the current one
 * through checkPageEnd. It then enters flipNext. flipNext either binds the next child and runs a
 * copy of the animator, or runs the adapter's reset action and polls again on the main thread
 * after autoFlipDelay. The started flag gates every step, and currentPage sets the scroll offset
 * that setDis adds to.
 */
package cn.jalvatra.android.widget.flip;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import app.flip.FlipAdapter;
import app.flip.FlipAnimatorListener;

import kotlin.Unit;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

public final class FlipView extends LinearLayout {
  /**
   * Milliseconds per one-row scroll. It is copied into the animator only in the constructor, so
   * later setScrollOneItemDuration calls leave the existing animator's duration unchanged.
   */
  public long scrollOneItemDuration = 800;
  /**
   * Child width in horizontal mode. The constructor sets it to the screen width.
   */
  public int scrollWidth;
  /**
   * Pixel height of one row. It is both the child height in vertical mode and the distance
   * scrolled per flip.
   */
  public int scrollHeight = SizeUtils.dp2px(64);
  public boolean vertical;
  public ObjectAnimator animator;
  public FlipAdapter adapter;
  public static final int STATE_IDLE = 0;
  public final int pageCount = 3;
  /**
   * Index of the child on show. setDis multiplies it by scrollHeight to get the scroll base.
   */
  public int currentPage = 0;
  /**
   * Bound to the main looper so delayed retries of flipNext run on the UI thread.
   */
  public final Handler handler = new Handler(Looper.getMainLooper());
  public boolean started;

  // Driven by the ObjectAnimator through the "dis" property.
  // Public, because ObjectAnimator's reflection only finds public setters.
  public final void setDis(float n) {
    // The animated fraction becomes pixels. With scrollHeight 192, currentPage 1 and n 0.5, the
    // target y is 96 + 192 = 288.
    float scrollHeight  = n * this.scrollHeight;
    int height = this.scrollHeight;
    scrollTo(0, (int) (scrollHeight + currentPage * height));
  }

  // Driven by the ObjectAnimator through the "disX" property.
  private final void setDisX(float n) {
    float scrollHeight  = n * this.scrollHeight;
    int height = this.scrollHeight;
    scrollTo(0, (int) (scrollHeight + currentPage * height));
  }

  private final FlipAdapter getCachedAdapter() {
    FlipAdapter adapter = this.adapter;
    if (adapter == null) {
      return null;
    } else {
      return adapter;
    }
  }

  public final View getCurrentShowChildView() {
    View child = this.getChildAt(this.currentPage);

    return child;
  }

  public final void checkPageEnd() {
    FlipAdapter adapter = this.getCachedAdapter();
    if(adapter == null) return;
    // A false bind ends the sequence through the adapter's finish action, and nothing else is
    // bound.
    if (!adapter.bindView(0, getCurrentShowChildView(), this)) {
      Function0<Unit> finishAction = adapter.getFinishAction();
      if (finishAction != null) {
        finishAction.invoke();
      }
      return;
    }
    // On the last page, the first child is rebound with position 0 as well.
    if(currentPage >= pageCount - 1) adapter.bindView(0, getChildAt(0), this);
  }

  public final void flipNext() {
    FlipAdapter adapter = this.getCachedAdapter();
    if(adapter == null) return;

    if(!started) return;

    // The adapter is told a show was consumed before it is asked whether it is finished. Only a
    // finished answer leads to binding and scrolling.
    adapter.consumeShow();
    if (adapter.isFinished()) {
      FlipAdapter adapter1 = this.getCachedAdapter();
      if (adapter1 != null) {
        if (!adapter1.bindView(1, getChildAt(currentPage + 1), this)) {
          Function0<Unit> finishAction = adapter1.getFinishAction();
          if (finishAction != null) {
            finishAction.invoke();
          }
        }else if(currentPage >= pageCount - 1) adapter1.bindView(0, getChildAt(0), this);
      }

      // Checked again after the bind and any finish action, so a stop in between prevents the
      // scroll.
      if(!started) return;

      ObjectAnimator animator = this.animator;
      if (animator != null) {
        // Each flip runs a fresh clone, which keeps the target, property, duration and listener.
        // The template animator itself is never started.
        ObjectAnimator clone = animator.clone();
        if (clone != null) {
          clone.start();
        }
      }
    } else {
      Function0<Unit> resetAction = adapter.getResetAction();
      if (resetAction != null) {
        resetAction.invoke();
      }

      // Not ready yet: retry after a delay.
      handler.postDelayed(()-> flipNext(), autoFlipDelay);
    }
  }

  public final void startFlip() {
    // Repeated calls do nothing until setAnimating(false) clears the flag.
    if(started) return;
    started = true;
    // Children are built only on the first start. Later starts reuse them.
    if (this.getChildCount() <= 0) {
      this.removeAllViews();
      FlipAdapter adapter = this.getCachedAdapter();
      if (adapter != null) {
        for(int i = 0; i < pageCount; i++) {
          View view = adapter.createView(this);
          if(view != null) {
            view.hashCode();
          }
          // Vertical rows fill the width and are one scrollHeight tall. Horizontal ones are
          // scrollWidth wide and fill the height.
          LayoutParams params = vertical ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, scrollHeight)
              : new LayoutParams(scrollWidth, ViewGroup.LayoutParams.MATCH_PARENT);
          addView(view, params);
        }
      }
    }
    checkPageEnd();
    flipNext();
  }

  public final FlipAdapter getAdapter() {
    return this.adapter;
  }

  public final void setAdapter(FlipAdapter adapter) {
    this.adapter = adapter;
  }

  public final long getScrollOneItemDuration() {
    return this.scrollOneItemDuration;
  }

  public final void setScrollOneItemDuration(long duration) {
    this.scrollOneItemDuration = duration;
  }


  public final int getScrollWidth() {
    return this.scrollWidth;
  }


  public final void setScrollWidth(int width) {
    this.scrollWidth = width;
  }


  public final int getScrollHeight() {
    return this.scrollHeight;
  }


  public final void setScrollHeight(int height) {
    this.scrollHeight = height;
  }

  public final void setVertical(boolean vertical) {
    this.vertical = vertical;
  }


  /**
   * Milliseconds between readiness polls in flipNext.
   */
  public final long autoFlipDelay = 1000;

  public FlipView(Context context) {
    this(context, null);
  }

  public FlipView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FlipView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr, 0);
    scrollWidth = ScreenUtils.getScreenWidth();

    vertical = true;

    setOrientation(LinearLayout.VERTICAL);

    // vertical was just set true, so the "dis" property is the one animated.
    animator = vertical ? ObjectAnimator.ofFloat(this, "dis", new float[]{0.0F, 1.0F}) : ObjectAnimator.ofFloat(this, "disX", new float[]{0.0F, 1.0F});
    ObjectAnimator tempAnimator = animator;
    Intrinsics.checkNotNull(tempAnimator);
    tempAnimator.setDuration(scrollOneItemDuration);
    tempAnimator.addListener(new FlipAnimatorListener(this));
  }

  /** Whether flipping is running (started); clearing it lets the next startFlip run again. */
  public final boolean isAnimating() {
    return started;
  }

  public final void setAnimating(boolean animating) {
    started = animating;
  }
}
