package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import app.chat2.ChatRepo;
import cn.jalvatra.android.R;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;
import zenvarix.BoxMessageObserver;

/**
 * E1: two video calls wait in the message box when the IM connection comes back (Lin's first, then Bo's, both within
 * the last minute): the box load hands both on, so Lin's call rings and Bo's gets a busy reply.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class BoxedCallsRingTest extends ImServerTestBase {
    @Test
    public void twoBoxedCallsRingTheFirstAndAnswerTheSecondBusy() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // MainActivity's box listener (set with the rest of its call wiring, behind its signing check)
        ChatRepo.INSTANCE.setOnMessageListListener(BoxMessageObserver.instance);
        ChatMessage lin = CallHost.invite(true).toBuilder().setMessageId(601).build();
        ChatMessage bo = CallHost.invite(true).toBuilder().setChatId(10).setMessageId(602).setSenderId(88)
                .setUser(UserInfo.newBuilder().setUserId(88).setNickname("Bo").setSex(1)).build();
        im.box.add(lin);
        im.box.add(bo);

        im.drop();

        View root = call.await(TTCallUI.class).getView();
        TextView name = root.findViewById(R.id.rl_call_user_info).findViewById(R.id.user_nick_name);
        assertTrue(MainClock.await(() -> "Lin".contentEquals(name.getText())));
        ChatMessage busy = CallHost.sent(im, 0);
        assertEquals(ChatCallStatus.CallStatus_Busy, busy.getContent().getCallResponse().getStatus());
        assertEquals(602, busy.getContent().getCallResponse().getCallMessageId());
        FormServer.idleFor(300);
        assertEquals("Lin", name.getText().toString());
    }
}
