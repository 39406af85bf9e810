package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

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

/**
 * E1: the IM server pushes a voice call invite from user 77; the ring screen (route ttCall) opens with its
 * answer and refuse buttons. Answering sends the Received status back through the server and joins the
 * call's room (the Agora stand-in reports the join). The window's top inset goes to the voice call's panel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class IncomingCallTest extends ImServerTestBase {
    @Test
    public void anInviteRingsAndAnsweringSendsReceivedAndJoinsTheRoom() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        CallHost.push(im, CallHost.invite(false));

        TTCallUI ring = call.await(TTCallUI.class);
        View buttons = ring.getView().findViewById(R.id.original_voice_inviting_layout);
        assertTrue(MainClock.await(() -> buttons.getVisibility() == View.VISIBLE));
        // the window's top inset goes to the voice call's panel
        WindowInsetsCompat insets = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 48, 0, 0)).build();
        ViewCompat.dispatchApplyWindowInsets(ring.getView().findViewById(R.id.callRoot), insets);
        assertEquals(48, ring.getView().findViewById(R.id.voiceUI).getPaddingTop());
        ring.getView().findViewById(R.id.iv_accept).performClick();

        ChatMessage sent = CallHost.sent(im, 0);
        assertEquals(ChatMessageType.CMT_CallResponse, sent.getType());
        assertEquals(ChatCallStatus.CallStatus_Received, sent.getContent().getCallResponse().getStatus());
        assertEquals(501, sent.getContent().getCallResponse().getCallMessageId());
        assertEquals(9, sent.getChatId());
        assertEquals(42, sent.getSenderId());
        assertEquals(77, sent.getReceiverId());
        assertTrue(MainClock.await(() -> call.service.localInRoom.get()));
    }
}
