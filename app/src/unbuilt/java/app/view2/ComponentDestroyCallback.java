package app.view2;

import ad.a_2;

import bd.i_2;

import pc.m_2;

/**
 * Drops the receiver ViewCache's provider so the next lookup builds a new one.
 */
public final class ComponentDestroyCallback extends i_2 implements a_2 {
    @Override
    public final Object C() {
        ((ViewCache) b).provider = null;
        return m_2.a;
    }

    public ComponentDestroyCallback(Object receiver) {
        super(0, receiver, ViewCache.class, "onComponentDestroy", "onComponentDestroy()V");
    }
}
