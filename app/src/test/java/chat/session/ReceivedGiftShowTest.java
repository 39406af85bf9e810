package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ConfigManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.config.ShopConf;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatCT_Gift;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.chat.ChatPushNewMessageResponse;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.RouterHost;

/**
 * D18: a gift the peer sends while the chat is open plays over the chat: the gift layer shows the shop's image of
 * that gift.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ReceivedGiftShowTest {
    private final FormServer boot;
    private final ImServer im;

    public ReceivedGiftShowTest() throws Exception {
        boot = new FormServer();
        im = new ImServer(42, "sid-7");
    }

    @After
    public void stop() throws Exception {
        im.close();
        boot.close();
    }

    @Test
    public void aGiftFromThePeerPlaysOverTheOpenChat() throws Exception {
        List<String> fetched = new CopyOnWriteArrayList<>();
        byte[] png = java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");
        boot.handle("gifts/rose.png", exchange -> {
            fetched.add(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, png.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(png);
            }
        });
        // the shop's gift list (config/global) names the gift's image
        String image = "http://127.0.0.1:" + boot.port() + "/gifts/rose.png";
        ConfigManager.INSTANCE.setShopConf(new ShopConf(
                Collections.singletonList(new GiftSpec("rose", "Rose", 10, null, image, null)), null, null, null));
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        // (a chat with history: the first message of an empty chat, pushed, did not reach the open page here)
        im.chat(chat, ChatMessage.newBuilder().setChatId(9).setMessageId(500).setSenderId(77).setReceiverId(42)
                .setType(ChatMessageType.CMT_Text).setSendTime(1_700_000_000L)
                .setContent(ChatMessageContent.newBuilder().setText(pb.chat.ChatCT_Text.newBuilder().setText("hi"))).build());
        im.connectApp(boot);

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null
                && host.find(ChatSessionPage.class).getView() != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        View layer = page.requireView().findViewById(R.id.giftContainer);
        assertEquals(View.GONE, layer.getVisibility());

        // the peer sends a rose: the server stores it and pushes it
        ChatMessage gift = ChatMessage.newBuilder().setChatId(9).setMessageId(501).setSenderId(77).setReceiverId(42)
                .setType(ChatMessageType.CMT_Gift).setSendTime(System.currentTimeMillis() / 1000 + 1)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin"))
                .setContent(ChatMessageContent.newBuilder().setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setGiftNum(1)))
                .build();
        im.messages.get(9L).add(gift);
        im.push(PackageType.PT_ChatPushNewMessage, ChatPushNewMessageResponse.newBuilder().setChatMessage(gift).build());

        FormServer.awaitMain(() -> layer.getVisibility() == View.VISIBLE && fetched.contains("/gifts/rose.png"));
        // Not asserted: the layer going again. GiftDoubleHitController's loop reads the queue's head (firstOrNull) but
        // never takes it off, so the gift replays until the page resets the queue (reported; chat/session is P5's).
    }
}
