package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import pb.base.PackageType;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * E1: user 77 cancels his call while it rings here (the IM server pushes the call message with the Cancel status):
 * the ringing call leaves at once, so its 30 s answer timeout never runs and nothing goes back to the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PeerCancelRingTest extends ImServerTestBase {
    @Test
    public void thePeersCancelEndsTheRinging() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        ChatMessage invite = CallHost.invite(false);
        CallHost.push(im, invite);
        call.await(TTCallUI.class);

        CallHost.push(im, invite.toBuilder().setContent(invite.getContent().toBuilder()
                .setCall(invite.getContent().getCall().toBuilder().setStatus(ChatCallStatus.CallStatus_Cancel))).build());

        // at once: the main looper's clock stands still while this waits, so no timeout can end the call
        assertTrue(FormServer.await(() -> call.service.isExiting()));
        assertFalse(call.service.localInRoom.get());
        // past the 30 s answer timeout
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        FormServer.idleFor(500);
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
    }
}
