package app.route;

import ad.Function0;

import bd.Lambda;

/**
 * Stateless, so one shared instance serves all callers; the literal is interned, so each call
 * returns the same object.
 */
public final class EmptyStringSupplier extends Lambda implements Function0 {
    public static final EmptyStringSupplier INSTANCE = new EmptyStringSupplier();

    public EmptyStringSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "";
    }
}
