/*
 * Contract implemented by PageRoute, PageHostRoute and FragmentRouteSpec; each stack entry holds
 * one for its page.
 */
package app.navigation;

import androidx.fragment.app.Fragment;

import java.util.Map;

public interface RouteDefinition<T extends Fragment> {

   Class<? extends T> getPageType();

   boolean isModal();

   boolean isCached();

   boolean isStacked();

   Map<String, Class<?>> getArguments();

   Transition getTransition();
}
