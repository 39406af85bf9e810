/*
 * Replaces the fragment shown for a route path with a new stack entry. Interceptors first see the
 * path, then the code finds the last entry with that path that has a fragment and builds a
 * RefreshStackReq for the interceptors to adjust. It tags and fills the request's page and
 * attaches it with the new entry. Once attached, onRefreshed swaps the top of routeStack for the
 * new entry and closes the page if it is Closeable2.
 */
package app.fragmentstack;

import android.util.Log;
import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.Closeable2;
import app.navigation.FragmentUtils;
import app.navigation.PageHostStack;
import app.navigation.StackEntry;
import app.navigation.UtilsKt;
import app.navigation2.Navigator;
import app.navigation2.RefreshStackReq;
import kotlin.Pair;
import kotlin.Unit;

public final class RefreshAction extends Action.DestinationAction {

    public final String routePath;

    public final FragmentRouter router;

    public RefreshAction(
            String routePath,
            StackEntry<?> stack,
            FragmentRouter router
    ) {
        super(routePath, stack);
        this.routePath = routePath;
        this.router = router;
    }

    @Override
    public void apply(Action self) {
        Intrinsics.checkNotNullParameter(self, "self");
        Action.DestinationAction a = (Action.DestinationAction) self;
        final StackEntry<?> stack = a.stack;
        String path = stack.getPath();
        for (Navigator interceptor : this.router.interceptors) {
            interceptor.onFindStack(path, this.router);
        }

        // Look up the latest stack entry with the same path and its attached fragment.
        Pair<Fragment, StackEntry<?>> found = null;
        synchronized (this.router.routeStack) {
            // Searches only when the stack is not empty and the router has a current fragment;
            // otherwise found stays null and the refresh is dropped.
            if (!this.router.routeStack.isEmpty() && this.router.getCurrent() != null) {
                StackEntry<?> match = null;
                for (StackEntry<?> entry : this.router.routeStack) {
                    if (Intrinsics.areEqual(entry.getPath(), path)) {
                        match = entry;
                    }
                }
                if (match != null) {
                    Fragment fragment = this.router.config.getFragment(match);
                    // An entry whose path matches but has no attached fragment counts as not
                    // found.
                    if (fragment != null) {
                        found = new Pair<>(fragment, match);
                    }
                }
            }
        }

        if (found == null) {
            if (com.google.gson.internal.g_2.e) {
                Log.w("ROUTER", "stack: " + stack.getPath() + " not found, refresh failed. " + a.destination);
            }
            return;
        }

        final Fragment oldFragment = found.getFirst();
        final StackEntry<?> oldStack = found.getSecond();
        final FragmentRouter router = this.router;
        final RefreshStackReq<Fragment> req = new RefreshStackReq<>(
                oldStack, stack, oldFragment, (f) -> {
                    Intrinsics.checkNotNullParameter(f, "$this$$receiver");
                    // Replaces the top entry of routeStack with the new stack; this runs only when
                    // attachFragment invokes the completion below.
                    router.routeStack.removeLast();
                    router.routeStack.addLast(stack);
                    if (f instanceof Closeable2) {
                        ((Closeable2) f).close();
                    }
                    return Unit.INSTANCE;
                }
        );

        for (Navigator interceptor : router.interceptors) {
            interceptor.refreshStack(req, router);
        }

        // Intrinsics throws UninitializedPropertyAccessException here, so tagManager must be set
        // before any refresh.
        if (router.tagManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tagManager");
        }

        // page and newStack are read after the interceptors ran, so whatever req holds at that
        // point is what gets tagged and attached.
        Fragment fragment = req.page;
        String tag = router.tagManager.resolve(fragment);
        req.newStack.tag = tag;
        UtilsKt.appendArguments(fragment, req.newStack.getArgs());
        if (req.newStack instanceof PageHostStack) {
            FragmentUtils.setRoutes(fragment, ((PageHostStack) req.newStack).subRoutes);
        }

        router.config.attachFragment(fragment, req.newStack,
                () -> req.onRefreshed.invoke(fragment));
        router.logStacks("REFRESH_" + routePath);
    }
}
