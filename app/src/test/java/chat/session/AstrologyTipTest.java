/*
 * Checks that tapping the astrology tip on the peer's info card in a chat opens the astrology
 * match dialog with the card's sign. An info card from Lin carrying sign Leo is built, and the
 * chat page is opened on it through the IM test server. The tip view is then looked up among the
 * message list's rows. After the click, the dialog is looked up on the page's RouterHost, and its
 * text is checked once its view exists.
 */
package chat.session;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.sender.MessageListFragment;
import astrology.AstrologyMatchDialog;
import cn.jalvatra.android.R;
import pb.chat.ChatCT_InfoCard;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/** D16: the astrology tip on the peer's user card in the chat opens the astrology match modal, showing the card's sign. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class AstrologyTipTest extends ImServerTestBase {
    @Test
    public void theCardsAstrologyTipOpensTheMatchModal() throws Exception {
        // The send time is the current time in seconds (millis / 1000). The location is set
        // alongside the sign, but only the sign is checked below.
        ChatMessage card = ImServer.fromLin(401, ChatMessageType.CMT_InfoCard).setSendTime(System.currentTimeMillis() / 1000)
                .setContent(ChatMessageContent.newBuilder().setInfoCard(ChatCT_InfoCard.newBuilder()
                        .setAstrology("Leo").setLocation("Hangzhou"))).build();
        ChatSessionPage page = im.openChatWithLin(boot, card);
        // The page's activity is the RouterHost, and the dialog is later found through that host.
        RouterHost host = (RouterHost) page.requireActivity();
        MessageListFragment list = SessionMessageList.of(page);
        // This one-element array lets the lambda given to await store the found view, since a
        // lambda can only capture effectively final locals.
        View[] tip = new View[1];
        // The assignment inside the condition keeps the row view as soon as rowView returns
        // non-null, which is once the list has bound the card's row.
        assertTrue(FormServer.await(() -> (tip[0] = SessionMessageList.rowView(list, R.id.user_card_astrology_tip)) != null));
        assertNotNull(tip[0]);

        tip[0].performClick();

        // The wait covers both the dialog and its view, because requireView below throws while the
        // fragment has no view.
        assertTrue(FormServer.await(() -> host.find(AstrologyMatchDialog.class) != null
                && host.find(AstrologyMatchDialog.class).getView() != null));
        // The modal shows the sign of the card whose tip was tapped.
        assertTrue(FormServer.showsText(host.find(AstrologyMatchDialog.class).requireView(), "星座：Leo"));
    }
}
