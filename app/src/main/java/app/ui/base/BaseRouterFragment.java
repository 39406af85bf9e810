/*
 * Fragment with its own sub-router over its child fragment manager, created in onCreate from the
 * shared router. Routes left pending on this fragment are joined and handed to that sub-router
 * when its view is created or when onClose runs.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import navigation.Closeable;
import app.navigation.FragmentUtils;
import app.navigation.StackEntry;

import subrouter.BroadcastRegistry;
import subrouter.Router;

import app.text.StringMatcher;

public abstract class BaseRouterFragment extends BaseWindowFragment implements Closeable, BroadcastRegistry.Listener {

    public Router subRouter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the subclass's getLayoutResId and registers this fragment as listener; the
        // sub-router exists before onViewCreated or onClose reach navigateToTarget.
        subRouter = getRouter().createTransition(this, getChildFragmentManager(), getLayoutResId(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navigateToTarget();
    }

    public abstract int getLayoutResId();

    @Override
    public final void onClose() {
        navigateToTarget();
    }

    @Override
    public void onRouteChanged(Fragment fragment, StackEntry<?> stackEntry) {
        // Calls onShow only on fragments that implement the broadcast listener.
        if (fragment instanceof BroadcastRegistry.BroadcastListener l) {
            l.onShow();
        }
    }

    // Hands the pending routes of this fragment over to the sub-router, once.
    public void navigateToTarget() {
        // Joins all pending routes with "@" and no limit, e.g. ["a", "b"] gives "a@b"; an empty
        // list gives "" and returns early.
        String routes = CollectionsKt.joinToString(FragmentUtils.getRoutes(this), "@", "", "", -1, "...", null);

        if (routes.isEmpty() || StringMatcher.isBlank(routes)) {
            return;
        }

        // Clearing before navigate means a later call, such as onClose after onViewCreated, finds
        // nothing and does nothing.
        FragmentUtils.setRoutes(this, EmptyList.INSTANCE);
        subRouter.navigate(routes);
    }

    public final Router getSubRouter() {
        return subRouter;
    }
}
