package app.chat3;

import android.content.Context;

import java.util.List;

import location.AppUtilsKt;
import location.EasyLocation;
import location.LocationRequestJob;
import location.PermissionManager;

/**
 * Handles the location permission callbacks for the panel page. A rationale starts a location
 * request, and a result shows a toast.
 */
public final class LocationPermissionCallback implements PermissionManager.PermissionCallback {
    public final GeneralSessionPanelPage<Object> panelPage;

    public LocationPermissionCallback(GeneralSessionPanelPage<Object> generalSessionPanelPage) {
        this.panelPage = generalSessionPanelPage;
    }

    @Override
    public final void onRationale(List permissions) {
        GeneralSessionPanelPage<Object> panelPage = this.panelPage;
        // Without a context there is nothing to request location against, so the rationale call
        // does nothing.
        Context context = panelPage.V();
        if (context != null) {
            pc.i_2 locationInstance = EasyLocation.instance;
            LocationTimeoutHandler timeoutHandler = new LocationTimeoutHandler(panelPage, context);
            kotlinx.coroutines.scheduling.c_2 defaultDispatcher = kd.l0_2.a;
            bb.a_2.j(qb.c_2.a(kotlinx.coroutines.internal.n_2.a), null, new LocationRequestJob(1000L, timeoutHandler, context, null), 3);
        }
    }

    @Override
    public final void onResult(List<String> permissions, boolean allGranted) {
        // The same toast shows whether or not every permission was granted, because allGranted is
        // not read.
        AppUtilsKt.showResToast(2131886580);
    }
}
