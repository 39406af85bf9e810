/*
 * Static helpers. getViewModelStore resolves a Lazy whose value must be a ViewModelStoreOwner and
 * returns that owner's store; viewModelFor delegates to it. loadExceptionHandlers yields an
 * iterator over exactly one AndroidExceptionPreHandler.
 */
package app.teenager;

import androidx.lifecycle.ViewModelStore;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.android.AndroidExceptionPreHandler;

public final class ProviderUtils {
    public static ViewModelStore getViewModelStore(Lazy c, String s) {
        // getValue runs the Lazy's initializer on first use, and the cast throws
        // ClassCastException if the value is not a ViewModelStoreOwner.
        final ViewModelStore store = ((androidx.lifecycle.ViewModelStoreOwner) c.getValue()).getViewModelStore();
        // Throws if the store is null; s becomes the expression text in the exception message.
        Intrinsics.checkNotNullExpressionValue((Object) store, s);
        return store;
    }

    /** Same as {@link #getViewModelStore}: the store of the owner the lazy resolves to, never null. */
    public static ViewModelStore viewModelFor(Lazy owner, String s) {
        return getViewModelStore(owner, s);
    }

    // 以固定列表代替 ServiceLoader 查找实现
    public static Iterator loadExceptionHandlers() {
        try {
            return Arrays.asList(new CoroutineExceptionHandler[]{new AndroidExceptionPreHandler()}).iterator();
        } catch (Throwable e) {
            // Any failure while building the list is rethrown as ServiceConfigurationError, the
            // error type that ServiceLoader iteration reports.
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
    }
}
