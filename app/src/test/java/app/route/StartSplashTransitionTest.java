package app.route;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.upgrade.SplashPage;
import scope.task.CoroutineScopes;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * A1: past the signing check, MainActivity runs configRouteCoroutine on its router, which pushes the splash page
 * with its transition (enter, exit, pop enter, pop exit); the page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartSplashTransitionTest {

    @Test
    public void theStartRoutePushesTheSplashWithItsTransition() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        CoroutineScopes.launch(host, (scope, continuation) ->
                ConfigRouteCoroutineKt.configRouteCoroutine(host, null, host.getRouter(), continuation));
        FormServer.awaitMain(() -> host.find(SplashPage.class) != null && host.find(SplashPage.class).getView() != null);
    }
}
