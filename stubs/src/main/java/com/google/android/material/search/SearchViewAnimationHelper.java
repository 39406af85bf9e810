// Stand-in for Material Components' SearchViewAnimationHelper (com.google.android.material.search,
// material 1.8+; package-private there, public here because chat.session.OnClickDispatcher case 23,
// the body of SearchView.show() that R8 merged into the app, reads its shrunk fields a, c, g, i, m
// and posts its show transitions). Only those members and the two show transitions.
package com.google.android.material.search;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

public class SearchViewAnimationHelper {

    /** How long a show transition runs, in ms. */
    private static final long SHOW_DURATION_MS = 300L;

    /** The search view being shown. */
    public final SearchView a;

    /** The search view's content root, which the transition reveals. */
    public final View c;

    /** The dummy toolbar that carries the search bar's menu while the view shows. */
    public final Toolbar g;

    /** The search view's edit text, which takes the search bar's text. */
    public final EditText i;

    /** The search bar the view expands from; null when the view was not set up with one. */
    public SearchBar m;

    SearchViewAnimationHelper(SearchView searchView) {
        this.a = searchView;
        this.c = searchView.rootView;
        this.g = searchView.dummyToolbar;
        this.i = searchView.editText;
    }

    /**
     * A show transition, posted on the content root once it is laid out: EXPAND grows the content
     * out of the search bar, TRANSLATE (no search bar) slides it up from below. Either one ends with
     * the keyboard opened (when the window didn't already get it) and the state SHOWN.
     */
    public static final class ShowAnimation implements Runnable {

        public static final int EXPAND = 0;
        public static final int TRANSLATE = 1;

        private final SearchViewAnimationHelper helper;
        private final int kind;

        public ShowAnimation(SearchViewAnimationHelper helper, int kind) {
            this.helper = helper;
            this.kind = kind;
        }

        @Override
        public void run() {
            final View root = helper.c;
            final SearchView searchView = helper.a;
            AnimatorSet animatorSet = new AnimatorSet();
            if (kind == EXPAND) {
                SearchBar bar = helper.m;
                float fromScaleY = bar != null && root.getHeight() > 0
                        ? Math.min(1f, (float) bar.getHeight() / root.getHeight()) : 0f;
                root.setPivotY(0f);
                animatorSet.playTogether(
                        ObjectAnimator.ofFloat(root, View.ALPHA, 0f, 1f),
                        ObjectAnimator.ofFloat(root, View.SCALE_Y, fromScaleY, 1f));
            } else {
                root.setTranslationY(root.getHeight());
                animatorSet.play(ObjectAnimator.ofFloat(root, View.TRANSLATION_Y, root.getHeight(), 0f));
            }
            animatorSet.setDuration(SHOW_DURATION_MS);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    root.setVisibility(View.VISIBLE);
                    if (kind == TRANSLATE) {
                        searchView.setTransitionState(SearchView.TransitionState.SHOWING);
                    }
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!searchView.c()) {
                        searchView.d();
                    }
                    searchView.setTransitionState(SearchView.TransitionState.SHOWN);
                }
            });
            animatorSet.start();
        }
    }
}
