/*
 * Dialog of actions on one chat, built from two argument values, a nickname and a top flag, that
 * are read lazily on first use. onViewCreated puts the nickname into a text view and shows exactly
 * one of the pinTop and cancelTop views, chosen by the flag. It then wires four click listeners:
 * pinTop, cancelTop and the third option hand the codes 1, 2 or 3 to publishResult, and the root
 * calls clearHistory. Every view lookup goes through findView, which delegates to one ViewCache.
 */
package app.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatActionDialog extends BaseRouterDialog implements ViewLookup
{
    public static final int DEFAULT_ACTION = 0;

    private final int themeResId = 2131951650;

    /**
     * Evaluated at most once, on the first getValue in onViewCreated; requireArguments throws
     * IllegalStateException if the dialog has no arguments.
     */
    private final Lazy nickname = LazyKt.lazy(new NicknameSupplier());

    /**
     * Bundle.getBoolean yields false when the top key is missing, so a missing flag hides pinTop
     * and shows cancelTop.
     */
    private final Lazy isTop = LazyKt.lazy(new TopSupplier());
    private final ViewCache viewFinder = new ViewCache();

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id)
    {
        return this.viewFinder.findView(owner, id);
    }

    /** The layout ScopedDialog inflates: this dialog's getLayoutId. */
    @Override
    public final int getLayoutResId()
    {
        return getLayoutId();
    }

    public final int getLayoutId()
    {
        return 2131558465;
    }

    @Override
    public final int getThemeResId()
    {
        return themeResId;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // findView may return null, so each listener below is attached only when its view was
        // found.
        FrameLayout root = (FrameLayout) this.findView(this, 2131363070);
        if (root != null)
        {
            root.setOnClickListener(new DismissClickListener(root, root, this));
        }

        ((TextView) this.findView(this, 2131362817)).setText((String) this.nickname.getValue());
        View pinTopThisChat = (TextView) this.findView(this, 2131362953);
        Intrinsics.checkNotNullExpressionValue(pinTopThisChat, "pinTopThisChat");
        // 0 is View.VISIBLE and 8 is View.GONE: with top true, pinTop shows and cancelTop is gone,
        // and the reverse holds when top is false.
        pinTopThisChat.setVisibility(((Boolean) this.isTop.getValue()).booleanValue() ? 0 : 8);
        View cancelTopThisChat = (TextView) this.findView(this, 2131362118);
        Intrinsics.checkNotNullExpressionValue(cancelTopThisChat, "cancelTopThisChat");
        cancelTopThisChat.setVisibility(((Boolean) this.isTop.getValue()).booleanValue() ? 8 : 0);

        TextView pinTop = (TextView) this.findView(this, 2131362953);
        if (pinTop != null)
        {
            pinTop.setOnClickListener(new PinTopClickListener(pinTop, pinTop, this));
        }

        TextView cancelTop = (TextView) this.findView(this, 2131362118);
        if (cancelTop != null)
        {
            cancelTop.setOnClickListener(new CancelTopClickListener(cancelTop, cancelTop, this));
        }

        TextView optionThree = (TextView) this.findView(this, 2131362274);
        if (optionThree != null)
        {
            optionThree.setOnClickListener(new OptionThreeClickListener(optionThree, optionThree, this));
        }
    }

    // Nickname from the arguments, or a default string resource when absent
    final class NicknameSupplier extends Lambda implements Function0
    {
        NicknameSupplier()
        {
            super(0);
        }

        @Override
        public final Object invoke()
        {
            Fragment fragment = ChatActionDialog.this;
            String string = fragment.requireArguments().getString("nickname");
            // getString returns null both when the key is missing and when it maps to null; both
            // cases fall back to the string resource.
            return string == null ? fragment.getString(2131886319) : string;
        }
    }

    final class TopSupplier extends Lambda implements Function0
    {
        TopSupplier()
        {
            super(0);
        }

        @Override
        public final Object invoke()
        {
            return ChatActionDialog.this.requireArguments().getBoolean("top");
        }
    }
}
