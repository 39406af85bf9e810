/*
 * Page whose only setup hooks the toolbar's navigation click to an ActionClickListener built with
 * code 17 and this fragment. Both lookup methods resolve to the same toolbar view through helper.
 */
package app.media;

import android.os.Bundle;
import android.view.View;

import com.google.android.material.appbar.MaterialToolbar;

import app.auth.ActionClickListener;
import app.ui.base.BaseWindowFragment;
import app.view2.ViewCache;
import app.view2.ViewLookup;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarFragment extends BaseWindowFragment implements ViewLookup {
    public static final int DEFAULT_INDEX = 0;
    public final ViewCache helper = new ViewCache();

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        ((MaterialToolbar) findView2(this, 2131363357)).setNavigationOnClickListener(new ActionClickListener(17, this));
    }

    // Always resolves the toolbar view, whatever id is passed.
    public final <T extends View> T findView2(ViewLookup viewLookup, int i) {
        Intrinsics.checkNotNullParameter(viewLookup, "owner");
        return (T) this.helper.findView(viewLookup, 2131363357);
    }

    /** The page's view lookup: every id resolves to the toolbar (see findView2). */
    @Override
    public final <T extends View> T findView(ViewLookup owner, int id) {
        return findView2(owner, id);
    }

    @Override
    public final int getLayoutId() {
        return 2131558575;
    }
}
