// Stand-in for Material Components' SearchBar (com.google.android.material.search.SearchBar,
// material 1.8+; the build serves material 1.6.0, which has no search package). The app itself
// shows no search bar: R8 merged SearchBar's touch-exploration listener into the app's
// app.notice2.MultiCallback, which reads the class-init field s0 and makes the bar focusable in
// touch mode. Only those members: a Toolbar (as the real SearchBar is) and the field.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {

    /** Class-init marker the merged listener reads before it touches the bar. */
    public static int s0 = 0;

    public SearchBar(Context context) {
        super(context);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
