package app.alert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.jalvatra.android.R;
import cn.jalvatra.android.features.alert.helper.GradleFuncModal;
import testsupport.FormServer;
import testsupport.RouterHost;
import testsupport.ThemedRouterHost;

/**
 * Level-up pop-up (levelUp, L17): it congratulates on the new level with the privileges it opened and those of
 * the next level; its button answers "myLevel" (the opener goes on to my level page).
 */
@RunWith(RobolectricTestRunner.class)
public class LevelUpModalTest {

    @Test
    public void thePopUpShowsTheLevelsPrivilegesAndLeadsToMyLevel() throws Exception {
        RouterHost host = ThemedRouterHost.start();
        // the pop-up closes onto the page below it (the home page in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);
        // the arguments as TryGetPopUpsCoroutine builds them for a grow_level_upgrade pop-up
        Map<String, Object> args = new LinkedHashMap<>();
        args.put("type", "grow_level_upgrade");
        args.put("new_level", 5);
        args.put("next_level", 6);
        args.put("next_func", new ArrayList<>(Arrays.asList(new GradleFuncModal("Video call", ""))));
        args.put("current_level", 5);
        args.put("current_func", new ArrayList<>(Arrays.asList(new GradleFuncModal("Voice call", ""),
                new GradleFuncModal("Send images", ""))));
        List<Object> results = new CopyOnWriteArrayList<>();
        host.router().pushRouteWithCallback("levelUp", args, null, null, result -> {
            results.add(result == null ? "null" : result);
            return Unit.INSTANCE;
        });
        assertTrue(FormServer.await(() -> host.find(LevelUpModal.class) != null && host.find(LevelUpModal.class).getView() != null));
        LevelUpModal modal = host.find(LevelUpModal.class);
        View view = modal.requireView();

        assertEquals("\u606d\u559c\u5347\u5230\u7b2c5\u7ea7", ((TextView) view.findViewById(R.id.level_title)).getText().toString());
        ViewGroup opened = view.findViewById(R.id.current_layout);
        assertEquals(2, opened.getChildCount());
        assertEquals("Send images", ((TextView) opened.getChildAt(1).findViewById(R.id.title)).getText().toString());
        assertEquals("6\u7ea7\u89e3\u9501\u4ee5\u4e0b\u7279\u6743", ((TextView) view.findViewById(R.id.next_unlock_title)).getText().toString());
        ViewGroup next = view.findViewById(R.id.next_layout);
        assertEquals(1, next.getChildCount());
        assertEquals("Video call", ((TextView) next.getChildAt(0).findViewById(R.id.title)).getText().toString());

        view.findViewById(R.id.button).performClick();
        assertTrue(FormServer.await(() -> !results.isEmpty()));
        assertEquals("myLevel", results.get(0));
    }
}
