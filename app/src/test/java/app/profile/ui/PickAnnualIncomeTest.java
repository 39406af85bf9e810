package app.profile.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.R;
import kotlin.jvm.functions.Function1;
import testsupport.FormServer;
import org.junit.Before;

/** Basics pickers (I5): the annual-income row opens the single picker with the income list; the pick shows on the page. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class PickAnnualIncomeTest {

    private FormServer server;

    @Before
    public void startServer() throws java.io.IOException {
        server = new FormServer().install();
    }

    @After
    public void closeServer() {
        server.close();
    }

    private final NavigationHost before = ModalRouter.instance;

    @After
    public void restoreRouter() {
        ModalRouter.instance = before;
    }

    @Test
    public void theRowOpensTheIncomePickerAndThePickIsShown() throws Exception {
        server.answer("profile/titan/info", "{\"code\":0,\"data\":{\"audit_status_info\":{},\"user_info\":{\"nickname\":\"Lan\"}}}");
        AtomicReference<Object[]> opened = new AtomicReference<>();
        ModalRouter.instance = (NavigationHost) Proxy.newProxyInstance(NavigationHost.class.getClassLoader(),
                new Class<?>[] {NavigationHost.class}, (proxy, method, args) -> {
                    if (method.getName().equals("pushRouteWithCallback")) {
                        opened.set(args);
                    }
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ProfileEditPage page = new ProfileEditPage();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        FormServer.awaitMain(() -> page.getEditViewModel().userInfo.getValue() != null);

        page.requireView().findViewById(R.id.profile_edit_page_linear_layout_2).performClick();
        FormServer.awaitMain(() -> opened.get() != null);

        assertEquals("singlePicker", opened.get()[0]);
        Map<?, ?> args = (Map<?, ?>) opened.get()[1];
        assertArrayEquals(activity.getResources().getStringArray(R.array.annual_array), (Object[]) args.get("list"));
        assertEquals(activity.getString(R.string.picker_title_annual_income), args.get("title"));
        @SuppressWarnings("unchecked")
        Function1<Object, ?> callback = (Function1<Object, ?>) opened.get()[4];
        callback.invoke("10-20万");
        TextView income = page.requireView().findViewById(R.id.profile_edit_page_text_view);
        FormServer.awaitMain(() -> "10-20万".contentEquals(income.getText()));
    }
}
