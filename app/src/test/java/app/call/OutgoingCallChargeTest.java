package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.sender.MessageListFragment;
import app.login.LoginManager;
import app.payment.ChargeTipFragment;
import chat.session.ChatSessionPage;
import chat.session.SessionMessageList;
import cn.jalvatra.android.R;
import pb.chat.ChatCT_Call;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E2: in the chat with user 77 (video price 30 a minute, from the server), a tap on an earlier video call's row calls
 * him again through MainActivity's call billing (CallBillingHandler → PayMgr.startCall). As this user (gender 2) the
 * cost confirm shows the price first; confirmed with 5 coins and no free minutes, the coins sheet opens for the video
 * call's 30 coins, and no call message goes to the IM server and no call screen opens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class OutgoingCallChargeTest extends ImServerTestBase {
    @Test
    public void tooFewCoinsOpenTheCoinsSheetAndStartNoCall() throws Exception {
        ChatMessage earlierCall = ImServer.fromLin(301, ChatMessageType.CMT_Call).setSendTime(System.currentTimeMillis() / 1000 - 600)
                .setContent(ChatMessageContent.newBuilder().setCall(ChatCT_Call.newBuilder().setIsVideo(true)
                        .setStatus(ChatCallStatus.CallStatus_Received).setEndStatus(ChatCallStatus.CallStatus_Normal)
                        .setTimeLength(125))).build();
        CallHost call = CallHost.withBilling(im, boot, earlierCall);
        assertEquals(5, LoginManager.getPrimaryProp());

        call.host.router().pushRoute("session", Map.of("chat", CallHost.pricedChat().toByteArray()), null, null);
        ChatSessionPage page = call.await(ChatSessionPage.class);
        assertTrue(MainClock.await(() -> page.getViewModel().messages.getValue() != null
                && page.getViewModel().messages.getValue().size() == 1));
        MessageListFragment list = SessionMessageList.of(page);
        View[] row = new View[1];
        assertTrue(MainClock.await(() -> (row[0] = SessionMessageList.rowView(list, R.id.item)) != null));

        row[0].performClick();

        // The cost confirm names the video call and the price the server gave.
        ChargeTipFragment tip = call.await(ChargeTipFragment.class);
        assertEquals(tip.getString(R.string.cost_for_call, tip.getString(R.string.call__video), 30),
                ((TextView) tip.requireView().findViewById(R.id.find_view_by_id4_2)).getText().toString());
        // 5 coins, no free minutes: the coins sheet for the video call's 30 coins; closed unpaid, still no call.
        call.confirmShortOfCoins(im, tip, 30);
    }
}
