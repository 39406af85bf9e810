/*
 * Toolbar for a web page, implementing RouterView so page code can set its title, buttons, colors
 * and back behavior. The constructor inflates a layout into this LinearLayout, looks up the back
 * icon, the left and right buttons and the title, and applies inset padding. Later calls show,
 * hide or recolor those child views, each guarded against a missing view. Theme and elevation
 * changes are not applied to the toolbar itself. They are forwarded to the optional themeListener
 * and elevationListener, which owners must assign for those calls to have any effect.
 */
package pub.fury.scaffold.widget.webview;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import location.AppUtilsKt;

import app.webpage.DebouncedClickListener;
import app.webpage.OpenDeepLinkAction;
import app.webpage.RouterView;

import kotlin.jvm.functions.Function0;
import dev.chrisbanes.insetter.InsetterDslKt;

public final class WebToolbar extends LinearLayout implements RouterView {
    public final ImageView backIcon;
    public final TextView leftButton;
    public final TextView rightButton;
    public final TextView titleView;
    /**
     * Receives isBlackMode from setButtonVisible; null means the value is dropped.
     */
    public Function1<? super Boolean, Unit> themeListener;
    /**
     * Receives the value passed to setElevation(int); null means the call has no effect.
     */
    public Function1<? super Integer, Unit> elevationListener;

    public WebToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater inflater = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(inflater, "from(context)");

        // Inflates the toolbar layout attached to this view, so the lookups below can find its
        // children.
        AppUtilsKt.inflateAttached(2131559047, inflater, this);

        // findViewById returns null if the layout lacks an id, which is why every method checks
        // these fields before use.
        this.backIcon = findViewById(2131362787);
        this.leftButton = findViewById(2131362614);
        this.titleView = findViewById(2131363346);
        this.rightButton = findViewById(2131363061);

        // Applies InsetsApplier's configuration to pad this toolbar for window insets.
        InsetterDslKt.applyInsetter(this, InsetsApplier.INSTANCE);
    }

    /**
     * Shows the right button with the label and optional color; clicks go through
     * DebouncedClickListener with the deep-link action. A null labelColor keeps the current color.
     */
    @Override
    public final void setRightButton(String label, Integer labelColor, OpenDeepLinkAction action) {
        TextView rightButton = this.rightButton;
        if (rightButton != null) {
            rightButton.setVisibility(VISIBLE);
            rightButton.setText(label);

            if (labelColor != null) {
                rightButton.setTextColor(labelColor);
            }
            rightButton.setOnClickListener(new DebouncedClickListener(rightButton, rightButton, action));
        }
    }

    /**
     * Shows the title with the text; a null titleColor keeps the current color.
     */
    @Override
    public final void setTitle(Integer titleColor, String text) {
        TextView titleView = this.titleView;
        if (titleView != null) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(text);

            if (titleColor != null) {
                titleView.setTextColor(titleColor);
            }
        }
    }

    /**
     * Only the right button is hidden (GONE); the rest of the toolbar stays visible.
     */
    @Override
    public final void hideToolbar() {
        View view = this.rightButton;
        if (view != null) {
            view.setVisibility(8);
        }
    }

    /**
     * Sets the background, forwards isBlackMode to themeListener, and picks one of two back-icon
     * drawables by isBlackMode.
     */
    @Override
    public final void setButtonVisible(int color, boolean isBlackMode) {
        setBackgroundColor(color);

        Function1<? super Boolean, Unit> function1 = this.themeListener;
        if (function1 != null) {
            function1.invoke(Boolean.valueOf(isBlackMode));
        }

        int drawableRes = isBlackMode ? 2131231235 : 2131231238;
        ImageView imageView = this.backIcon;
        if (imageView != null) {
            imageView.setImageResource(drawableRes);
        }
    }

    /**
     * Configures leftButton, not rightButton: it shows the button with text and optional color.
     * With a null action, any earlier click listener stays in place.
     */
    @Override
    public final void setRightButtonAction(String text, Integer textColor, Function0<Unit> action) {
        TextView leftButton = this.leftButton;
        if (leftButton != null) {
            leftButton.setVisibility(VISIBLE);
            leftButton.setText(text);

            if (textColor != null) {
                leftButton.setTextColor(textColor);
            }

            if (action != null) {
                leftButton.setOnClickListener(new LeftButtonClickListener(leftButton, leftButton, action));
            }
        }
    }

    /**
     * Replaces the back icon's click listener. A null action is passed on as-is, so taps still
     * disable the icon but run nothing.
     */
    @Override
    public void setOnNavBackListener(Function0<Unit> action) {
        ImageView imageView = this.backIcon;
        if (imageView != null) {
            imageView.setOnClickListener(new NavBackClickListener(imageView, imageView, action));
        }
    }

    /**
     * Only hides leftButton; no navigation happens here.
     */
    @Override
    public final void goBack() {
        TextView leftButton = this.leftButton;
        if (leftButton != null) {
            leftButton.setVisibility(GONE);
        }
    }

    @Override
    public Context getCtx() {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        return context;
    }

    /**
     * Leaves the view's own elevation unchanged and only forwards the value to elevationListener.
     */
    @Override
    public void setElevation(int elevation) {
        Function1<? super Integer, Unit> elevationListener = this.elevationListener;

        if (elevationListener != null) {
            elevationListener.invoke(Integer.valueOf(elevation));
        }
    }
}
