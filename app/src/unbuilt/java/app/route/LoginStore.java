package app.route;

import com.tencent.mmkv.MMKV;

import pc.Lazy;

public final class LoginStore {
    /**
     * Built on the first getLoginStore call and reused after that.
     */
    public static final Lazy loginStore;

    static {
        LoginStoreFactory factory = LoginStoreFactory.INSTANCE;
        loginStore = new Lazy(factory);
    }

    public static MMKV getLoginStore() {
        return (MMKV) loginStore.getValue();
    }
}
