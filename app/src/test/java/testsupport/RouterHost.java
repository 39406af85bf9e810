package testsupport;

import app.fragmentstack.FragmentRouter;
import app.fragmentstack.RouterHostActivity;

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
}
