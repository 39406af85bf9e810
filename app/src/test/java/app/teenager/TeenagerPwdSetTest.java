/*
 * Drives the teenager-mode password page through a first entry, a wrong repeat and a matching
 * repeat. At each step it checks the title, the error view, the routes the page requests and the
 * values stored in LoginStore. A dynamic proxy set as ModalRouter.instance records the first
 * argument of each navigate or pushRoute call, so navigation is observed without a real router.
 * The page runs in a bare FragmentActivity. Each text change is followed by idling the main
 * looper, so work the page posts has run before the assertions.
 */
package app.teenager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.route.LoginStore;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;

/** Teenager mode: a 4-digit password typed twice turns the mode on (stored) and opens the intercept page; a mismatch only shows the error. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class TeenagerPwdSetTest {

    @Test
    public void matchingRepeatTurnsTheModeOnAndAMismatchShowsTheError() {
        List<Object> routes = new ArrayList<>();
        // The shared static router is replaced before the page is created, so every route the page
        // asks for lands in routes; any other host method simply returns null.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("navigate") || method.getName().equals("pushRoute")) {
                        routes.add(args[0]);
                    }
                    return null;
                });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PwdSetPage page = new PwdSetPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "teenagerPwdSet").commitNow();
        View root = page.requireView();
        TextView title = root.findViewById(R.id.pwd_title);
        TextView input = root.findViewById(R.id.pwd_input_edit);
        assertEquals(activity.getString(R.string.teenager_set_password), title.getText().toString());

        // Four digits complete the first entry, and the title switching to the repeat prompt shows
        // the page now waits for the repeat.
        input.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.teenager_repeat_password), title.getText().toString());

        // A different repeat, 9999 against 1234, must show the error and request no route, so
        // routes stays empty.
        input.setText("9999");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, root.findViewById(R.id.pwd_error).getVisibility());
        assertTrue(routes.isEmpty());

        // The field is emptied before the matching repeat is typed, so the page sees an empty text
        // and then 1234.
        input.setText("");
        input.setText("1234");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, root.findViewById(R.id.pwd_error).getVisibility());
        assertEquals("/teenagerIntercept", routes.get(0));
        assertTrue(LoginStore.getLoginStore().getBoolean("teenager_mode", false));
        assertEquals("1234", LoginStore.getLoginStore().getString("teenager_mode_pwd", null));
    }
}
