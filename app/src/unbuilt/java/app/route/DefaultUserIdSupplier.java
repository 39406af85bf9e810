package app.route;

import ad.Function0;

import app.login.LoginManager;

import bd.Lambda;

public final class DefaultUserIdSupplier extends Lambda implements Function0 {
    public static final DefaultUserIdSupplier INSTANCE = new DefaultUserIdSupplier();

    public DefaultUserIdSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LoginManager.instance.getClass();
        return LoginManager.getSessionId();
    }
}
