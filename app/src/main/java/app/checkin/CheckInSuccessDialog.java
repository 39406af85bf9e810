/*
 * Shows a check-in success dialog: its layout and theme come from fixed resource ids, and its icon
 * URL, reward title and dialog title are read lazily from the argument Bundle. onViewCreated fills
 * the views and loads three images through Glide. It also wires a layout, a button and a close
 * image so that each one dismisses the dialog. Each of those click listeners disables its view,
 * launches a coroutine in a new MainScope that runs DismissLayoutAction, DismissButtonAction or
 * DismissImageAction, and enables the view again 500 ms later. Every view lookup goes through the
 * single viewFinder.
 */
package app.checkin;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import app.login.LoginManager;

import app.ui.base.BaseRouterDialog;

import app.view2.ViewCache;
import app.view2.ViewLookup;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.CoroutineScope;

import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Implements ViewLookup so that it can pass itself as the owner to findView. Each Lazy field calls
 * requireArguments() only when its value is first read, not at construction.
 */
public final class CheckInSuccessDialog extends BaseRouterDialog implements ViewLookup {
    public final int layoutResId;
    public final Lazy iconUrlLazy;
    public final Lazy rewardsTitleLazy;
    public final Lazy dialogTitleLazy;

    public final int themeResId;

    /**
     * Shared by every findView call in this dialog; it is created with the dialog and never
     * replaced.
     */
    public final ViewCache viewFinder = new ViewCache();

    final class ContinuousDaysSupplier extends Lambda implements Function0 {
        ContinuousDaysSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Yields 0 when continuous_days is absent, boxed to an Integer because invoke returns
            // Object.
            return CheckInSuccessDialog.this.requireArguments().getInt("continuous_days", 0);
        }
    }

    final class DialogTitleSupplier extends Lambda implements Function0 {
        DialogTitleSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // getString with a default returns "" both when the key is missing and when it maps to
            // null, so the not-null checks in onViewCreated pass.
            return CheckInSuccessDialog.this.requireArguments().getString("dialog_title", "");
        }
    }

    final class IconUrlSupplier extends Lambda implements Function0 {
        IconUrlSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The same empty-string default applies to icon_url, and an empty URL is still handed
            // to Glide's load.
            return CheckInSuccessDialog.this.requireArguments().getString("icon_url", "");
        }
    }

    final class RewardsTitleSupplier extends Lambda implements Function0 {
        RewardsTitleSupplier() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // The rewards text is read from the key "title", while the heading uses
            // "dialog_title".
            return CheckInSuccessDialog.this.requireArguments().getString("title", "");
        }
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutResId;
    }

    @Override
    public final int getThemeResId() {
        return this.themeResId;
    }

    /**
     * Only stores the resource ids and builds the lazies; no argument is read here.
     */
    public CheckInSuccessDialog() {
        this.themeResId = 2131951650;
        this.layoutResId = 2131558467;
        // The continuous-days lazy is created but never kept
        LazyKt.lazy(new ContinuousDaysSupplier());
        this.iconUrlLazy = LazyKt.lazy(new IconUrlSupplier());
        this.rewardsTitleLazy = LazyKt.lazy(new RewardsTitleSupplier());
        this.dialogTitleLazy = LazyKt.lazy(new DialogTitleSupplier());
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        final CheckInSuccessDialog checkInSuccessDialog = this;
        // Null-checked, so a layout without this view just gets no click handler for it.
        final LinearLayout linearLayout = (LinearLayout) findView(checkInSuccessDialog, R.id.other);
        if (linearLayout != null) {
            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    final View view3 = linearLayout;
                    // With clickability off, the view ignores further taps until the delayed
                    // Runnable below restores it, so repeated taps within 500 ms launch a single
                    // dismiss.
                    view3.setClickable(false);
                    // MainScope dispatches on the main thread, so dismiss() runs there after
                    // onClick returns, not inside it.
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CheckInSuccessDialog checkInSuccessDialog2 = checkInSuccessDialog;
                    View view4 = linearLayout;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissLayoutAction(view4, null, checkInSuccessDialog2));
                    // The fixed 500 ms delay re-enables the view whether or not the dismiss has
                    // already happened.
                    view3.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            view3.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        // Unlike the three clickable views, this lookup and the ones after it are not
        // null-checked, so the layout must contain each of them or the calls on them fail.
        TextView textView = (TextView) findView(this, R.id.continuous_days);
        LoginManager.instance.getClass();
        // Shows one of two string resources, chosen by LoginManager.isMale() when the view is
        // created; the text is not updated if that value changes later.
        textView.setText(LoginManager.isMale() ? getString(2131886498) : getString(2131886497));
        RequestManager requestManager = Glide.with(this);
        // This first getValue() runs IconUrlSupplier and so calls requireArguments(); later reads
        // reuse the cached string.
        Object value = this.iconUrlLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-iconUrl>(...)");
        // The icon view id comes from a different R class than the other views.
        requestManager.load((String) value).into((ImageView) findView(this, com.mobile.auth.R.id.icon));
        Glide.with(this).load(R.drawable.image_sign_top_title).into((ImageView) findView(this, R.id.img_title));
        Glide.with(this).load(R.drawable.image_sign_top_icon).into((ImageView) findView(this, R.id.img_icon));
        TextView textView2 = (TextView) findView(this, R.id.rewards_title);
        Object value2 = this.rewardsTitleLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value2, "<get-rewardsTitle>(...)");
        textView2.setText((String) value2);
        TextView textView3 = (TextView) findView(this, R.id.dialog_title);
        Object value3 = this.dialogTitleLazy.getValue();
        Intrinsics.checkNotNullExpressionValue(value3, "<get-dialogTitle>(...)");
        textView3.setText((String) value3);

        // Uses the same null guard and 500 ms lock as the layout above, but dismisses through
        // DismissButtonAction.
        final MaterialButton materialButton = (MaterialButton) findView(checkInSuccessDialog, R.id.complete_sign_in_button);
        if (materialButton != null) {
            materialButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    final View view3 = materialButton;
                    view3.setClickable(false);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CheckInSuccessDialog checkInSuccessDialog2 = checkInSuccessDialog;
                    View view4 = materialButton;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissButtonAction(view4, null, checkInSuccessDialog2));
                    view3.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            view3.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
        // The close icon repeats the pattern with DismissImageAction; each listener captures its
        // own view, which the action later casts back to that view type.
        final ImageView imageView = (ImageView) findView(checkInSuccessDialog, R.id.close);
        if (imageView != null) {
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    final View view3 = imageView;
                    view3.setClickable(false);
                    CoroutineScope scope = CoroutineScopeKt.MainScope();
                    CheckInSuccessDialog checkInSuccessDialog2 = checkInSuccessDialog;
                    View view4 = imageView;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DismissImageAction(view4, null, checkInSuccessDialog2));
                    view3.postDelayed(new Runnable() {
                        @Override
                        public final void run() {
                            view3.setClickable(true);
                        }
                    }, 500L);
                }
            });
        }
    }

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Delegates to viewFinder with the given owner; every caller in this dialog passes the
        // dialog itself.
        return this.viewFinder.findView(owner, id);
    }
}
