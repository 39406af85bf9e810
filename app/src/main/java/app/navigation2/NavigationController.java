/*
 * Route-side contract that Navigator methods receive. It checks whether a route exists or is
 * available, parses a route into ParseResult values, builds a StackEntry from a CreateStackReq,
 * accepts a Boolean-returning function of a StackEntry through dispatch, and resolves route
 * parameters.
 */
package app.navigation2;

import kotlin.jvm.functions.Function1;

import androidx.fragment.app.Fragment;

import app.navigation.RoutePredicate;
import app.navigation.StackEntry;

import java.util.List;
import java.util.Map;

import routing.ParseResult;

public interface NavigationController extends RoutePredicate {
    boolean isAvailable(String route);

    boolean hasRoute(String route);

    <T extends Fragment> StackEntry<?> buildStack(CreateStackReq<T> req);

    List<ParseResult<?>> parse(String route);

    void dispatch(Function1<? super StackEntry<?>, Boolean> req);

    Map<String, Object> resolveRouteParams(String route, Map<String, String> request);
}
