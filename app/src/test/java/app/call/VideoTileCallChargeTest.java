package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.AclManager;
import app.payment.ChargeTipFragment;
import app.videolist.VideoApi;
import app.videolist.VideoListFragment;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.AclInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.ListRows;
import testsupport.MainClock;

/**
 * G5: the video call button of user 77's tile on the videos tab (checkAuth 19; it shows its image) calls him through MainActivity's call
 * billing (CallBillingHandler → PayMgr.startCall): the cost confirm opens naming his video price (30 coins a minute);
 * confirmed with 5 coins, the coins sheet opens for those 30 coins; closed unpaid, no call message goes to the IM server
 * and no call screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VideoTileCallChargeTest extends ImServerTestBase {
    @Test
    public void theTilesCallButtonChargesBeforeAnyCall() throws Exception {
        CallHost call = CallHost.withBilling(im, boot);
        boot.answer("sns/titan/video_show", "{\"result\":1,\"code\":0,\"data\":{\"page\":1,\"limit\":20,"
                + "\"user_list\":[{\"user_id\":77,\"nickname\":\"Lin\"}]}}");
        FormServer.forgetCachedService(VideoApi.Companion.getClass(), "default");
        AclManager.aclInfo = new Gson().fromJson("{\"video_call\":1}", AclInfo.class);

        VideoListFragment page = new VideoListFragment();
        call.host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page, "videos").commitNow();
        assertTrue(MainClock.await(() -> page.recyclerView.getAdapter().getItemCount() == 1));
        // the tip closes onto the page below it (the home page, whose tab the videos are, in the app; here the loading
        // overlay): the router hands a modal's result back only when it pops the modal off another page
        call.host.router().pushRoute("loading", null, null, null);
        ImageView callButton = ListRows.laidOutRow(page.recyclerView, 0).findViewById(R.id.icon_video_call);
        assertNotNull(callButton.getDrawable());
        callButton.performClick();

        ChargeTipFragment tip = call.await(ChargeTipFragment.class);
        // The cost confirm names the video call and the price the server gave.
        assertEquals(tip.getString(R.string.cost_for_call, tip.getString(R.string.call__video), 30),
                tip.requireArguments().getString("desc"));
        // Confirmed with 5 coins and no free minutes: the coins sheet for the video call's 30 coins; closed unpaid,
        // still no call message and no call screen.
        call.confirmShortOfCoins(im, tip, 30);
    }
}
