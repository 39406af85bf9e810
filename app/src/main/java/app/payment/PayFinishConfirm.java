/*
 * Dialog that lets the user choose cancel, complete or retry. onViewCreated finds each button
 * through the dialog's ViewCache and attaches a listener to it. Each listener throttles repeat
 * clicks and launches a coroutine, and that coroutine passes its own action to publishResult.
 */
package app.payment;

import android.os.Bundle;
import android.view.View;

import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.webpage.WebPage;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.button.MaterialButton;

/**
 * 支付完成后的确认弹窗：取消、完成、重试
 */
public final class PayFinishConfirm extends BaseRouterDialog implements ViewLookup {
  /**
   * Each click coroutine copies this value into a local before it publishes.
   */
  public static final int DEFAULT_FLAGS = 0;
  public final int themeResId;
  public final int layoutResId;
  public final ViewCache viewCache;

  public PayFinishConfirm() {
    // Fixed resource ids that getThemeResId and getLayoutResId return unchanged.
    themeResId = 2131951650;
    layoutResId = 2131558491;
    viewCache = new ViewCache();
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Each lookup is null-checked, so a button that is missing from the layout is left without a
    // listener.
    MaterialButton cancelButton = (MaterialButton) findView(this, 2131362115);
    if (cancelButton != null) {
      // The same button is passed both as the view to throttle and as the view handed to the
      // coroutine.
      cancelButton.setOnClickListener(new CancelClickListener(cancelButton, cancelButton, this));
    }
    MaterialButton completeButton = (MaterialButton) findView(this, 2131362312);
    if (completeButton != null) {
      completeButton.setOnClickListener(new CompleteClickListener(completeButton, completeButton, this));
    }
    MaterialButton retryButton = (MaterialButton) findView(this, 2131363049);
    if (retryButton != null) {
      retryButton.setOnClickListener(new RetryClickListener(retryButton, retryButton, this));
    }
  }

  @Override
  public final <T extends View> T findView(ViewLookup owner, int id) {
    Intrinsics.checkNotNullParameter(owner, "owner");
    // Delegates to this dialog's ViewCache and passes the caller's owner through.
    return viewCache.findView(owner, id);
  }

  @Override
  public final int getThemeResId() {
    return themeResId;
  }

  @Override
  public final int getLayoutResId() {
    return layoutResId;
  }

  // 默认结果为取消
  @Override
  public final Object getResultPayload() {
    return WebPage.PayConfirmAction.CANCEL;
  }
}
