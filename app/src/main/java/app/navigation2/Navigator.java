/*
 * Contract for driving fragment navigation, in which each method takes either a FragmentRouter or
 * a NavigationController to work with. Stacks are refreshed from a RefreshStackReq or applied as a
 * ready StackEntry. Route checks and route resolution are answered with help from the controller
 * passed in, and onFindStack falls back to navigateTo.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import app.fragmentstack.FragmentRouter;
import app.navigation.StackEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public interface Navigator {
    void navigateTo(String route, FragmentRouter fragmentRouter);

    void registerRoute(String route, NavigationController controller);

    <T extends Fragment> StackEntry<?> createStack(CreateStackReq<T> req, NavigationController controller);

    void setRoutes(List routes, FragmentRouter fragmentRouter);

    void refreshStack(RefreshStackReq req, FragmentRouter fragmentRouter);

    void applyStack(StackEntry entry, FragmentRouter fragmentRouter);

    Boolean isRouteValid(String route, NavigationController controller);

    Map<String, Object> resolveRoute(String route, Map<String, String> request, NavigationController controller);

    Boolean handleRouteList(ArrayList routes, Function1 request, NavigationController controller);

    Boolean canHandle(String route, NavigationController controller);

    /**
     * Told the path of a stack entry about to be looked up for a refresh; the same hook as
     * navigateTo.
     */
    default void onFindStack(String route, FragmentRouter fragmentRouter) {
        // Implementations that override only navigateTo have refresh lookups run through that same
        // code.
        navigateTo(route, fragmentRouter);
    }
}
