/*
 * Bottom sheet offering two call-type options and reporting the tapped one through publishResult.
 * The row with id 2131363440 publishes true and the row with id 2131363498 publishes false. Each
 * tap launches a small coroutine on a new MainScope to do the publishing, and the row stays
 * unclickable for 500 ms. A ConfigManager flag can hide the first row and its divider before the
 * listeners are attached.
 */
package app.dialog2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import app.config.ConfigManager;
import app.ui.base.BaseRouterBottomSheet;
import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class CallTypeSelectDialog extends BaseRouterBottomSheet implements ViewLookup {
    public static final int selectedValue = 0;
    public final int layoutId;
    public final ViewCache viewFinder;

    public CallTypeSelectDialog() {
        // Handed out unchanged by getLayoutResId.
        this.layoutId = 2131558462;
        // Every findView call on this sheet goes through this cache.
        this.viewFinder = new ViewCache();
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutId;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Back press and outside taps both dismiss the sheet; getDialog may return null, so the
        // outside-touch setting is applied only when a dialog exists.
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
        }
        ConfigManager configManager = ConfigManager.INSTANCE;
        configManager.getClass();
        // Hide the video call option when the flag is set
        if (ConfigManager.isExtraFlagOne()) {
            // Both views are required on this path: the not-null checks throw if the layout lacks
            // either id.
            View findView = findView(this, 2131362311);
            Intrinsics.checkNotNullExpressionValue(findView, "divider");
            // 8 is View.GONE, so the hidden views also give up their space.
            findView.setVisibility(8);
            LinearLayout linearLayout = (LinearLayout) findView(this, 2131363440);
            Intrinsics.checkNotNullExpressionValue(linearLayout, "videoCall");
            linearLayout.setVisibility(8);
        }
        // Looked up again whatever the flag says; a GONE row still gets its listener but receives
        // no touches while hidden.
        LinearLayout linearLayout2 = (LinearLayout) findView(this, 2131363440);
        if (linearLayout2 != null) {
            linearLayout2.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Ignore further clicks for 500 ms
                    linearLayout2.setClickable(false);
                    // The coroutine has no parent continuation and runs
                    // SelectCallTypeAction.invokeSuspend, which publishes true.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectCallTypeAction(linearLayout2, null, CallTypeSelectDialog.this));
                    linearLayout2.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            // Runs once the 500 ms window has passed and lets the row take taps
                            // again.
                            linearLayout2.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        LinearLayout linearLayout3 = (LinearLayout) findView(this, 2131363498);
        if (linearLayout3 != null) {
            linearLayout3.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    // Ignore further clicks for 500 ms
                    linearLayout3.setClickable(false);
                    // Same debounce pattern as the first row, but SelectAudioCallTypeAction
                    // publishes false.
                    BuildersKt.launch(CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SelectAudioCallTypeAction(linearLayout3, null, CallTypeSelectDialog.this));
                    linearLayout3.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            linearLayout3.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup viewLookup, int n) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        // Passes the owner and id to the cache unchanged.
        return this.viewFinder.findView(viewLookup, n);
    }
}
