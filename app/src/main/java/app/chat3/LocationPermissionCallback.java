/*
 * Handles the two outcomes of a location permission request for a panel page. onRationale takes
 * the Context from panelPage.V() and, when one exists, launches a LocationRequestJob with the
 * value 1000L and a LocationTimeoutHandler bound to the page and that context. onResult ignores
 * both of its arguments and shows a fixed string-resource toast.
 */
package app.chat3;

import android.content.Context;

import java.util.List;

import location.AppUtilsKt;
import location.EasyLocation;
import location.LocationRequestJob;
import location.PermissionManager;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;

public final class LocationPermissionCallback implements PermissionManager.PermissionCallback {
    public final GeneralSessionPanelPage<Object> panelPage;

    public LocationPermissionCallback(GeneralSessionPanelPage<Object> generalSessionPanelPage) {
        this.panelPage = generalSessionPanelPage;
    }

    @Override
    public final void onRationale(List permissions) {
        GeneralSessionPanelPage<Object> panelPage = this.panelPage;
        Context context = panelPage.V();
        // When no context is available nothing is launched, and the call returns without any
        // feedback.
        if (context != null) {
            Lazy locationInstance = EasyLocation.instance;
            LocationTimeoutHandler timeoutHandler = new LocationTimeoutHandler(panelPage, context);
            CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
            // A new scope is created on the main dispatcher on each call, so the launched job has
            // no parent and is not tied to the page's own coroutines.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LocationRequestJob(1000L, timeoutHandler, context, null));
        }
    }

    @Override
    public final void onResult(List<String> permissions, boolean allGranted) {
        // The toast is shown whether or not allGranted is true.
        AppUtilsKt.showResToast(2131886580);
    }
}
