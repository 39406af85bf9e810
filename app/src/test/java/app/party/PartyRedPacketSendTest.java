package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import java.util.Collections;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.config.ConfigManager;
import app.login.LoginManager;
import cn.jalvatra.android.R;
import cn.jalvatra.android.config.Permissions;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;
import redpacket.SendRedPacketModal;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * F10 from the room: the room's red packet button passes the RED_PACKET charge with the coins for it, opens
 * sendRedPacket, and the packet the modal hands back goes out to the room (PT_PartyMessageSend, CMT_RedPacket with
 * the packet's text, amount and share count) through RedPacketSendTask.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyRedPacketSendTest extends ImServerTestBase {
    @Test
    public void thePacketPickedInTheModalGoesToTheRoom() throws Exception {
        im.connectApp(boot);
        ConfigManager.permissions = new Permissions(null, null, Collections.singletonMap("RED_PACKET", 10));
        boot.answer("user/props", "{\"result\":1,\"code\":0,\"data\":{\"props\":{\"coin\":120,\"coin_buy\":100}}}").install();
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginManager.INSTANCE.refreshProps(c));
        PartySessionPage room = PartyGiftBannerTest.openRoom();
        RouterHost host = (RouterHost) room.requireActivity();
        // the modal closes onto the page below it in the router (the room in the app; here the loading overlay)
        host.router().pushRoute("loading", null, null, null);

        room.requireView().findViewById(R.id.party_red_packet).performClick();
        assertTrue(FormServer.await(() -> host.find(SendRedPacketModal.class) != null
                && host.find(SendRedPacketModal.class).getView() != null));
        SendRedPacketModal modal = host.find(SendRedPacketModal.class);
        ((EditText) modal.requireView().findViewById(R.id.et_price)).setText("60");
        ((EditText) modal.requireView().findViewById(R.id.et_count)).setText("3");
        ((EditText) modal.requireView().findViewById(R.id.et_message)).setText("lucky");
        modal.requireView().findViewById(R.id.mbtn_send).performClick();

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage sent = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data).getChatMessage();
        assertEquals(31, sent.getPartyId());
        assertEquals(ChatMessageType.CMT_RedPacket, sent.getType());
        assertEquals("lucky", sent.getContent().getRedPacket().getText());
        // the amount and the number of shares picked in the modal go with it
        assertEquals(60, sent.getContent().getRedPacket().getAmount());
        assertEquals(3, sent.getContent().getRedPacket().getTotal());
    }
}
