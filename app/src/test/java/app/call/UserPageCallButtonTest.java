package app.call;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Map;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.payment.ChargeTipFragment;
import app.userdetail.UserDetailFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.api.user.UserInfo;
import cn.jalvatra.android.config.AclInfo;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * J5: the voice and video call buttons of user 77's page (route `user`, a woman's bottom bar: VipBarClickListener and
 * VipBarSecondClickListener, checkAuth 18 / 19) call him through MainActivity's call billing (CallBillingHandler →
 * PayMgr.startCall): the cost confirm opens naming his voice price (20 coins a minute) or video price (30).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class UserPageCallButtonTest extends ImServerTestBase {
    @Test
    public void theVoiceCallButtonGoesThroughTheCallBilling() throws Exception {
        ChargeTipFragment tip = tapCall(R.id.voiceCallButton, "{\"voice_call\":1}");
        assertEquals(tip.getString(R.string.cost_for_call, tip.getString(R.string.voice_call), 20),
                tip.requireArguments().getString("desc"));
    }

    @Test
    public void theVideoCallButtonGoesThroughTheCallBilling() throws Exception {
        ChargeTipFragment tip = tapCall(R.id.videoCallButton, "{\"video_call\":1}");
        assertEquals(tip.getString(R.string.cost_for_call, tip.getString(R.string.video_call), 30),
                tip.requireArguments().getString("desc"));
    }

    /** User 77's page opened over the loading page (I am a woman, as CallHost signs in); tap the call button. */
    private ChargeTipFragment tapCall(int button, String acl) throws Exception {
        CallHost call = CallHost.withBilling(im, boot);
        boot.answer("user/titan/detail", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"user_info\":{\"user_id\":77,\"nickname\":\"Lin\"},\"photo_list1\":[]}}");
        AclManager.aclInfo = new Gson().fromJson(acl, AclInfo.class);
        UserDetailFragment page = call.host.openOver("user", Map.of("userInfo", new UserInfo(77L, "Lin")),
                UserDetailFragment.class, new ArrayList<>());

        page.requireView().findViewById(button).performClick();

        return call.await(ChargeTipFragment.class);
    }
}
