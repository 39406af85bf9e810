/*
 * Immutable route description for a DialogFragment page: the class to show, whether it is stacked
 * or cached, an optional transition, the dismiss-on-back flag and the expected argument types by
 * name. It is a value type, compared and hashed over all six fields, and it answers the
 * RouteDefinition queries straight from those fields.
 */
package app.navigation;

import androidx.fragment.app.DialogFragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class ModalRoute<T extends DialogFragment> implements RouteDefinition<T> {
    public final Class<? extends T> pageType;
    public final boolean stack;
    public final boolean cache;
    public final Transition transition;
    public final boolean dismissOnBack;
    /**
     * Maps each argument name to its expected class. It must not be null, while transition may be.
     */
    public final Map<String, Class<?>> arguments;

    public ModalRoute(Class<? extends T> pageType, boolean stack, boolean cache, Transition transition, boolean dismissOnBack, Map<String, Class<?>> arguments) {
        Intrinsics.checkNotNullParameter(pageType, "pageType");
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        this.pageType = pageType;
        this.stack = stack;
        this.cache = cache;
        this.transition = transition;
        this.dismissOnBack = dismissOnBack;
        this.arguments = arguments;
    }

    @Override
    public final Class<? extends T> getPageType() {
        return this.pageType;
    }

    /**
     * Reports the dismissOnBack flag, not whether this route is a ModalRoute.
     */
    @Override
    public final boolean isModal() {
        return this.dismissOnBack;
    }

    @Override
    public final boolean isCached() {
        return this.cache;
    }

    @Override
    public final boolean isStacked() {
        return this.stack;
    }

    @Override
    public final Map<String, Class<?>> getArguments() {
        return this.arguments;
    }

    @Override
    public final Transition getTransition() {
        return this.transition;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ModalRoute)) {
            return false;
        }
        ModalRoute modalRoute = (ModalRoute) o;
        if (!Intrinsics.areEqual(this.pageType, modalRoute.pageType) ||
                this.stack != modalRoute.stack ||
                this.cache != modalRoute.cache ||
                !Intrinsics.areEqual(this.transition, modalRoute.transition) ||
                this.dismissOnBack != modalRoute.dismissOnBack ||
                !Intrinsics.areEqual(this.arguments, modalRoute.arguments)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Standard 31-multiplier hash over the fields in equals order, with booleans as 1 or 0 and
        // a null transition as 0. For example, stack=true adds 1 before the next multiply.
        int hashCode = this.pageType.hashCode() * 31;
        boolean stacked = this.stack;
        int dismissHash = 1;
        int stackHash = (hashCode + (stacked ? 1 : 0)) * 31;
        boolean cached = this.cache;
        int cacheHash = (stackHash + (cached ? 1 : 0)) * 31;

        Transition transition2 = this.transition;
        int hashCode2 = (cacheHash + (transition2 == null ? 0 : transition2.hashCode())) * 31;
        boolean dismiss = this.dismissOnBack;
        if (!dismiss) {
            dismissHash = 0;
        }
        return ((hashCode2 + dismissHash) * 31) + this.arguments.hashCode();
    }

    @Override
    public final String toString() {
        // Shows only the page's simple class name and the two flags, so routes that differ in
        // transition, dismissOnBack or arguments can print alike though they are not equal.
        return "ModalRoute(page=" + this.pageType.getSimpleName() + ", stack=" + this.stack + ", cache=" + this.cache + ')';
    }
}
