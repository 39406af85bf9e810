/*
 * Window fragment that intercepts the user; its content depends on a teenager-mode flag and a
 * service name, each loaded once per instance. onViewCreated finds views through a ViewCache and
 * sets up four of them. The hotline text shows only in teenager mode when the service name is not
 * blank. The main button's label follows the mode, the tip text follows the mode, and the close
 * icon is hidden in teenager mode. Each clickable view gets a 500 ms debouncing listener that
 * launches a coroutine for its action.
 */
package app.teenager;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.BaseWindowFragment;

import cn.jalvatra.android.R;

import com.google.android.material.button.MaterialButton;

import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * 未成年人模式拦截页。
 */
public final class TeenagerInterceptPage extends BaseWindowFragment implements ViewLookup {

    public static final int ZERO = 0;
    public final int layoutRes = 2131558976;

    /**
     * Both delegates load on the first getValue and keep that value, so this page never sees later
     * changes to the stored flag or the config.
     */
    public final Lazy teenagerModeFlag$delegate = LazyKt.lazy(TeenagerModeFlag.INSTANCE);
    public final Lazy serviceName$delegate     = LazyKt.lazy(ServiceNameLookup.INSTANCE);

    /**
     * Per-page view cache; findView delegates to it with this page as the owner.
     */
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return viewFinder.findView(owner, id);
    }

    @Override
    public final int getLayoutId() {
        return layoutRes;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView hotlineView = (TextView) findView(this, R.id.teenagerInterceptHotlineSmall);
        // Example: mode on with a service name of "  " gives false because the name is blank, so
        // the hotline is hidden. Mode on with a non-blank name gives true. With the mode off it is
        // always false.
        boolean showHotline = isTeenagerMode()
                && !(getServiceName() == null || kotlin.text.StringsKt.isBlank(getServiceName()));
        // INVISIBLE, not GONE, so the hotline keeps its layout space.
        hotlineView.setVisibility(showHotline ? View.VISIBLE : View.INVISIBLE);
        // When isAdded() is false, no click handler is attached.
        if (isAdded()) {
            hotlineView.setOnClickListener(new InterceptClickListener(hotlineView, hotlineView, this));
        }

        MaterialButton actionButton = (MaterialButton) findView(this, R.id.teenagerInterceptStartBtn);
        // The same flag picks the route in PwdButtonClickCoroutine: the label and the target
        // change together.
        actionButton.setText(getString(isTeenagerMode() ? 2131886347 : 2131886839));
        actionButton.setOnClickListener(new PwdButtonClickListener(actionButton, actionButton, this));

        ((TextView) findView(this, R.id.tipView)).setText(
                getString(isTeenagerMode() ? 2131887086 :
                        2131887085));

        ImageView closeIcon = (ImageView) findView(this, R.id.closeView);
        // An invisible view gets no touches, so in teenager mode the page cannot be closed from
        // this icon.
        closeIcon.setVisibility(isTeenagerMode() ? View.INVISIBLE : View.VISIBLE);
        if (isAdded()) {
            closeIcon.setOnClickListener(new ImageClickListener(closeIcon, closeIcon, this));
        }
    }

    /**
     * Unboxes the cached Boolean; the first call runs TeenagerModeFlag.
     */
    public final boolean isTeenagerMode() {
        return ((Boolean) teenagerModeFlag$delegate.getValue()).booleanValue();
    }

    /**
     * Null when no custom service is configured; see ServiceNameLookup.
     */
    public final String getServiceName() {
        return (String) serviceName$delegate.getValue();
    }
}
