package testsupport;

import androidx.fragment.app.Fragment;
import java.util.List;
import java.util.Map;

import app.fragmentstack.FragmentRouter;
import app.fragmentstack.RouterHostActivity;
import kotlin.Unit;

/** (Needs App's start-up: the route table.) RouterHostActivity's host, with lookups for the tests that drive it. */
public class RouterHost extends RouterHostActivity {
    /** The shown fragment of type, or null. */
    public <T> T find(Class<T> type) {
        for (androidx.fragment.app.Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    public FragmentRouter router() {
        return (FragmentRouter) routerLazy.getValue();
    }

    /**
     * Pushes route (no args) over the loading page, as over the page it closes onto in the app, and waits until its
     * page of type shows its view; what the route closes with goes in results.
     */
    public <T extends Fragment> T openOver(String route, Class<T> type, List<Object> results) throws InterruptedException {
        return openOver(route, null, type, results);
    }

    /** openOver with the route's args. */
    public <T extends Fragment> T openOver(String route, Map<String, ?> args, Class<T> type, List<Object> results)
            throws InterruptedException {
        router().pushRoute("loading", null, null, null);
        router().pushRouteWithCallback(route, args, null, null, result -> {
            results.add(result);
            return Unit.INSTANCE;
        });
        if (!FormServer.await(() -> find(type) != null && find(type).getView() != null)) {
            throw new AssertionError(route + " isn't shown");
        }
        return find(type);
    }
}
