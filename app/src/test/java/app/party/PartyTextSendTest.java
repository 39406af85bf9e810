package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.party4.MessageStorage;
import cn.jalvatra.android.R;
import party.modal.PartyUserExDialog;
import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageType;
import pb.group.PartyMessageSendRequest;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;
import testsupport.ShownInputs;
import testsupport.ThemedRouterHost;

/**
 * F3 with F7's @mention: a party room (hosted as its page hosts it) shows one text field and, once something is
 * typed, its send button. Amy's user sheet opened from the room's list; its "@她" puts "@Amy " in that field; "hi"
 * typed after it and sent goes to the IM server as "@Amy hi" with Amy's id in its at list, and is kept in the room's
 * storage.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyTextSendTest extends ImServerTestBase {
    @Test
    public void aTextWithAMentionPickedFromTheSheetIsSent() throws Exception {
        im.connectApp(boot);
        RouterHost host = ThemedRouterHost.start();
        // the sheet closes onto the page below it (its answer reaches the room only then)
        host.router().pushRoute("loading", null, null, null);
        PartySessionPage room = PartyGiftBannerTest.openRoom(host);
        View screen = room.requireView();
        EditText input = screen.findViewById(R.id.edit_text);
        View send = screen.findViewById(R.id.send_message);
        assertEquals(Collections.singletonList(input), ShownInputs.of(screen));
        assertFalse(send.isShown());

        // Amy's avatar pressed in the room's list (its rows are drawn once the room is resumed, which needs
        // MainActivity): her user sheet, and its "@她"
        list(room).onAvatarPressed(room.requireContext(), UserInfo.newBuilder().setUserId(61).setNickname("Amy").setSex(2).build());
        assertTrue(FormServer.await(() -> sheet(host) != null));
        sheet(host).requireView().findViewById(2131361975).performClick();
        assertTrue(FormServer.await(() -> "@Amy ".equals(input.getText().toString())));
        input.append("hi");
        assertTrue(send.isShown());
        send.performClick();

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_PartyMessageSend).size() == 1));
        ChatMessage sent = PartyMessageSendRequest.parseFrom(im.of(PackageType.PT_PartyMessageSend).get(0).data).getChatMessage();
        assertEquals(31, sent.getPartyId());
        assertEquals(42, sent.getSenderId());
        assertEquals(ChatMessageType.CMT_Text, sent.getType());
        assertEquals("@Amy hi", sent.getContent().getText().getText());
        assertEquals(Collections.singletonList(61L), sent.getContent().getText().getAtList());
        assertEquals("", input.getText().toString());
        // the acked message is kept in the room's storage (as PartyRepo keys it)
        assertTrue(FormServer.await(() -> !im.partyMessages.get(31L).isEmpty()));
        long id = im.partyMessages.get(31L).get(0).getMessageId();
        assertTrue(FormServer.await(() -> MessageStorage.getMessage(MessageStorage.storageFor(42L, 31L), 31L, id) != null));
        assertEquals("@Amy hi", MessageStorage.getMessage(MessageStorage.storageFor(42L, 31L), 31L, id).getContent().getText().getText());
    }

    private static PartyMsgListPage list(PartySessionPage room) {
        for (Fragment f : room.getChildFragmentManager().getFragments()) {
            if (f instanceof PartyMsgListPage) return (PartyMsgListPage) f;
        }
        return null;
    }

    private static PartyUserExDialog sheet(RouterHost host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof PartyUserExDialog && f.getView() != null) return (PartyUserExDialog) f;
        }
        return null;
    }
}
