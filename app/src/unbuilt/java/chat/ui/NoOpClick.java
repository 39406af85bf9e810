package chat.ui;

import bd.l_2;

import pc.m_2;

/**
 * Shared instance of a one-argument handler that ignores its input.
 */
public final class NoOpClick extends l_2 implements ad.l_2 {
    public static final NoOpClick INSTANCE = new NoOpClick();

    public NoOpClick() {
        super(1);
    }

    @Override
    public final Object m(Object view) {
        return m_2.a;
    }
}
