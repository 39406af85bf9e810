package app.profile.ui;

import android.view.View;

/**
 * Same debounce as DebouncedClickListener: the view is unclickable for 500 ms after a tap while
 * ScrollTopCoroutine runs.
 */
public final class ScrollTopClickListener implements View.OnClickListener {

    public final View clickView;

    public final View targetView;

    public final UserPageFragment fragment;

    public ScrollTopClickListener(View clickView, View targetView, UserPageFragment fragment) {
        this.clickView = clickView;
        this.targetView = targetView;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        View view = clickView;
        view.setClickable(false);
        bb.a_2.j(qb.c_2.b(), null, new ScrollTopCoroutine(targetView, null, fragment), 3);
        view.postDelayed(new ReenableScrollTopRunnable(view), 500L);
    }
}
