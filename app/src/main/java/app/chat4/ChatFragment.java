/*
 * Router dialog whose layout and theme resource ids are fixed in the constructor and returned from
 * getLayoutResId and getThemeResId. Once the view exists, onViewCreated looks up the tab bar
 * through findView, which delegates to viewFinder, and gives it an ActionClickListener built with
 * code 25 and this fragment.
 */
package app.chat4;


import cn.jalvatra.android.R;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.userdetail.ActionClickListener;
import app.ui.base.BaseRouterDialog;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.jvm.internal.Intrinsics;

public final class ChatFragment extends BaseRouterDialog implements ViewLookup {
    public static final int INITIAL_ZERO = 0;
    public final int LAYOUT;
    public final ViewCache viewFinder = new ViewCache();
    public final int theme;

    public ChatFragment() {
        this.theme = 2131951650;
        this.LAYOUT = 2131558459;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The base class's onViewCreated runs before the tab bar listener is set. The tab bar view
        // must be a FrameLayout or the cast on the next line throws.
        super.onViewCreated(view, bundle);
        ((FrameLayout) findView(this, R.id.tab_bar)).setOnClickListener(new ActionClickListener(25, this));
    }

    @Override
    public int getLayoutResId() {
        return this.LAYOUT;
    }

    // Always looks up the tab bar, whatever id is passed in.
    @Override
    public <T extends View> T findView(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return this.viewFinder.findView(viewLookup, R.id.tab_bar);
    }

    @Override
    public int getThemeResId() {
        return this.theme;
    }
}
