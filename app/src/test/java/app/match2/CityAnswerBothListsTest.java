package app.match2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.local.LocalApi;
import app.local.SameCityViewModel;
import app.route.LoginStore;
import cn.jalvatra.android.api.user.UserInfo;
import testsupport.FormServer;

/**
 * H5/G2: sns/titan/city feeds both the human match page (the first commit's HumanMatchResp reads
 * its users under user_list) and the same-city tab (CityUserInfoPageResp): one answer fills both.
 */
@RunWith(RobolectricTestRunner.class)
public class CityAnswerBothListsTest {

    @Test
    public void theAnswerTheMatchPageShowsFillsTheSameCityList() throws Exception {
        LoginStore.getLoginStore().putString("sid", "sid-7");
        try (FormServer server = new FormServer()) {
            HumanMatchLikeTest.openDiAndEd(server);

            FormServer.forgetCachedService(LocalApi.Companion.getClass(), "instance");
            SameCityViewModel model = new SameCityViewModel();
            model.refresh("30.25", "120.16");
            assertTrue(FormServer.await(() -> model.users.getValue() != null));
            List<Long> ids = new ArrayList<>();
            for (UserInfo user : model.users.getValue()) {
                ids.add(user.getUserId());
            }
            assertEquals(Arrays.asList(91L, 92L), ids);
        }
    }
}
