/*
 * Shows a dialog with a formatted title, a description taken from the "desc" argument, an icon
 * taken from the "icon" argument, and two click targets. The arguments bundle must be attached
 * before the view is created, because onViewCreated reads both keys and the lazy description first
 * resolves there. Views are found through a ViewCache, and the fragment also exposes that cache as
 * its ViewLookup.
 */
package app.payment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.auth.ActionClickListener;
import chat.session.OnClickDispatcher;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import app.login.LoginManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChargeTipFragment extends BaseRouterDialog implements ViewLookup {
    public static final int DEFAULT_CODE = 0;
    /** DEFAULT_CODE under the name the click dispatcher (OnClickDispatcher) reads before it handles this page. */
    public static final int ZERO = DEFAULT_CODE;
    /**
     * Resolved on the first getValue and cached afterwards, so "desc" is read from the arguments
     * only once.
     */
    public final Lazy descriptionLazy;
    public final int layoutRes;
    /**
     * getThemeResId returns this field.
     */
    public final int titleRes;
    public final ViewCache viewFinder;

    public ChargeTipFragment() {
        this.titleRes = 2131951650;
        this.layoutRes = 2131558468;
        // Reads the "desc" argument lazily
        final class DescriptionInitializer extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                int defaultCode = ChargeTipFragment.DEFAULT_CODE;
                String string = ChargeTipFragment.this.requireArguments().getString("desc");
                // If the bundle has no "desc", this throws a NullPointerException on first access
                // instead of showing blank text.
                Intrinsics.checkNotNull(string);
                return string;
            }

            public DescriptionInitializer() {
                super(0);
            }
        }
        DescriptionInitializer descriptionInitializer = new DescriptionInitializer();
        this.descriptionLazy = LazyKt.lazy(descriptionInitializer);
        this.viewFinder = new ViewCache();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        TextView view2 = (TextView) findView(this, 2131362182);
        Object[] objArr = new Object[1];
        LoginManager.INSTANCE.getClass();
        objArr[0] = LoginManager.getPrimaryProp();
        // The title resource is formatted with LoginManager.getPrimaryProp() as its only argument.
        view2.setText(getString(2131887203, objArr));
        ((TextView) findView(this, 2131362277)).setText((String) this.descriptionLazy.getValue());
        ((ImageView) findView(this, com.mobile.auth.R.id.icon)).setImageResource(requireArguments().getInt("icon"));
        ((ImageView) findView(this, 2131362175)).setOnClickListener(new OnClickDispatcher(13, this));
        ((TextView) findView(this, 2131361810)).setOnClickListener(new ActionClickListener(5, this));
    }

    /**
     * Passes every lookup to the single viewFinder instance, along with the owner.
     */
    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        return (T) this.viewFinder.findView(owner, id);
    }

    @Override
    public final int getThemeResId() {
        return this.titleRes;
    }

    @Override
    public final int getLayoutResId() {
        return this.layoutRes;
    }

    /**
     * Returns Boolean.FALSE on every call.
     */
    @Override
    public final Object getResultPayload() {
        return Boolean.FALSE;
    }
}
