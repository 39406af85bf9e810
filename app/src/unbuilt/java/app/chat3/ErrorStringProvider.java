package app.chat3;

import ad.Function0;

import bd.Lambda;

public final class ErrorStringProvider extends Lambda implements Function0 {
    public static final ErrorStringProvider INSTANCE = new ErrorStringProvider();

    public ErrorStringProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Computed by m_2.a(184) on every call; not cached.
        return com.blankj.utilcode.util.m_2.a(184);
    }
}
