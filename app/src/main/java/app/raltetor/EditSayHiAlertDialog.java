/*
 * Dialog with a tappable say-hi area and accept and reject buttons. onViewCreated gives each of
 * them a listener, and those listeners end by calling publishResult with null, TRUE or FALSE. The
 * base class reads the theme and layout through the two getters, and every view lookup goes
 * through this dialog's own ViewCache.
 */
package app.raltetor;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.button.MaterialButton;

import cn.jalvatra.android.R;
import app.ui.base.BaseRouterDialog;
import kotlin.jvm.internal.Intrinsics;
import app.view2.ViewCache;
import app.view2.ViewLookup;

public final class EditSayHiAlertDialog extends BaseRouterDialog implements ViewLookup {

    public final int themeResId = 2131951650;
    public final int layoutResId = 2131558474;
    /**
     * One cache per dialog instance; findView always routes through it.
     */
    public final ViewCache viewFinder = new ViewCache();

    @Override
    public int getThemeResId() {
        return themeResId;
    }

    @Override
    public int getLayoutResId() {
        return layoutResId;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The three lookups below run only after the base class has handled the created view.
        super.onViewCreated(view, savedInstanceState);
        FrameLayout sayHiView = findView(this, R.id.edit_say_hi);
        // Any of the three views can come back null. A missing view simply gets no listener, and
        // the others are still wired.
        if (sayHiView != null) {
            sayHiView.setOnClickListener(new SayHiClickListener(sayHiView, sayHiView, this));
        }
        MaterialButton acceptView = findView(this, R.id.button_accept);
        if (acceptView != null) {
            acceptView.setOnClickListener(new AcceptClickListener(acceptView, acceptView, this));
        }
        MaterialButton rejectView = findView(this, R.id.button_reject);
        if (rejectView != null) {
            rejectView.setOnClickListener(new RejectClickListener(rejectView, rejectView, this));
        }
    }

    @Override
    public <T extends View> T findView(ViewLookup owner, int viewId) {
        // A null owner throws here, before the cache is asked.
        Intrinsics.checkNotNullParameter(owner, "owner");
        return viewFinder.findView(owner, viewId);
    }

}
