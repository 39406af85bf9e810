/*
 * Route description for a single Fragment page: the class to show, stacking, caching and modal
 * flags, argument types and an optional transition, all held in final fields. Equality and hashing
 * cover all six of them, so two PageRoute objects built from the same values match. PageStack
 * wraps one together with a path and arguments.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class PageRoute<T extends Fragment> implements RouteDefinition<T> {


    /**
     * Compares through the getters. Transition and arguments use null-safe equality, so two null
     * transitions match.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PageRoute)) {
            return false;
        } else {
            PageRoute it = (PageRoute) obj;
            if (!Intrinsics.areEqual(this.getPageType(), it.getPageType())) {
                return false;
            } else if (this.isStacked() != it.isStacked()) {
                return false;
            } else if (this.isCached() != it.isCached()) {
                return false;
            } else if (!Intrinsics.areEqual(this.getTransition(), it.getTransition())) {
                return false;
            } else if (this.isModal() != it.isModal()) {
                return false;
            } else {
                return Intrinsics.areEqual(this.getArguments(), it.getArguments());
            }
        }
    }

    /**
     * Prints only the page's simple class name and the stacked and cached flags, so two unequal
     * routes can print the same text.
     */
    public final String toString() {
        String pageName = this.getPageType().getSimpleName();
        return "PageRoute(page=" + pageName + ", stack=" + this.isStacked() + ", cache=" + this.isCached() + ")";
    }

    public final Class<? extends T> pageType;
    public final boolean stacked;
    public final boolean cached;
    public final Transition transition;
    public final boolean modal;
    public final Map<String, Class<?>> arguments;

    public Class<? extends T> getPageType() {
        return this.pageType;
    }

    public boolean isModal() {
        return this.modal;
    }

    public boolean isCached() {
        return this.cached;
    }

    public boolean isStacked() {
        return this.stacked;
    }

    public Map<String, Class<?>> getArguments() {
        return this.arguments;
    }

    public Transition getTransition() {
        return this.transition;
    }

    /**
     * Requires non-null pageType and arguments, while a null transition adds 0. Each boolean adds
     * 1 or 0 after a multiply by 31, so stacked true with cached false hashes differently from the
     * reverse.
     */
    public final int hashCode() {
        int result = this.getPageType().hashCode();
        result = result * 31 + (this.isStacked() ? 1 : 0);
        result = result * 31 + (this.isCached() ? 1 : 0);
        Transition transition = this.getTransition();
        result = result * 31 + (transition == null ? 0 : transition.hashCode());
        result = result * 31 + (this.isModal() ? 1 : 0);
        result = result * 31 + this.getArguments().hashCode();
        return result;
    }



    /**
     * The arguments map is kept by reference, so changing it later changes equals and hashCode.
     */
    public PageRoute(Class<? extends T> pageType, boolean stacked, boolean cached, Transition transition, boolean modal, Map<String, Class<?>> arguments) {
        super();
        this.pageType = pageType;
        this.stacked = stacked;
        this.cached = cached;
        this.transition = transition;
        this.modal = modal;
        this.arguments = arguments;
    }
}
