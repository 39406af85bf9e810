/*
 * Checks that a route with no page in the route table still opens a page, and that the page can be
 * closed again. A test activity builds its router with ComponentFactory as the navigator's
 * fallback. The test pushes "loading" and then an unknown name, waits for a shown ToolbarFragment,
 * and clicks the image buttons in its toolbar. It then waits until that fragment is gone. The page
 * helper scans the activity's fragment manager, and FormServer.await polls it before and after the
 * click.
 */
package app.fragmentstack;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.ImageButton;
import androidx.fragment.app.Fragment;
import com.google.android.material.appbar.MaterialToolbar;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.media.ToolbarFragment;
import app.notice2.ComponentFactory;
import app.notice2.RouteRegistry;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * M12: a route MainActivity's router has no page for goes to its ComponentFactory: the toolbar page shows, and its back
 * arrow closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class UnknownRoutePageTest {

    /** The test host with the navigator's fallback MainActivity gives it. */
    public static class FallbackHost extends RouterHostActivity {
        @Override
        public FragmentRouter createRouter() {
            FragmentTagResolver resolver = new FragmentTagResolver();
            // The navigator adds fragments into android.R.id.content. It gets the same resolver
            // that the router later takes as its tag manager, so both use one tag lookup.
            FragmentNavigator navigator = new FragmentNavigator(getClassLoader(), getSupportFragmentManager(),
                    android.R.id.content, resolver, ComponentFactory.instance);
            // RouteParser reads the registry's route map through a raw Map cast. The route pushed
            // below is meant to be one this map has no page for, so the navigator's fallback is
            // what shows it.
            FragmentRouter router = new FragmentRouter(this, new RouteParser((Map) RouteRegistry.router.getValue()), navigator);
            router.tagManager = resolver;
            return router;
        }
    }

    @Test
    public void anUnknownRouteShowsTheToolbarPageThatClosesBack() throws Exception {
        FallbackHost host = Robolectric.buildActivity(FallbackHost.class).setup().get();
        // "loading" goes first so that the page under test has a page beneath it to close back
        // onto.
        host.getRouter().pushRoute("loading", null, null, null);
        host.getRouter().pushRoute("noSuchPage", null, null, null);
        FormServer.await(() -> page(host) != null);
        ToolbarFragment page = page(host);
        assertNotNull(page);

        MaterialToolbar toolbar = page.requireView().findViewById(R.id.toolbar_2);
        // Clicks every ImageButton child of the toolbar. The toolbar's navigation (back arrow)
        // button is such a child, so no id is needed to reach it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ImageButton) {
                child.performClick();
            }
        }
        // Once the page has closed, the helper finds no ToolbarFragment that is both added and has
        // a view.
        FormServer.await(() -> page(host) == null);
        assertNull(page(host));
    }

    private static ToolbarFragment page(RouterHostActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            // Requiring both isAdded and a view keeps out a fragment that is still listed by the
            // manager but detached or already without its view.
            if (f instanceof ToolbarFragment && f.isAdded() && f.getView() != null) return (ToolbarFragment) f;
        }
        return null;
    }
}
