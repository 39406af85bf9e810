package app.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.base.HeartBeatResponse;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * A6: the chat tab's badge is the unread chats plus the new notices and customer-service messages the IM heartbeat
 * reports (UnreadMerge). With no unread chat, a heartbeat of 2 new notices shows "2"; one with none hides it again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class HomeBadgeNoticesTest extends ImServerTestBase {

    @Test
    public void theHeartbeatsNewNoticesShowOnTheChatBadge() throws Exception {
        RouterHost host = HomeFrameHost.start(im, boot, "me");
        TextView badge = host.find(HomePage.class).requireView().findViewById(R.id.chatBadge);
        assertEquals(View.GONE, badge.getVisibility());

        im.push(PackageType.PT_HeartBeat, HeartBeatResponse.newBuilder().setNewNoticeNum(2).build());
        assertTrue(FormServer.await(() -> badge.getVisibility() == View.VISIBLE && "2".contentEquals(badge.getText())));

        im.push(PackageType.PT_HeartBeat, HeartBeatResponse.getDefaultInstance());
        assertTrue(FormServer.await(() -> badge.getVisibility() == View.GONE));
    }
}
