/*
 * Replaces ModalRouter.instance with a dynamic proxy that records the arguments of
 * pushRouteWithCallback, then taps the annual-income row. It checks the recorded route name, list
 * and title, then invokes the recorded callback with a pick and expects the page's income text to
 * show it.
 */
package app.profile.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.HostedPageTestBase;
import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.jvm.functions.Function1;
import testsupport.FormServer;

/** Basics pickers (I5): the annual-income row opens the single picker with the income list; the pick shows on the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PickAnnualIncomeTest extends HostedPageTestBase {

    @Test
    public void theRowOpensTheIncomePickerAndThePickIsShown() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"data\":{\"audit_status_info\":{},\"user_info\":{\"nickname\":\"Lan\"}}}");
        AtomicReference<Object[]> opened = new AtomicReference<>();
        // The proxy answers every NavigationHost method, returning false where the return type is
        // boolean and null otherwise. It keeps the args of pushRouteWithCallback only, and a later
        // call replaces an earlier one.
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("pushRouteWithCallback")) {
                        opened.set(args);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        FragmentActivity activity = themedActivity();
        ProfileEditPage page = new ProfileEditPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FormServer.awaitMain(() -> page.getEditViewModel().userInfo.getValue() != null);

        page.requireView().findViewById(R.id.profile_edit_page_linear_layout_2).performClick();
        FormServer.awaitMain(() -> opened.get() != null);

        // Argument 0 is the route name and argument 1 the args map, matching the order in which
        // pushRouteWithCallback is called elsewhere (route, args, null, null, callback).
        assertEquals("singlePicker", opened.get()[0]);
        Map<?, ?> args = (Map<?, ?>) opened.get()[1];
        // The list must be the whole annual_array resource, compared element by element as an
        // Object array.
        assertArrayEquals(activity.getResources().getStringArray(R.array.annual_array), (Object[]) args.get("list"));
        assertEquals(activity.getString(R.string.picker_title_annual_income), args.get("title"));
        @SuppressWarnings("unchecked")
        Function1<Object, ?> callback = (Function1<Object, ?>) opened.get()[4];
        callback.invoke("10-20万");
        TextView income = page.requireView().findViewById(R.id.profile_edit_page_text_view);
        FormServer.awaitMain(() -> "10-20万".contentEquals(income.getText()));
    }
}
