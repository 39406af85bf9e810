package app.party;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import testsupport.FormServer;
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

    @Test
    public void theGalleryOpensOnTheTappedImageWhenAnEarlierImageHasNoUrl() throws Exception {
        // the room's messages are only those the server gives
        app.party4.PartyRepo.messageCache.getCacheMap().remove(31L);
        ChatMessage noUrl = image(802, "", "");
        ChatMessage tapped = image(803, "http://127.0.0.1/second.jpg", "http://127.0.0.1/second_s.jpg");
        PartyMsgListPage list = RedPacketTapTest.openRoomWith(boot, im, java.util.Arrays.asList(noUrl, tapped),
                ImageMessageModelImpl.class, org.robolectric.Robolectric.buildActivity(testsupport.RouterHost.class));
        assertTrue(FormServer.await(() -> imageRow(list, "http://127.0.0.1/second_s.jpg") != null));
        RecordingModalRouter router = RecordingModalRouter.install();

        // the user taps the second image's row
        ((TTItemAvatarUI) imageRow(list, "http://127.0.0.1/second_s.jpg")).getItemView().performClick();

        java.util.Map<?, ?> args = (java.util.Map<?, ?>) router.opened("gallery")[1];
        assertEquals(Collections.singletonList("http://127.0.0.1/second.jpg"), args.get("urls"));
        assertEquals(0, args.get("index"));
    }

    /** An image message in room 31 from Amy with url and thumbnail (no full URL). */
    private static ChatMessage image(long id, String url, String thumbnail) {
        return ChatMessage.newBuilder().setPartyId(31).setMessageId(id).setSenderId(77)
                .setType(ChatMessageType.CMT_Image).setSendTime(System.currentTimeMillis() / 1000)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Amy"))
                .setContent(ChatMessageContent.newBuilder().setImage(ChatCT_Image.newBuilder()
                        .setUrl(url).setThumbnailUrl(thumbnail).setWidth(200).setHeight(100)))
                .build();
    }

    /** The holder of the drawn image row showing thumbnail, or null. */
    private static Object imageRow(PartyMsgListPage list, String thumbnail) {
        androidx.recyclerview.widget.RecyclerView rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            com.airbnb.epoxy.EpoxyViewHolder holder =
                    (com.airbnb.epoxy.EpoxyViewHolder) rows.getChildViewHolder(rows.getChildAt(i));
            if (holder.getModel() instanceof ImageMessageModelImpl
                    && thumbnail.equals(((ImageMessageModelImpl) holder.getModel()).imageUrl)) return holder.getHolder();
        }
        return null;
    }
}
