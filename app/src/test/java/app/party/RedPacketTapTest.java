package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Collections;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.airbnb.epoxy.EpoxyViewHolder;

import app.AppContainer;
import app.chat.items.TTUIRedPacketBase;
import app.chat.items.TTUIRedPacketModel;
import app.party4.PartyRepo;
import core.AppGlobals;
import pb.chat.ChatCT_RedPacket;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import pub.fury.im.data.party.PartyInfo;
import redpacket.GrabRedPacketModal;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D20: a red packet among a party room's messages, tapped, opens the grab sheet on that packet, which asks the
 * server for the packet's detail. The room is known from the party list (PartyRepo gives a room it doesn't list an
 * empty page); its list is hosted as the room page hosts it (the room page itself needs MainActivity), and the room's
 * view model enters the room as the room page does, fetching the room's latest messages from the IM server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class RedPacketTapTest extends ImServerTestBase {
    @Test
    public void tappingARedPacketOpensItsGrabSheet() throws Exception {
        ChatMessage packet = ChatMessage.newBuilder().setPartyId(31).setMessageId(701).setSenderId(77)
                .setType(ChatMessageType.CMT_RedPacket).setSendTime(System.currentTimeMillis() / 1000)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Amy"))
                .setContent(ChatMessageContent.newBuilder().setRedPacket(ChatCT_RedPacket.newBuilder()
                        .setRedPacketId(555).setAmount(100).setTotal(5).setText("good luck")))
                .build();
        boot.answer("account/red_packet/detail",
                "{\"result\":1,\"code\":0,\"data\":{\"amount\":100,\"balance\":40,\"total\":5,\"remain_total\":2,\"log_list\":[]}}");
        PartyMsgListPage list = openRoomWith(boot, im, packet);
        RouterHost host = (RouterHost) list.requireActivity();
        assertEquals("good luck", redPacketRow(list).blessingView.getText().toString());

        // the user taps the packet
        redPacketRow(list).itemView8.performClick();

        assertTrue(FormServer.await(() -> host.find(GrabRedPacketModal.class) != null
                && boot.lastForm("account/red_packet/detail") != null));
        assertEquals("555", boot.form("account/red_packet/detail").get("red_packet_id"));
    }

    /**
     * Room 31 (known from party/list) whose latest message on the IM server is packet, its message list hosted as the
     * room page hosts it on a RouterHost, once the packet's row is drawn.
     */
    static PartyMsgListPage openRoomWith(FormServer boot, ImServer im, ChatMessage packet) throws Exception {
        return openRoomWith(boot, im, packet, TTUIRedPacketModel.class);
    }

    /** Room 31 as {@link #openRoomWith(FormServer, ImServer, ChatMessage)}, once packet's row of rowModel is drawn. */
    static PartyMsgListPage openRoomWith(FormServer boot, ImServer im, ChatMessage packet, Class<?> rowModel)
            throws Exception {
        return openRoomWith(boot, im, Collections.singletonList(packet), rowModel, Robolectric.buildActivity(RouterHost.class));
    }

    /**
     * Room 31 as above whose latest messages are messages (oldest first), hosted on app (set up here), once a row of
     * rowModel is drawn.
     */
    static PartyMsgListPage openRoomWith(FormServer boot, ImServer im, java.util.List<ChatMessage> messages,
            Class<?> rowModel, org.robolectric.android.controller.ActivityController<RouterHost> app) throws Exception {
        ChatMessage packet = messages.get(messages.size() - 1);
        im.partyMessages.put(31L, new CopyOnWriteArrayList<>(messages));
        im.connectApp(boot);
        AppGlobals.misc = AppContainer.misc;
        boot.answer("party/list", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"list\":["
                        + "{\"id\":31,\"name\":\"Room A\",\"member_count\":3,\"last_message_id\":" + packet.getMessageId() + "}]}}")
                .install();
        FormServer.forgetCachedService(PartyApi.Companion.getClass(), "api");

        RouterHost host = app.setup().get();
        // the party list, as the rooms tab loads it
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(host), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> new PartyListVM().refresh("test", c));
        assertTrue(FormServer.await(() -> PartyRepo.INSTANCE.findParty(31L) != null));
        PartyInfo party = PartyRepo.INSTANCE.findParty(31L);

        // the room's message list, as PartySessionPage makes and attaches it
        PartyMsgListPage list = new PartyMsgListPage();
        Bundle args = new Bundle();
        args.putLong("party_id", 31L);
        list.setArguments(args);
        PartySessionVM room = new PartySessionVM();
        list.partySessionVM = room;
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, list).commitNow();
        // as the room page's loadMessages: the room's view model enters the party
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(list), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, c) -> room.loadPersonInfo(list.getViewLifecycleOwner(), party, 0L, c));
        assertTrue(FormServer.await(() -> row(list, rowModel) != null));
        return list;
    }

    /** The holder of the red packet's row in the room's message list, once it is drawn. */
    static TTUIRedPacketBase.RedPacketHolder redPacketRow(PartyMsgListPage list) {
        return (TTUIRedPacketBase.RedPacketHolder) row(list, TTUIRedPacketModel.class);
    }

    /** The holder of the first drawn row in the room's message list whose model is a rowModel, or null. */
    static Object row(PartyMsgListPage list, Class<?> rowModel) {
        if (list.recyclerView == null) return null;
        RecyclerView rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            EpoxyViewHolder holder = (EpoxyViewHolder) rows.getChildViewHolder(child);
            if (rowModel.isInstance(holder.getModel())) return holder.getHolder();
        }
        return null;
    }
}
