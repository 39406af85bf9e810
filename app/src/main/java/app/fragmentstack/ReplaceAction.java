/*
 * Sets a list of stack entries as the router's routes. Interceptors see the full list, then each
 * entry in order, and the config finds a fragment for each entry; navigate receives the fragment
 * and entry pairs. Navigate's callback records each page as current and appends its entry to
 * routeStack under its lock. Afterwards a main-thread task notifies listeners of an opened route
 * if an entry is on top, and logs the stacks.
 */
package app.fragmentstack;

import androidx.fragment.app.Fragment;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.Config;
import app.navigation.StackEntry;
import app.navigation2.Navigator;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import java.util.ArrayList;
import java.util.List;

public final class ReplaceAction extends Action.StacksAction {

    public final List<StackEntry<?>> stacks2;

    public final FragmentRouter router;

    /**
     * Set to true by the only constructor.
     */
    public final boolean emitPush;

    public ReplaceAction(List<StackEntry<?>> stacks, FragmentRouter router) {
        super(stacks);
        this.stacks2 = stacks;
        this.router = router;
        this.emitPush = true;
    }

    @Override
    public void apply(Action self) {
        Intrinsics.checkNotNullParameter(self, "self");

        for (Navigator navigator : router.interceptors) {
            navigator.setRoutes(stacks2, router);
        }

        List<StackEntry<?>> stacks = ((Action.StacksAction) self).stacks;
        Intrinsics.checkNotNullParameter(stacks, "stacks");
        // The capacity equals the number of stacks, since a list is a collection.
        List<Fragment> fragments = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(stacks, 10));

        for (StackEntry<?> it : stacks) {
            for (Navigator navigator : router.interceptors) {
                navigator.applyStack(it, router);
            }
            Config find = this.router.config;
            Intrinsics.checkNotNullParameter(it, "stack");
            Fragment fragment = find.findFragment(it);
            fragments.add(fragment);
        }

        // zip pairs by index; with one fragment per stack, both lists have the same length, so no
        // entry is dropped.
        router.config.navigate(
                CollectionsKt.zip(fragments, stacks),
                (fm, page, stack) -> {
                    Intrinsics.checkNotNullParameter(fm, "fm");
                    Intrinsics.checkNotNullParameter(page, "page");
                    Intrinsics.checkNotNullParameter(stack, "stack");
                    synchronized(router.routeStack) {
                        router.currentFragment = page;
                        router.routeStack.addLast(stack);
                    }
                    return Unit.INSTANCE;
                }
        );

        // Listeners are notified in a task posted to the main thread, which is queued only after
        // navigate has returned.
        router.postToMain(() -> {
            if (emitPush) {
                StackEntry<?> it = router.peekRoute();
                if (it != null) {
                    router.forEachListener((listener) -> {
                        listener.onRouteOpened();
                        return Unit.INSTANCE;
                    });
                }
            }
            router.logStacks("PUSHX");
            return Unit.INSTANCE;
        });
    }
}
