/*
 * Shared, stateless route description with fixed settings for a plain Fragment page.
 * NoRouteFoundStack uses this instance as its route.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Map;
import kotlin.collections.MapsKt;

public final class FragmentRouteSpec implements RouteDefinition<Fragment> {

    public static final FragmentRouteSpec INSTANCE = new FragmentRouteSpec();

    public final Class<? extends Fragment> getPageType() {
        return Fragment.class;
    }

    public final boolean isModal() {
        return false;
    }

    public final boolean isCached() {
        return false;
    }

    public final boolean isStacked() {
        return true;
    }

    public final Map<String, Class<?>> getArguments() {
        return MapsKt.emptyMap();
    }

    /**
     * No transition is defined here, so code that reads getTransition from this route gets null
     * and must handle it.
     */
    public final Transition getTransition() {
        return null;
    }
}
