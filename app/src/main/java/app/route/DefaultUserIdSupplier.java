/*
 * Function0 singleton that returns LoginManager.getSessionId() on each invoke, so the value is
 * read fresh every time rather than captured once.
 */
package app.route;

import kotlin.jvm.functions.Function0;

import app.login.LoginManager;

import kotlin.jvm.internal.Lambda;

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
