/*
 * A router dialog that shows a recharge offer. It loads an image and HTML text from a parcelable
 * config and wires cancel and confirm buttons that publish FALSE or TRUE to the dialog. It also
 * runs a countdown coroutine for the length of the view's life. The config and countdown length
 * are read lazily from the fragment arguments on first use in onViewCreated. The countdown job is
 * held in a field so that onDestroyView can cancel it.
 */
package app.recharge;

import kotlin.jvm.functions.Function0;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseRouterDialog;

import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.config.VipPhoneRechargeConfig;

import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;

import scope.task.CoroutineScopes;
import scope.task.QueryJob;
import kotlin.LazyKt;
import com.bumptech.glide.Glide;

public final class MobileFeeDialog extends BaseRouterDialog implements ViewLookup {

    /**
     * Only read by the click coroutines.
     */
    public static final int DEFAULT_VALUE = 0;

    public final ViewCache viewFinder;
    public final int       styleRes;
    public final int       layoutRes;
    /**
     * Evaluated on first getValue and cached, so the arguments are parsed at most once per dialog
     * instance.
     */
    public final Lazy configLazy;
    public final Lazy countdownLazy;

    /**
     * Set in onViewCreated and cleared in onDestroyView; it is null whenever no view exists.
     */
    public QueryJob countdownJob;

    {
        // Resource ids returned by getThemeResId and getLayoutResId.
        this.styleRes = 2131951650;
        this.layoutRes = 2131558494;

        final class ConfigProvider extends Lambda implements Function0 {

            public ConfigProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // Yields null when the arguments hold no "config" entry; onViewCreated rejects
                // that case.
                return (VipPhoneRechargeConfig) MobileFeeDialog.this.requireArguments().getParcelable("config");
            }
        }

        ConfigProvider configProvider;

        configProvider = new ConfigProvider();
        this.configLazy = LazyKt.lazy(configProvider);

        final class CountdownProvider extends Lambda implements Function0 {

            public CountdownProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // A missing "countdown_time_length" key gives 0 seconds instead of failing.
                return MobileFeeDialog.this.requireArguments().getInt("countdown_time_length", 0);
            }
        }

        CountdownProvider countdownProvider;

        countdownProvider = new CountdownProvider();
        this.countdownLazy = LazyKt.lazy(countdownProvider);

        // Backs findView so repeated lookups for an id go through one cache per dialog.
        this.viewFinder = new ViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);

        final Dialog dialog;
        dialog = getDialog();
        if (dialog != null) {
            // Tapping outside the dialog cancels it, in addition to the two buttons.
            dialog.setCanceledOnTouchOutside(true);
        }

        MaterialButton button;
        // The lookup may return null; the cancel listener is attached only when the button exists.
        button = (MaterialButton) findView(this, 2131362473);
        if (button != null) {
            button.setOnClickListener(new CancelClickListener(button, button, this));
        }

        MaterialButton confirmButton;
        confirmButton = (MaterialButton) findView(this, 2131362902);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new ConfirmClickListener(confirmButton, confirmButton, this));
        }

        final VipPhoneRechargeConfig config;
        config = (VipPhoneRechargeConfig) this.configLazy.getValue();
        // Fails fast with an exception if no config parcelable was supplied, before any view is
        // filled.
        Intrinsics.checkNotNull(config);

        // Unlike the buttons, the image view is cast and used without a null check, so it must
        // exist in the layout.
        Glide.with(this).load(config.getImageUrl()).into((ImageView) findView(this, 2131362943));

        int countdownSeconds;
        countdownSeconds = ((Number) this.countdownLazy.getValue()).intValue();

        // The countdown coroutine receives the cached second count and this dialog; the returned
        // job is kept for cancellation.
        this.countdownJob = CoroutineScopes.LaunchKt.launch(this, 0L, new CountDownTimerCoroutine(countdownSeconds, this, null), 7);

        ((TextView) findView(this, 2131363282)).setText(Html.fromHtml(config.getContentHtml()));
    }

    @Override
    public final void onDestroyView() {
        QueryJob job;
        job = this.countdownJob;
        if (job != null) {
            // Cancelling before the view is torn down stops the countdown from updating views that
            // no longer exist.
            job.cancel();
        }
        this.countdownJob = null;
        super.onDestroyView();
    }

    @Override
    public final <T extends View> T findView(ViewLookup lookup, int id) {
        Intrinsics.checkNotNullParameter(lookup, "owner");
        // Delegates to the cache; the owner must be non-null or the check above throws.
        return this.viewFinder.findView(lookup, id);
    }

    @Override
    public final int getThemeResId() {
        return this.styleRes;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }
}
