package testsupport;

import java.util.Map;

import app.fragmentstack.FragmentNavigator;
import app.fragmentstack.FragmentRouter;
import app.fragmentstack.FragmentTagResolver;
import app.fragmentstack.RouteParser;
import app.notice2.RouteRegistry;
import app.ui.base.BaseRouterActivity;

/** (Needs App's start-up: the route table.) A host activity with the app's router over the route table (as MainActivity builds it), its pages in the content view. */
public class RouterHost extends BaseRouterActivity {
    @Override
    public FragmentRouter createRouter() {
        FragmentTagResolver resolver = new FragmentTagResolver();
        FragmentNavigator navigator = new FragmentNavigator(getClassLoader(), getSupportFragmentManager(),
                android.R.id.content, resolver, null);
        FragmentRouter router = new FragmentRouter(this, new RouteParser((Map) RouteRegistry.router.getValue()), navigator);
        router.tagManager = resolver;
        return router;
    }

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
