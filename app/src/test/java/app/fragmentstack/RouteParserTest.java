/*
 * Builds a RouteParser over a small table: a home PageHostRoute carrying two tabs, a chats page
 * and a sheet modal, plus a top-level detail page. The tests split a slash path into ParseResults
 * with @-separated arguments, fall back to FragmentRouteSpec for an unknown segment, accept as
 * valid only paths made of top-level routes, and resolve nested tab chains while rejecting a modal
 * inside them or a slash.
 */
package app.fragmentstack;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import app.navigation.FragmentRouteSpec;
import app.navigation.ModalRoute;
import app.navigation.PageHostRoute;
import app.navigation.PageRoute;
import app.navigation.RouteDefinition;
import app.navigation.Transition;
import app.ui3.AppApplication;
import kotlin.Pair;
import routing.ParseResult;

/** Opening a screen by path ("home/detail@7@x", deep links, tabs) rests on the route parser. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class RouteParserTest {

    /**
     * One Transition built from zero pairs is shared by all four routes here.
     */
    private final Transition none = new Transition(new Pair<>(0, 0), new Pair<>(0, 0));
    private final PageRoute<Fragment> detail = new PageRoute<>(Fragment.class, true, false, none, false, Collections.emptyMap());
    /**
     * chats and detail differ only in their second and third boolean flags; sheet is a ModalRoute,
     * which findSubRoutes rejects as a tab.
     */
    private final PageRoute<Fragment> chats = new PageRoute<>(Fragment.class, false, true, none, false, Collections.emptyMap());
    private final ModalRoute<DialogFragment> sheet = new ModalRoute<>(DialogFragment.class, false, false, none, true, Collections.emptyMap());

    private RouteParser parser() {
        // The tabs belong to home only, so chats and sheet are reached through findRoute and
        // findSubRoutes but not as top-level path segments.
        List<Pair<String, RouteDefinition<?>>> tabs = Arrays.asList(new Pair<>("chats", chats), new Pair<>("sheet", sheet));
        Map<String, RouteDefinition<?>> routes = new LinkedHashMap<>();
        routes.put("home", new PageHostRoute<>(Fragment.class, true, false, none, Collections.emptyMap(), false, tabs));
        routes.put("detail", detail);
        return new RouteParser(routes);
    }

    @Test
    public void pathSegmentsBecomeRoutesWithTheirArguments() {
        // The trailing nowhere@1 names no route: it still yields a result, with
        // FragmentRouteSpec.INSTANCE as its route and its @1 not kept, while detail@7@x keeps 7
        // and x as its arguments.
        List<ParseResult<?>> results = parser().parse("/home/detail@7@x/nowhere@1");
        assertEquals(3, results.size());
        assertEquals("home", results.get(0).path);
        assertNull(results.get(0).subRoutes);
        assertEquals("detail", results.get(1).path);
        assertSame(detail, results.get(1).route);
        assertEquals(Arrays.asList("7", "x"), results.get(1).subRoutes);
        assertEquals("nowhere", results.get(2).path);
        assertSame(FragmentRouteSpec.INSTANCE, results.get(2).route);
        assertNull(results.get(2).subRoutes);
    }

    @Test
    public void onlyTopLevelTagsMakeAValidPath() {
        RouteParser parser = parser();
        assertTrue(parser.isValidPath("home/detail@42"));
        // chats is only a tab of home, so a path naming it as a segment is invalid even though
        // findRoute finds it.
        assertFalse(parser.isValidPath("home/chats"));
        assertSame(chats, parser.findRoute("chats"));
    }

    @Test
    public void subRoutesResolveNestedTabsAndRefuseModalsAndSlashes() {
        RouteParser parser = parser();
        List<ParseResult<?>> tabs = parser.findSubRoutes("chats@detail");
        assertSame(chats, tabs.get(0).route);
        assertSame(detail, tabs.get(1).route);
        // sheet is a modal and a slash is not allowed in a sub-route string; both throw
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> parser.findSubRoutes("chats@sheet"));
        assertThrows(IllegalArgumentException.class, () -> parser.findSubRoutes("home/chats"));
    }
}
