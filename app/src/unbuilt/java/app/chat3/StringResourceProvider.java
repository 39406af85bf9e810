package app.chat3;

import ad.Function0;

import bd.Lambda;

public final class StringResourceProvider extends Lambda implements Function0 {
    public static final StringResourceProvider INSTANCE = new StringResourceProvider();

    public StringResourceProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Computed by m_2.a(310) on every call; not cached.
        return com.blankj.utilcode.util.m_2.a(310);
    }
}
