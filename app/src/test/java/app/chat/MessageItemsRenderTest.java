/*
 * Builds ChatMessage values by hand and feeds them to a MessageController that is given a
 * MessageController2. It then binds every model of the controller's Epoxy adapter into a fresh
 * view holder, outside any layout pass. For each item it records the model's class name, its root
 * view, and the texts of its visible TextViews in tree order. The tests then check the kinds in
 * list order and the texts item by item. setUp installs the IM settings and a shop config whose
 * only gift is "rose", which gift rows need in order to show a name.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.airbnb.epoxy.EpoxyViewHolder;

import app.AppContainer;
import app.config.ConfigManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.GiftSpec;
import cn.jalvatra.android.config.ShopConf;
import app.chat4.MessageController2;
import app.route.ImConfigProvider;
import im.config.ImMiscConfig;
import main.MiscFlagProvider;
import app.ui3.AppApplication;
import pb.chat.ChatCT_Call;
import pb.chat.ChatCallStatus;
import pb.chat.ChatExchangeLocationStatus;
import pb.chat.ChatCT_ExchangeLocation;
import pb.chat.ChatCT_ExchangeLocationResponse;
import pb.chat.ChatCT_ExchangeWeixin;
import pb.chat.ChatCT_ExchangeWeixinResponse;
import pb.chat.ChatCT_Gift;
import pb.chat.ChatCT_Image;
import pb.chat.ChatCT_NameCard;
import pb.chat.ChatCT_RedPacket;
import pb.chat.ChatCT_RequestGift;
import pb.chat.ChatCT_System;
import pb.chat.ChatCT_Text;
import pb.chat.ChatCT_Voice;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import pub.fury.im.scaffold.message.epoxy.MessageController;

/** C9: each message type of a conversation becomes its own item, bound into its layout with the message's content. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class MessageItemsRenderTest {

    /**
     * Messages from me get user id 1 and nickname "Me", the others user id 2 and "Amy", all with
     * sex 2. The send time is 1000 plus the id, so ids 1 to 7 give times 1001 to 1007, in list
     * order.
     */
    private static ChatMessage message(long id, ChatMessageType type, boolean me, ChatMessageContent content) {
        UserInfo user = UserInfo.newBuilder().setUserId(me ? 1 : 2).setNickname(me ? "Me" : "Amy").setSex(2).build();
        return ChatMessage.newBuilder().setMessageId(id).setType(type).setIsMe(me).setSendTime(1000 + id)
                .setUser(user).setContent(content).build();
    }

    /**
     * Hosts the controller and the inflated views, and is created fresh before each test.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // The IM settings MainActivity sets at start-up (after its signing check, which a test build fails).
        AppContainer.misc = new ImMiscConfig(MiscFlagProvider.INSTANCE, true, new ImConfigProvider());
        // the shop's gift list names the gift a gift message carries
        ConfigManager.INSTANCE.setShopConf(new ShopConf(
                Collections.singletonList(new GiftSpec("rose", "Rose", 10, null, null, null)), null, null, null));
        // A plain Activity is enough for inflation and string lookups; no app screen is started.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void everyTypeIsBoundIntoItsOwnItem() {
        // One message per type, in the order expected back. Message 4 also gets a receiver, whose
        // nickname the gift row names.
        List<ChatMessage> messages = Arrays.asList(
                message(1, ChatMessageType.CMT_Text, false, ChatMessageContent.newBuilder()
                        .setText(ChatCT_Text.newBuilder().setText("hello there")).build()),
                message(2, ChatMessageType.CMT_Voice, true, ChatMessageContent.newBuilder()
                        .setVoice(ChatCT_Voice.newBuilder().setDuration(7)).build()),
                message(3, ChatMessageType.CMT_Image, false, ChatMessageContent.newBuilder()
                        .setImage(ChatCT_Image.newBuilder().setWidth(200).setHeight(100)).build()),
                message(4, ChatMessageType.CMT_Gift, true, ChatMessageContent.newBuilder()
                        .setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setDesc("Rose").setGiftNum(3)).build())
                        .toBuilder().setReceiver(UserInfo.newBuilder().setUserId(2).setNickname("Amy")).build(),
                message(5, ChatMessageType.CMT_RedPacket, false, ChatMessageContent.newBuilder()
                        .setRedPacket(ChatCT_RedPacket.newBuilder().setText("good luck").setAmount(100)).build()),
                message(6, ChatMessageType.CMT_Call, false, ChatMessageContent.newBuilder()
                        .setCall(ChatCT_Call.newBuilder().setIsVideo(true).setStatus(ChatCallStatus.CallStatus_Received)
                                .setEndStatus(ChatCallStatus.CallStatus_Normal).setTimeLength(125)).build()),
                message(7, ChatMessageType.CMT_System, false, ChatMessageContent.newBuilder()
                        .setSystem(ChatCT_System.newBuilder().setText("be kind")).build()));
        List<String> kinds = new ArrayList<>();
        // The rows list is thrown away here, since this test checks only kinds and texts.
        List<List<String>> texts = render(messages, kinds, new ArrayList<>());

        // a time line first (the first message is more than two minutes after 0), then one item per message
        assertEquals(Arrays.asList("TimeSliceMessageModelGenerated", "TTUITextModel", "VoiceMessageModel",
                "ImageMessageModelImpl", "GiftMessageModel", "TTUIRedPacketModel", "CallStatusEpoxyModel", "GiftTipModel"), kinds);
        // Index 0 is the time line, so texts.get(i) is the item of message i. The text row shows
        // the sender's name, then the text.
        assertEquals(Arrays.asList("Amy", "hello there"), texts.get(1));
        // The voice row shows the duration 7 followed by a double quote; contains is used because
        // only this one text of the row is pinned.
        assertTrue(texts.get(2).contains("7\""));
        // The image row's only visible text is the sender's name.
        assertEquals(Arrays.asList("Amy"), texts.get(3));
        // The name "Rose" is joined to the count 3 with an "x", and the receiver's nickname
        // follows a fixed prefix. The last text is the app's send-again string.
        assertEquals(Arrays.asList("送给Amy", "Rosex3", activity.getString(R.string.send_gift_again)), texts.get(4));
        assertEquals(Arrays.asList("Amy", "good luck", activity.getString(R.string.red_packet_label)), texts.get(5));
        // The call length of 125 seconds shows as minutes and seconds: 125 = 2 × 60 + 5, which
        // gives 02:05.
        assertEquals(Arrays.asList("视频聊天时长 02:05"), texts.get(6));
        // The system message maps to GiftTipModel, which shows only its text.
        assertEquals(Arrays.asList("be kind"), texts.get(7));
    }

    /**
     * D6/D5 exchange rows (WeChat request and answer, location request and answer), D8 the peer's gift request, F the
     * party's gift row (a gift with a party id) and the name card: each is bound into its own layout.
     */
    @Test
    public void exchangeGiftRequestPartyGiftAndNameCardRowsAreBound() {
        // Bob is the gift's receiver on the party row, distinct from the sender Amy.
        UserInfo bob = UserInfo.newBuilder().setUserId(3).setNickname("Bob").build();
        // Message 3 is mine and has the status Done. Message 6 carries a party id, which is what
        // marks it as the party gift row.
        List<ChatMessage> messages = Arrays.asList(
                message(1, ChatMessageType.CMT_ExchangeWexin, false, ChatMessageContent.newBuilder()
                        .setExchangeWeixin(ChatCT_ExchangeWeixin.newBuilder()).build()),
                message(2, ChatMessageType.CMT_ExchangeWexinResponse, false, ChatMessageContent.newBuilder()
                        .setExchangeWeixinResponse(ChatCT_ExchangeWeixinResponse.newBuilder().setRequestWeixin("me_wx")
                                .setResponseWeixin("amy_wx")).build()),
                message(3, ChatMessageType.CMT_ExchangeLocation, true, ChatMessageContent.newBuilder()
                        .setExchangeLocation(ChatCT_ExchangeLocation.newBuilder()
                                .setStatus(ChatExchangeLocationStatus.ExchangeLocationStatus_Done)).build()),
                message(4, ChatMessageType.CMT_ExchangeLocationResponse, false, ChatMessageContent.newBuilder()
                        .setExchangeLocationResponse(ChatCT_ExchangeLocationResponse.newBuilder()
                                .setRequestAddress("Park Road").setResponseAddress("Hill Street")).build()),
                message(5, ChatMessageType.CMT_RequestGift, false, ChatMessageContent.newBuilder()
                        .setRequestGift(ChatCT_RequestGift.newBuilder().setGiftId("rose").setGiftNum(2)
                                .setDesc("a rose please")).build()),
                message(6, ChatMessageType.CMT_Gift, false, ChatMessageContent.newBuilder()
                        .setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setGiftNum(3).setGiftReceiverInfo(bob)).build())
                        .toBuilder().setPartyId(5).build(),
                message(7, ChatMessageType.CMT_NameCard, false, ChatMessageContent.newBuilder()
                        .setNameCard(ChatCT_NameCard.newBuilder().setDesc("Amy, 25")).build()));
        List<String> kinds = new ArrayList<>();
        // Rows are kept in this test to check button states and a view's visibility.
        List<View> rows = new ArrayList<>();
        List<List<String>> texts = render(messages, kinds, rows);

        assertEquals(Arrays.asList("TimeSliceMessageModelGenerated", "SwitchWxRequestModel", "SwitchWxResponseModel",
                "SwitchLocReqModel", "SwitchLocRespModel", "GiftRequestModel", "GiftPartyModel", "TTUINameCardModel"), kinds);
        assertEquals(Arrays.asList("请求交换", "同意"), texts.get(1));
        // The open WeChat request's button is enabled, unlike the done location request's button
        // checked below.
        assertTrue(rows.get(1).findViewById(R.id.ttui_btn).isEnabled());
        assertEquals(Arrays.asList("她的微信号", "amy_wx", "她已同意交换微信，点击复制"), texts.get(2));
        // a done exchange: its text says so and its button is off
        assertEquals(Arrays.asList("已同意交换位置", "同意"), texts.get(3));
        // The Done status leaves the row's button disabled.
        assertFalse(rows.get(3).findViewById(R.id.ttui_btn).isEnabled());
        // her answer to the swap shows her side of it (the answering side), as her WeChat answer above does
        assertEquals(Arrays.asList("她的位置：Hill Street"), texts.get(4));
        // The gift request row shows the count 2 first, then the desc, then the accept text.
        assertEquals(Arrays.asList("2", "a rose please", "同意"), texts.get(5));
        // a party row shows the sender's title line (its name and sex/age tag), then the receiver, the gift and "send one"
        assertEquals(Arrays.asList("Amy", "送给Bob", "Rosex3", "送礼物"), texts.get(6));
        // On a party row, the sender's title view must be visible.
        assertEquals(View.VISIBLE, rows.get(6).findViewById(R.id.user_title_view).getVisibility());
        // The name card shows only its desc.
        assertEquals(Arrays.asList("Amy, 25"), texts.get(7));
    }

    /** The chat's controller makes items of the messages; each is bound into a view of its own: kinds, rows, shown texts. */
    private List<List<String>> render(List<ChatMessage> messages, List<String> kinds, List<View> rows) {
        // The controller gets the activity, a null second argument and a MessageController2 built
        // with true. The loop reads the adapter right after setData, so the models must be built
        // by the time it returns.
        MessageController controller = new MessageController(activity, null, new MessageController2(true));
        controller.init();
        controller.setData(messages, false, null);

        // The RecyclerView serves only as the parent passed to createViewHolder; it is never
        // attached or laid out.
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        EpoxyControllerAdapter adapter = controller.getAdapter();
        List<List<String>> texts = new ArrayList<>();
        // Each position gets its own new holder, so no view is reused between items and no text
        // can carry over from one item to the next.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            EpoxyViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            // The kinds lists compare simple class names, so renaming a model class changes the
            // expected lists.
            kinds.add(adapter.getModelAtPosition(i).getClass().getSimpleName());
            rows.add(holder.itemView);
            List<String> shown = new ArrayList<>();
            collect(holder.itemView, shown);
            texts.add(shown);
        }
        return texts;
    }

    /**
     * A depth-first walk: a visible TextView adds its text, then the children are visited in index
     * order. Buttons are TextViews too, which is how accept and send texts land in the lists. Only
     * each TextView's own visibility is checked, not that of its parents.
     */
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
