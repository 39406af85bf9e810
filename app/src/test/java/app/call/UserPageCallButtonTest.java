package app.call;

import static org.junit.Assert.assertEquals;

import android.os.Bundle;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.payment.ChargeTipFragment;
import app.userinfo.UserProfileFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * J5: the call button of user 77's page (app/userinfo/UserProfileFragment's third bottom button, checkAuth 19) calls
 * him through MainActivity's call billing (CallBillingHandler → PayMgr.startCall): the cost confirm opens naming his
 * voice price (20 coins a minute).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class UserPageCallButtonTest extends ImServerTestBase {
    @Test
    public void theCallButtonGoesThroughTheCallBilling() throws Exception {
        CallHost call = CallHost.withBilling(im, boot);
        boot.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":77,\"nickname\":\"Lin\"},\"photo_list1\":[]}}");
        AclManager.aclInfo = new Gson().fromJson("{\"video_call\":1}", AclInfo.class);
        UserProfileFragment page = new UserProfileFragment();
        Bundle args = new Bundle();
        args.putParcelable("userInfo", new UserInfo(77L, "Lin"));
        page.setArguments(args);
        call.host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();

        page.requireView().findViewById(R.id.mb_follow).performClick();

        ChargeTipFragment tip = call.await(ChargeTipFragment.class);
        assertEquals(tip.getString(R.string.cost_for_call, tip.getString(R.string.voice_call), 20),
                tip.requireArguments().getString("desc"));
    }
}
