package support;

import androidx.lifecycle.ViewModelStore;

import app.teenager.ProviderUtils;

import kotlin.Lazy;

/**
 * Helpers for view-model owners that are resolved lazily (the owner producers of a fragment's
 * view-model lazy).
 */
public final class LazyOwners {
    private LazyOwners() {
    }

    /**
     * The view-model store of the owner {@code owner} resolves to, never null; a null store throws
     * with {@code expression} as its message.
     */
    public static ViewModelStore viewModelStore(Lazy owner, String expression) {
        return ProviderUtils.getViewModelStore(owner, expression);
    }
}
