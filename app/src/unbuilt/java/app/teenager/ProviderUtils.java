package app.teenager;

import androidx.lifecycle.x0_2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import app.coroutines.z;

import kotlin.jvm.internal.Intrinsics;

public final class ProviderUtils {
    public static x0_2 getViewModelStore(pc.c_2 c, String s) {
        final x0_2 store = a3.c_2.a(c).w();
        // Throws NullPointerException carrying s when the store is null, so callers never receive
        // null.
        Intrinsics.checkNotNullExpressionValue((Object) store, s);
        return store;
    }

    // 以固定列表代替 ServiceLoader 查找实现
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new z[]{new ld.b_2()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
