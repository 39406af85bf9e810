// Stand-in for Material Components' SearchBar (com.google.android.material.search.SearchBar,
// material 1.8+; the build serves material 1.6.0, which has no search package). The app itself
// shows no search bar: R8 merged SearchBar's touch-exploration listener into the app's
// app.notice2.MultiCallback, which reads the class-init field s0 and makes the bar focusable in
// touch mode, and SearchView.show() into chat.session.OnClickDispatcher case 23, which copies the
// bar's menu (getMenuResId) and text (getText) into the search view. Only those members: a Toolbar
// (as the real SearchBar is) holding its text view, the field, and the inflated menu's id.
package com.google.android.material.search;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class SearchBar extends Toolbar {

    /** Class-init marker the merged listener reads before it touches the bar. */
    public static int s0 = 0;

    /** Shows the bar's text (the query, or the hint while there is none). */
    private final TextView textView;

    /** The menu resource inflated into the bar; -1 while it has none. */
    private int menuResId = -1;

    public SearchBar(Context context) {
        this(context, null);
    }

    public SearchBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textView = new TextView(context);
        textView.setSingleLine(true);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    public void inflateMenu(int resId) {
        super.inflateMenu(resId);
        menuResId = resId;
    }

    public int getMenuResId() {
        return menuResId;
    }

    public CharSequence getText() {
        return textView.getText();
    }

    public void setText(CharSequence text) {
        textView.setText(text);
    }
}
