// Stand-in for Material Components' SearchView (com.google.android.material.search.SearchView,
// material 1.8+; the build serves material 1.6.0, which has no search package). The app itself
// shows no search view: R8 merged SearchView's window-insets listener into the app's
// app.notice2.MultiCallback, which pads the view's toolbar (the shrunk field g). Only that member:
// a FrameLayout (as the real SearchView is) holding its toolbar.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.material.appbar.MaterialToolbar;

public class SearchView extends FrameLayout {

    /** The search view's toolbar, padded by the insets listener. */
    public final MaterialToolbar g;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        g = new MaterialToolbar(context);
        addView(g, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
