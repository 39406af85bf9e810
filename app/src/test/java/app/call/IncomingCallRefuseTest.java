package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.R;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/** E1: refusing a ringing call sends the Refuse status through the IM server and leaves the call without joining. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class IncomingCallRefuseTest extends ImServerTestBase {
    @Test
    public void refusingSendsRefuse() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        CallHost.push(im, CallHost.invite(false));
        TTCallUI ring = call.await(TTCallUI.class);
        assertTrue(MainClock.await(() -> ring.getView().findViewById(R.id.iv_refuse).hasOnClickListeners()));

        ring.getView().findViewById(R.id.iv_refuse).performClick();

        ChatMessage sent = CallHost.sent(im, 0);
        assertEquals(ChatMessageType.CMT_CallResponse, sent.getType());
        assertEquals(ChatCallStatus.CallStatus_Refuse, sent.getContent().getCallResponse().getStatus());
        assertEquals(501, sent.getContent().getCallResponse().getCallMessageId());
        assertEquals(77, sent.getReceiverId());
        assertTrue(call.service.isExiting());
        assertFalse(call.service.localInRoom.get());
    }
}
