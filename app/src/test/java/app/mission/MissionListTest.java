package app.mission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.navigation.RecordingHost;
import app.ui3.AppApplication;
import cn.jalvatra.android.features.launcher.mission.MissionInfo;
import java.util.List;
import java.util.Map;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import testsupport.FormServer;

/** Route `mission`: the task list comes from playground/task/list; the dialog's answer is opened as a route. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MissionListTest {
    @Test
    @SuppressWarnings("unchecked")
    public void theTasksFromTheServerOpenTheMissionDialogAndItsAnswerIsNavigated() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("playground/task/list", "{\"code\":0,\"result\":1,\"data\":{\"list\":[{\"title\":\"Say hi\",\"is_complete\":true,\"reward_num\":10},"
                    + "{\"title\":\"Charge\",\"is_complete\":false,\"reward_num\":20,\"btn_text\":\"Go\",\"btn_router\":\"/chargeCoins\"}]}}").install();
            List<String> forms = server.forms.get("playground/task/list");
            RecordingHost router = new RecordingHost();

            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> MissionDialog.Companion.showMissionDialog(router.host, continuation));

            assertEquals("sid=sid-7", forms.get(0));
            assertNotNull(router.find("pushRouteWithCallback", "loading"));
            Object[] mission = router.find("pushRouteWithCallback", "mission");
            List<MissionInfo> tasks = (List<MissionInfo>) ((Map<String, Object>) mission[2]).get("missions");
            assertEquals(2, tasks.size());
            assertEquals("Charge", tasks.get(1).getTitle());
            assertTrue(tasks.get(0).isComplete());
            ((Function1<Object, Object>) mission[5]).invoke(tasks.get(1).getJumpRouterInfo());
            assertNotNull(router.find("pushRoute", "/chargeCoins"));
        }
    }
}
