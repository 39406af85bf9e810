package app.call;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.CallMessageHandler;
import app.call.ui2.TTCallUI;
import cn.jalvatra.android.R;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E1: a call answered here has joined its room when the call's Received update (its answer) reaches the call
 * handlers: the call goes on, in its room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class AnsweredCallReceivedUpdateTest extends ImServerTestBase {
    @Test
    public void theReceivedUpdateKeepsTheAnsweredCallInItsRoom() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        ChatMessage invite = CallHost.invite(false);
        CallHost.push(im, invite);
        TTCallUI ring = call.await(TTCallUI.class);
        assertTrue(MainClock.await(() -> ring.getView().findViewById(R.id.iv_accept).hasOnClickListeners()));
        ring.getView().findViewById(R.id.iv_accept).performClick();
        assertTrue(MainClock.await(() -> call.service.localInRoom.get()));

        // The Received update of this call reaches the call handlers once the room is joined (the app hands it on
        // when it is delivered: the engine's join can come first).
        ChatMessage received = invite.toBuilder().setContent(invite.getContent().toBuilder()
                .setCall(invite.getContent().getCall().toBuilder().setStatus(ChatCallStatus.CallStatus_Received))).build();
        assertTrue(CallMessageHandler.INSTANCE.accept(call.host, received));
        FormServer.idleFor(300);

        assertFalse(call.service.isExiting());
        assertTrue(call.service.localInRoom.get());
    }
}
