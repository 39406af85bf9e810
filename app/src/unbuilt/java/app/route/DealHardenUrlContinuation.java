/*
 * Carries activity, uri, route and label across the suspensions of RouteHelperKt.dealHardenUrl.
 */
package app.route;

import android.net.Uri;
import app.navigation.NavigationHost;
import app.ui.base.BaseRouterActivity;
import sc.Continuation;
import uc.ContinuationImpl;
import uc.DebugMetadata;

@DebugMetadata(c = "cn.jalvatra.android.app.RouteHelperKt", f = "RouteHelper.kt", l = {98, 105, 112, 133, 136}, m = "dealHardenUrl")
public final class DealHardenUrlContinuation extends ContinuationImpl {
    public BaseRouterActivity activity;
    public Uri uri;
    public NavigationHost route;
    public Object result;
    public int label;

    public DealHardenUrlContinuation(Continuation<? super DealHardenUrlContinuation> $completion) {
        super((Continuation) $completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the value the coroutine resumes with, and sets label's sign bit before handing
        // this object back.
        this.label |= Integer.MIN_VALUE;
        // Resumes through RouteHelperKt.dealHardenUrl, with this object carrying the saved state.
        return RouteHelperKt.dealHardenUrl(null, null, null, this);
    }
}
