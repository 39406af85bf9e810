package app.chat3;

import ad.Function0;

import bd.Lambda;

public final class LayoutIdProvider extends Lambda implements Function0 {
    public static final LayoutIdProvider INSTANCE = new LayoutIdProvider();

    public LayoutIdProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Fixed resource id, boxed to Integer on return.
        return 2131362900;
    }
}
