/*
 * Pushes the points Q&A route over a loading route in a themed router host. It checks that one of
 * the page's direct text children shows the question text, then taps the page's button and waits
 * for the page to leave the host.
 */
package app.profit;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import cn.jalvatra.android.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/** Points Q&A (integralQA): the route opens the page with its entries; its button closes it. */
@RunWith(RobolectricTestRunner.class)
public class IntegralQATest {

    @Test
    public void theRouteShowsTheEntriesAndTheButtonClosesThePage() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        // The loading route goes first, so integralQA has a page beneath it to close back onto.
        host.router().pushRoute("loading", null, null, null);
        host.router().pushRoute("integralQA", null, null, null);
        assertTrue(FormServer.await(() -> host.find(IntegralQAFragment.class) != null
                && host.find(IntegralQAFragment.class).getView() != null));
        View page = host.find(IntegralQAFragment.class).requireView();
        String entries = host.getString(R.string.integral_question);
        boolean shown = false;
        ViewGroup root = (ViewGroup) page;
        // Only the root's direct children are checked, so the text must sit at the top level of
        // the page's layout.
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            shown |= child instanceof TextView && entries.contentEquals(((TextView) child).getText());
        }
        assertTrue(shown);

        page.findViewById(R.id.material_button_2).performClick();
        // The page's removal from the host shows that the button closed it.
        assertTrue(FormServer.await(() -> host.find(IntegralQAFragment.class) == null));
    }
}
