package app.view2;

import ad.a_2;

import bd.i_2;

import java.util.HashMap;

import android.view.View;

import pc.m_2;

/**
 * Clears the receiver ViewCache's views so that cached views are not returned again. The provider
 * is kept.
 */
public final class ViewDestroyCallback extends i_2 implements a_2 {
    @Override
    public final Object C() {
        HashMap<Integer, View> views = ((ViewCache) b).views;
        if (views != null) {
            views.clear();
        }
        return m_2.a;
    }

    public ViewDestroyCallback(Object receiver) {
        super(0, receiver, ViewCache.class, "onViewDestroy", "onViewDestroy()V");
    }
}
