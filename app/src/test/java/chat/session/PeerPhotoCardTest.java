/*
 * Checks that the peer's info card row shows its photo line and caps the photos at five. Six URLs
 * on the local test server's port go into a CMT_InfoCard from Lin, and the chat opens on it. The
 * test waits for the row view user_card_img_line, then expects it visible with five children in
 * user_card_img_flow.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.sender.MessageListFragment;
import cn.jalvatra.android.R;
import pb.chat.ChatCT_InfoCard;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * D17: the peer's card in the chat (a CMT_InfoCard with the peer's photos) shows the photos on its picture line, at
 * most five of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PeerPhotoCardTest extends ImServerTestBase {
    @Test
    public void theCardShowsUpToFiveOfThePeersPhotos() throws Exception {
        List<String> photos = new ArrayList<>();
        // Counting i from 1 to 6 gives photo1.jpg to photo6.jpg, one more than the cap, so a count
        // of five shows the cap rather than the input size.
        for (int i = 1; i <= 6; i++) {
            // boot.port() points every URL at the local FormServer.
            photos.add("http://127.0.0.1:" + boot.port() + "/photo" + i + ".jpg");
        }
        ChatMessage card = ImServer.fromLin(401, ChatMessageType.CMT_InfoCard).setSendTime(System.currentTimeMillis() / 1000)
                .setContent(ChatMessageContent.newBuilder().setInfoCard(ChatCT_InfoCard.newBuilder()
                        .addAllImageList(photos))).build();
        ChatSessionPage page = im.openChatWithLin(boot, card);
        MessageListFragment list = SessionMessageList.of(page);
        View[] line = new View[1];
        // The assignment inside the condition keeps the row's picture line once the list has bound
        // the card's row.
        assertTrue(FormServer.await(() -> (line[0] = SessionMessageList.rowView(list, R.id.user_card_img_line)) != null));

        assertEquals(View.VISIBLE, line[0].getVisibility());
        // Six photos go in and five views come out, so the sixth is left off.
        assertEquals(5, ((ViewGroup) line[0].findViewById(R.id.user_card_img_flow)).getChildCount());
    }
}
