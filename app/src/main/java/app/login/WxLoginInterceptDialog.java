/*
 * Dialog with a close icon and two frame-layout buttons. In onViewCreated each control gets a
 * listener that disables it for 500 ms and launches a coroutine, which calls dismissWithResult.
 * Close and confirmButton1 both give null, and confirmButton2 gives Boolean.TRUE, so a caller can
 * tell only confirmButton2 apart. Tapping outside also cancels the dialog, and view lookups go
 * through a ViewCache.
 */
package app.login;

import cn.jalvatra.android.R;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.jvm.internal.Intrinsics;

/* compiled from: WxLoginInterceptDialog.kt */
public final class WxLoginInterceptDialog extends BaseRouterDialog implements ViewLookup {
    public static final int defaultFlag = 0;
    public final int themeResId = R.style.MyRounded2Dialog;
    public final int layoutResId = R.layout.dialog_wx_login_intercept;
    /**
     * Backs findView for every lookup in onViewCreated.
     */
    public final ViewCache presenterHelper = new ViewCache();

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // getDialog can be null, so outside-touch cancelling is set only when a dialog exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // A lookup that finds nothing skips its listener instead of failing.
        ImageView imageView = (ImageView) findView(this, R.id.close);
        if (imageView != null) {
            imageView.setOnClickListener(new WxCloseClickListener(imageView, imageView, this));
        }
        // The same layout serves as both the view to toggle and the coroutine target.
        FrameLayout frameLayout = (FrameLayout) findView(this, R.id.confirmButton1);
        if (frameLayout != null) {
            frameLayout.setOnClickListener(new FirstLayoutClickListener(frameLayout, frameLayout, this));
        }
        // This second layout is wired like the first but leads to a TRUE result.
        FrameLayout frameLayout2 = (FrameLayout) findView(this, R.id.confirmButton2);
        if (frameLayout2 != null) {
            frameLayout2.setOnClickListener(new SecondLayoutClickListener(frameLayout2, frameLayout2, this));
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // The owner is null-checked, then the lookup is delegated to the ViewCache.
        return this.presenterHelper.findView(owner, id);
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }
}
