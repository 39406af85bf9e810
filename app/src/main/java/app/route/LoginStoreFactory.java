/*
 * Function0 singleton used as LoginStore's lazy initializer; each invoke asks MmkvStore for the
 * instance named ml_login_info.
 */
package app.route;

import kotlin.jvm.functions.Function0;

import app.storage.MmkvStore;

import kotlin.jvm.internal.Lambda;

public final class LoginStoreFactory extends Lambda implements Function0 {
    public static final LoginStoreFactory INSTANCE = new LoginStoreFactory();

    public LoginStoreFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return MmkvStore.getInstance("ml_login_info");
    }
}
