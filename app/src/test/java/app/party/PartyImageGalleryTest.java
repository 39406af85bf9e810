package app.party;

import static org.junit.Assert.assertEquals;

import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.ImageMessageModelImpl;
import app.chat.items.TTItemAvatarUI;
import pb.chat.ChatCT_Image;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;

/**
 * F2 party room image: an image message among the room's messages, its row tapped (the row hands the tap to the
 * list's onImageClick, ChatImageClickHandler), pushes route "gallery" with the room's image URLs (kept by PartyRepo,
 * not by the private chats' cache) at the tapped image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PartyImageGalleryTest extends ImServerTestBase {
    @Test
    public void tappingAPartyImageOpensTheGalleryOnIt() throws Exception {
        ChatMessage image = ChatMessage.newBuilder().setPartyId(31).setMessageId(801).setSenderId(77)
                .setType(ChatMessageType.CMT_Image).setSendTime(System.currentTimeMillis() / 1000)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Amy"))
                .setContent(ChatMessageContent.newBuilder().setImage(ChatCT_Image.newBuilder()
                        .setUrl("http://127.0.0.1/party.jpg").setThumbnailUrl("http://127.0.0.1/party_s.jpg")
                        .setWidth(200).setHeight(100)))
                .build();
        PartyMsgListPage list = RedPacketTapTest.openRoomWith(boot, im, image, ImageMessageModelImpl.class);
        RecordingModalRouter router = RecordingModalRouter.install();

        // the user taps the image's row
        ((TTItemAvatarUI) RedPacketTapTest.row(list, ImageMessageModelImpl.class)).getItemView().performClick();

        Object[] gallery = router.opened("gallery");
        java.util.Map<?, ?> args = (java.util.Map<?, ?>) gallery[1];
        assertEquals(Collections.singletonList("http://127.0.0.1/party.jpg"), args.get("urls"));
        assertEquals(0, args.get("index"));
    }
}
