/*
 * Route description for a page that holds further routes. It has the same page settings as
 * PageRoute plus an ordered list of sub-routes, each a pair of a string and another route
 * definition. Equality and hashing take in all seven fields, sub-route list included, so nested
 * routes must match pair by pair and in the same order. PageHostStack pairs one of these with a
 * path, arguments and a list of strings.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import font.compat.StringBuilderAppender;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class PageHostRoute<T extends Fragment> implements RouteDefinition<T> {

    public final List<Pair<String, RouteDefinition<?>>> subRoutes;

    /**
     * Checks the simple fields first and the sub-route list last. A PageRoute with identical
     * settings is never equal to this, since the instanceof test fails.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof PageHostRoute)) {
            return false;
        } else {
            PageHostRoute it = (PageHostRoute) obj;
            if (!Intrinsics.areEqual(this.getPageType(), it.getPageType())) {
                return false;
            } else if (this.isStacked() != it.isStacked()) {
                return false;
            } else if (this.isCached() != it.isCached()) {
                return false;
            } else {
                if (!Intrinsics.areEqual(this.getTransition(), it.getTransition())) {
                    return false;
                } else if (!Intrinsics.areEqual(this.getArguments(), it.getArguments())) {
                    return false;
                } else if (this.isModal() != it.isModal()) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.subRoutes, it.subRoutes);
                }
            }
        }
    }

    /**
     * Joins the sub-route pairs with "," and no length limit, and Kotlin's Pair prints each one as
     * "(name, route)". For example, two entries give "[(a, PageRoute(...)),(b, ...)]". Transition,
     * arguments and modal are left out of the text.
     */
    public final String toString() {
        String sub = StringBuilderAppender.append(new StringBuilder("["), CollectionsKt.joinToString(this.subRoutes, ",", "", "", -1, "...", null), ']');
        String pageName = getPageType().getSimpleName();
        return "PageHostRoute(page=" + pageName + ", stack=" + this.isStacked() + ", cache=" + this.isCached() + ", sub=" + sub + ")";
    }

    public final Class<? extends T> pageType;
    public final boolean stacked;
    public final boolean cached;
    public final Transition transition;
    public final Map<String, Class<?>> arguments;
    public final boolean modal;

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
     * Requires pageType, arguments and subRoutes to be non-null, while a null transition adds 0.
     * Each boolean adds 1 or 0 after a multiply by 31. Nested routes add to the hash through each
     * Pair's own hashCode, so deep trees hash recursively.
     */
    public final int hashCode() {
        int result = this.getPageType().hashCode();
        result = result * 31 + (this.isStacked() ? 1 : 0);
        result = result * 31 + (this.isCached() ? 1 : 0);
        Transition transition = this.getTransition();
        result = result * 31 + (transition == null ? 0 : transition.hashCode());
        result = result * 31 + this.getArguments().hashCode();
        result = result * 31 + (this.isModal() ? 1 : 0);
        result = result * 31 + this.subRoutes.hashCode();
        return result;
    }


    /**
     * The raw cast only widens the element type, and the caller's list is stored by reference.
     * Changing that list later changes this route's equality and hash.
     */
    public PageHostRoute(Class<? extends T> pageType, boolean stacked, boolean cached, Transition transition, Map<String, Class<?>> arguments, boolean modal, List<? extends Pair<String, ? extends RouteDefinition<?>>> subRoutes) {
        super();
        this.pageType = pageType;
        this.stacked = stacked;
        this.cached = cached;
        this.transition = transition;
        this.arguments = arguments;
        this.modal = modal;
        this.subRoutes = (List) subRoutes;
    }
}
