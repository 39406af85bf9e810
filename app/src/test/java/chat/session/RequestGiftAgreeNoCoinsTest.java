/*
 * Replays the gift request from RequestGiftAgreeTest with a send_gift answer of code 60041. The
 * coins sheet must open, the refused form must still name the rose, and no chat message may reach
 * the IM server.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.pay.coins.CoinsModal;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D9 short of coins: the server refuses the requested roses (60041); PayMgr's charge gate opens the coins sheet and
 * nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class RequestGiftAgreeNoCoinsTest extends ImServerTestBase {
    @Test
    public void shortOfCoinsTheCoinsSheetOpensAndNothingIsSent() throws Exception {
        // Result 0 with code 60041 is the refusal the charge gate reacts to.
        boot.answer("sns/send_gift", "{\"result\":0,\"code\":60041,\"msg\":\"not enough coins\"}");
        ChatSessionPage page = RequestGiftAgreeTest.openRequest(im, boot);
        RouterHost host = (RouterHost) page.requireActivity();

        RequestGiftAgreeTest.agree(page);

        assertTrue(FormServer.await(() -> host.find(CoinsModal.class) != null));
        assertEquals("rose", boot.form("sns/send_gift").get("gift_id"));
        // An empty PT_ChatMessageSend log means the refused gift produced no chat message.
        assertTrue(im.of(PackageType.PT_ChatMessageSend).isEmpty());
    }
}
