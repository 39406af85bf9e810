/*
 * Opens the editOneProperty route through a themed router host with a title and three choices,
 * then checks the toolbar title and the rows. It taps the second and third rows and saves, after
 * which the route's callback must receive exactly the checked choices in list order.
 */
package app.profile.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import profile.EditOnePropertyPage;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** Edit one property (I7): the editOneProperty page lists the choices; the toolbar's save answers the checked ones. */
@RunWith(RobolectricTestRunner.class)
public class EditOnePropertyTest {

    @Test
    public void theCheckedChoicesAreThePagesResult() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        // the page closes onto the page below it (the profile page in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);
        // The page reads title for its toolbar and data for its rows, as the assertions below
        // show.
        Map<String, Object> args = new HashMap<>();
        args.put("title", "Sports");
        args.put("data", new ArrayList<>(Arrays.asList("Running", "Swimming", "Tennis")));
        // A copy-on-write list lets the callback add its result while the test thread polls the
        // list.
        List<Object> results = new CopyOnWriteArrayList<>();
        host.router().pushRouteWithCallback("editOneProperty", args, null, null, result -> {
            results.add(result);
            // The callback is a Kotlin function type, so the lambda has to return Unit.INSTANCE.
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> host.find(EditOnePropertyPage.class) != null
                && host.find(EditOnePropertyPage.class).getView() != null));
        EditOnePropertyPage page = host.find(EditOnePropertyPage.class);
        MaterialToolbar toolbar = page.requireView().findViewById(R.id.toolbar_2);
        assertEquals("Sports", toolbar.getTitle().toString());
        RecyclerView list = page.requireView().findViewById(R.id.user_items_list);
        // A RecyclerView creates no children until it is measured and laid out. The list therefore
        // gets an explicit 1080x1920 pass before its rows can be counted or clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertTrue(FormServer.await(() -> list.getChildCount() == 3));
        assertEquals("Swimming", ((TextView) list.getChildAt(1).findViewById(R.id.titleTextView)).getText().toString());

        list.getChildAt(1).performClick();
        list.getChildAt(2).performClick();
        // Idling 100 ms lets both clicks settle before save reads the checked rows.
        FormServer.idleFor(100);
        toolbar.getMenu().performIdentifierAction(R.id.action_save, 0);

        assertTrue(FormServer.await(() -> !results.isEmpty()));
        // Rows 1 and 2 are Swimming and Tennis, so the result lists both in that order.
        assertEquals(Arrays.asList("Swimming", "Tennis"), results.get(0));
    }
}
