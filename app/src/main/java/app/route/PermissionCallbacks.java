/*
 * Permission interceptor that calls onStart on ListenerHolder.provider at every stage: launch,
 * grant, denial and finish. A denial also shows a fixed toast. If provider has not been set, each
 * hook throws UninitializedPropertyAccessException, but only after any work placed before its
 * check.
 */
package app.route;

import android.app.Activity;
import app.holder.ListenerHolder;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import com.hjq.permissions.IPermissionInterceptor;
import com.hjq.permissions.PermissionFragment;
import com.hjq.permissions.OnPermissionCallback;
import location.AppUtilsKt;

public final class PermissionCallbacks implements IPermissionInterceptor {
    /**
     * Does not run the default finish step; it only notifies provider.
     */
    @Override
    public final void finishPermissionRequest(Activity activity, List<String> list, boolean skipRequest, OnPermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ListenerHolder.Listener listener = ListenerHolder.provider;
        if (listener != null) {
            listener.onStart();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
    }

    @Override
    public final void launchPermissionRequest(Activity activity, List<String> list, OnPermissionCallback requestCallback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // The permission list is copied into a new ArrayList before launch. This interceptor is
        // passed along so that the fragment reports through it.
        PermissionFragment.launch(activity, new ArrayList<>(list), this, requestCallback);
        // The fragment is launched before provider is checked, so a missing provider throws after
        // the request has already started.
        ListenerHolder.Listener listener = ListenerHolder.provider;
        if (listener != null) {
            listener.onStart();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
    }

    @Override
    public final void deniedPermissionRequest(Activity activity, List<String> list, List<String> list2, boolean all, OnPermissionCallback callback) {
        // The default denial handling runs first, then onStart, then the toast. Unlike the other
        // hooks, this one does not check activity for null.
        IPermissionInterceptor.super.deniedPermissionRequest(activity, list, list2, all, callback);
        ListenerHolder.Listener listener = ListenerHolder.provider;
        if (listener != null) {
            listener.onStart();
            AppUtilsKt.showToast("权限被拒绝", false);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("provider");
        throw null;
    }

    @Override
    public final void grantedPermissionRequest(Activity activity, List<String> list, List<String> list2, boolean all, OnPermissionCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        IPermissionInterceptor.super.grantedPermissionRequest(activity, list, list2, all, callback);
        ListenerHolder.Listener listener = ListenerHolder.provider;
        if (listener != null) {
            listener.onStart();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("provider");
            throw null;
        }
    }
}
