/*
 * Checks that the exit dialog reports each answer through the modal router. A Proxy stands in for
 * NavigationHost and records the first argument of every setProperty call keyed by
 * AskExitDialog.class. The dialog is shown on a bare FragmentActivity, and then its two buttons
 * are clicked one after the other. The recorded answers must come in click order.
 */
package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.FragmentUtils;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

/** Back on home asks "askExit": "leave" answers TRUE (the home page then moves the task back), "stay" FALSE. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class AskExitDialogTest {

    @Test
    public void leaveAnswersTrueAndStayAnswersFalse() {
        List<Object> results = new ArrayList<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    // Only calls whose second argument is AskExitDialog.class are counted, so
                    // setProperty calls for other keys never reach the list.
                    if (method.getName().equals("setProperty") && args[1] == AskExitDialog.class) {
                        results.add(args[0]);
                    }
                    return null;
                });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AskExitDialog dialog = new AskExitDialog();
        // As the router shows a modal route: DialogFragment.show on a back-stack transaction.
        FragmentUtils.showModal(activity.getSupportFragmentManager().beginTransaction(), dialog, "askExit", null);
        // The modal transaction only runs when the main looper is drained; before that getDialog()
        // has nothing to search.
        shadowOf(Looper.getMainLooper()).idle();

        // Both buttons are looked up from the dialog window's root view, so each click reaches the
        // same shown dialog.
        View root = dialog.getDialog().findViewById(R.id.material_button2).getRootView();
        root.findViewById(R.id.material_button2).performClick();
        // Draining the looper after each click lets that answer be posted before the next click,
        // which keeps TRUE ahead of FALSE.
        shadowOf(Looper.getMainLooper()).idle();
        root.findViewById(R.id.material_button_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // One answer per click, so a size other than 2 means a click reported nothing or reported
        // twice.
        assertEquals(2, results.size());
        assertEquals(Boolean.TRUE, results.get(0));
        assertEquals(Boolean.FALSE, results.get(1));
    }
}
