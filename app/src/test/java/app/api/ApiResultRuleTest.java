package app.api;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.login.LoginManager;
import app.route.LoginStore;
import app.startup2.Initializer;
import app.startup2.Startup;
import app.voicecall.UsersVoiceCallFragment;
import app.voicecall.VoiceCallUsersTest;
import cn.jalvatra.android.R;
import config.BlastInitTask;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/**
 * The API's answer rule as App sets it up (BlastInitTask with App's validator): only result 1 is a good answer. An
 * answer with result 0 fails even though its code is 0, and the screen shows its msg (G6's voice-call list: the
 * refresh shows the msg and keeps the list as it was).
 */
@RunWith(RobolectricTestRunner.class)
public class ApiResultRuleTest {

    @Test
    public void anAnswerWithResultZeroFailsEvenWithCodeZero() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("sns/texas/index", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"page\":1,\"limit\":20,"
                    + "\"user_list\":[],\"recommend_user_list\":[]}}",
                    "{\"code\":0,\"result\":0,\"msg\":\"Try again in a minute\"}");
            // Signed in, as the list's user is.
            LoginStore.getLoginStore().putString("sid", "sid-7");
            LoginStore.getLoginStore().putLong("uid", 42L);
            LoginManager.INSTANCE.setLoggedIn(true);
            // App's start-up task that sets up the API: its validator and failure handler.
            for (Initializer task : Startup.tasks) {
                if (task instanceof BlastInitTask) {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                            (scope, c) -> task.initialize(RuntimeEnvironment.getApplication(), c));
                }
            }
            server.install();
            UsersVoiceCallFragment page = VoiceCallUsersTest.openList();
            FormServer.awaitMain(() -> page.getViewModel().listState.getValue().recommendUsers != null);
            View empty = page.requireView().findViewById(R.id.empty_view);
            assertEquals(View.VISIBLE, empty.getVisibility());

            page.refreshLayout.autoRefresh();

            FormServer.awaitMain(() -> "Try again in a minute".equals(FormServer.toast()));
            assertEquals(2, server.forms.get("sns/texas/index").size());
            FormServer.awaitMain(() -> page.getViewModel().errorState.getValue() != null);
            assertEquals(0, page.recyclerView.getAdapter().getItemCount());
        }
    }
}
