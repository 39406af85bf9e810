package app.profit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import java.io.IOException;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import testsupport.FormServer;

/**
 * The set-up of the wealth and level page tests: a FormServer for each test, and the page shown over it in a plain
 * FragmentActivity (no route opens these pages here).
 */
public abstract class ServedPageTestBase {
    protected FormServer server;

    @Before
    public void startServer() throws IOException {
        server = new FormServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Points the app's retrofit at the server, drops the service apiCompanion keeps in its "api" field (so it is built
     * again against the server) and shows page in a new FragmentActivity.
     */
    protected <F extends Fragment> F show(Object apiCompanion, F page) throws ReflectiveOperationException {
        server.install();
        FormServer.forgetCachedService(apiCompanion.getClass(), "api");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        return page;
    }
}
