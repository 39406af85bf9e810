package chat.ui;

import bd.l_2;

import pc.m_2;

/**
 * Shared instance of a no-argument action that does nothing.
 */
public final class NoOpAction extends l_2 implements ad.a_2 {
    public static final NoOpAction INSTANCE = new NoOpAction();

    public NoOpAction() {
        super(0);
    }

    @Override
    public final Object C() {
        return m_2.a;
    }
}
