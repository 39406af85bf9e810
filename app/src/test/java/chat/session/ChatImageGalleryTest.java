/*
 * Checks that tapping a received image in Lin's chat opens route gallery on that image's full-size
 * URL. An image message is shown at an ImageMessageModelImpl row, and a RecordingModalRouter is
 * installed to record the routes opened. The tap target of that row is then clicked. The recorded
 * gallery call's argument map must hold a one-element URL list and index 0.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Collections;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.items.ImageMessageModelImpl;
import pb.chat.ChatCT_Image;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RecordingModalRouter;

/** D4: tapping a received image in a 1:1 chat opens the image viewer (route {@code gallery}) on that image. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class ChatImageGalleryTest extends ImServerTestBase {
    @Test
    public void tappingAReceivedImageOpensTheGallery() throws Exception {
        // The URL and thumbnail differ, so the check below shows that the gallery gets the full
        // image, not the thumbnail.
        ChatMessage image = ImServer.fromLin(302, ChatMessageType.CMT_Image)
                .setContent(ChatMessageContent.newBuilder().setImage(ChatCT_Image.newBuilder()
                        .setUrl("http://127.0.0.1/chat.jpg").setThumbnailUrl("http://127.0.0.1/chat_s.jpg")
                        .setWidth(200).setHeight(100)))
                .build();
        ChatSessionPage page = im.openChatWithLinAtRow(boot, image, ImageMessageModelImpl.class);
        RecordingModalRouter router = RecordingModalRouter.install();

        SessionMessageList.tapTarget(page, ImageMessageModelImpl.class).performClick();

        // opened gives the recorded call for the route, or null if none. Element 1 is its argument
        // map.
        Object[] gallery = router.opened("gallery");
        assertNotNull("routes opened: " + router.routes.size(), gallery);
        Map<?, ?> args = (Map<?, ?>) gallery[1];
        assertEquals(Collections.singletonList("http://127.0.0.1/chat.jpg"), args.get("urls"));
        // Index 0 points at the only image in the list.
        assertEquals(0, args.get("index"));
    }
}
