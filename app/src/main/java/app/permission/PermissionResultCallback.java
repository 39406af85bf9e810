/*
 * Adapts two Kotlin lambdas to the permission manager's callback. The outcome of a request goes to
 * deniedCallback together with its all-granted flag, and the rationale step runs grantedCallback
 * with no arguments. Either lambda may be null, in which case that event is ignored.
 */
package app.permission;

import kotlin.jvm.internal.Intrinsics;
import location.PermissionManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

import java.util.List;

public final class PermissionResultCallback implements PermissionManager.PermissionCallback {
    public final Function0<Unit> grantedCallback;
    public final Function1<Boolean, Unit> deniedCallback;

    public PermissionResultCallback(Function0<Unit> grantedCallback, Function1<? super Boolean, Unit> deniedCallback) {
        this.grantedCallback = grantedCallback;
        this.deniedCallback = (Function1<Boolean, Unit>) deniedCallback;
    }

    @Override
    public final void onResult(List<String> permissions, boolean allGranted) {
        Intrinsics.checkNotNullParameter(permissions, "");
        Function1 deniedCallback = this.deniedCallback;
        if (deniedCallback != null) {
            // Passes the manager's allGranted flag straight through, so this one callee handles
            // both the granted and the refused outcome.
            deniedCallback.invoke(allGranted);
        }

    }

    @Override
    public final void onRationale(List chain) {
        Intrinsics.checkNotNullParameter(chain, "");
        Function0 grantedCallback = this.grantedCallback;
        if (grantedCallback != null) {
            grantedCallback.invoke();
        }

    }
}
