/*
 * Holds one MMKV store, created by LoginStoreFactory on the first getLoginStore() call and
 * returned to every later caller.
 */
package app.route;

import com.tencent.mmkv.MMKV;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class LoginStore {
    public static final Lazy loginStore;

    static {
        LoginStoreFactory factory = LoginStoreFactory.INSTANCE;
        loginStore = LazyKt.lazy(factory);
    }

    public static MMKV getLoginStore() {
        return (MMKV) loginStore.getValue();
    }
}
