/*
 * Checks that the switch button on the peer's location-swap request opens route exLocation as a
 * confirm for that message. A CMT_ExchangeLocation message 301 with status Normal is shown at a
 * SwitchLocReqModel row, and a RecordingModalRouter records routes. After the click, the recorded
 * arguments must hold isConfirm true and messageId 301.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.SwitchLocReqModel;
import cn.jalvatra.android.R;
import pb.chat.ChatCT_ExchangeLocation;
import pb.chat.ChatExchangeLocationStatus;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;

/**
 * D5: the peer asked to swap locations; the switch button on that request's row in the chat answers it, opening
 * route {@code exLocation} to confirm the swap for that message.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class LocationSwapAnswerTest extends ImServerTestBase {
    @Test
    public void theRequestsButtonOpensTheSwapConfirm() throws Exception {
        // With status Normal on the request, the button is expected to be enabled below.
        ChatMessage request = ImServer.fromLin(301, ChatMessageType.CMT_ExchangeLocation)
                .setContent(ChatMessageContent.newBuilder().setExchangeLocation(ChatCT_ExchangeLocation.newBuilder()
                        .setStatus(ChatExchangeLocationStatus.ExchangeLocationStatus_Normal)))
                .build();
        ChatSessionPage page = im.openChatWithLinAtRow(boot, request, SwitchLocReqModel.class);
        RecordingModalRouter router = RecordingModalRouter.install();

        // row gives the view holder for the request, and the button is looked up in its itemView.
        View button = SessionMessageList.row(page, SwitchLocReqModel.class).itemView.findViewById(R.id.ttui_btn);
        assertTrue(button.isEnabled());
        button.performClick();

        Object[] opened = router.opened("exLocation");
        assertNotNull("routes opened: " + router.routes.size(), opened);
        Map<?, ?> args = (Map<?, ?>) opened[1];
        assertEquals(true, args.get("isConfirm"));
        // messageId travels as a long, so it is compared with 301L; an int 301 would box to an
        // Integer, which never equals a Long.
        assertEquals(301L, args.get("messageId"));
    }
}
