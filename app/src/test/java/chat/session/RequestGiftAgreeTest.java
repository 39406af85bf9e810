package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.GiftRequestModel;
import cn.jalvatra.android.R;
import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * D9: Lin asks for two roses in the chat; the request row's "同意" sends them to her in this chat as the chat's gift
 * panel sends a gift (sns/send_gift), and says so.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class RequestGiftAgreeTest extends ImServerTestBase {
    @Test
    public void agreeingSendsTheRequestedGiftToTheRequester() throws Exception {
        boot.answer("sns/send_gift", "{\"result\":1,\"code\":0,\"msg\":\"ok\"}");
        ChatSessionPage page = openRequest(im, boot);

        agree(page);

        assertTrue(FormServer.await(() -> "送出Rose成功".equals(FormServer.toast())));
        Map<String, String> form = boot.form("sns/send_gift");
        assertEquals("rose", form.get("gift_id"));
        assertEquals("2", form.get("gift_count"));
        assertEquals("77", form.get("user_id"));
        assertEquals("9", form.get("chat_id"));
    }

    /** Chat 9 opened through the `session` route, holding Lin's request for two of the shop's roses. */
    static ChatSessionPage openRequest(ImServer im, FormServer boot) throws Exception {
        ShopRoseGift.serve(boot);
        ChatMessage request = ImServer.fromLin(301, ChatMessageType.CMT_RequestGift)
                .setContent(ChatMessageContent.newBuilder().setRequestGift(ChatCT_RequestGift.newBuilder()
                        .setGiftId("rose").setGiftNum(2).setDesc("送我两朵")))
                .build();
        return im.openChatWithLinAtRow(boot, request, GiftRequestModel.class);
    }

    /** Taps the "同意" the request's row shows. */
    static void agree(ChatSessionPage page) {
        android.widget.Button agree = SessionMessageList.row(page, GiftRequestModel.class).itemView.findViewById(R.id.agree);
        assertEquals("同意", agree.getText().toString());
        agree.performClick();
    }
}
