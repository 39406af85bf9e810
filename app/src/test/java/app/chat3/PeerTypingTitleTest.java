package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.TextView;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.ChatPushTypingResponse;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * D1 typing indicator: the peer's typing push shows the typing tip as the chat's title; 3 s later the name is back.
 * Both are drawn in the page's title colour (theme attr app3_11), which shows (not transparent).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PeerTypingTitleTest extends ImServerTestBase {
    @Test
    public void thePeersTypingShowsInTheTitleForThreeSeconds() throws Exception {
        ChatSessionPage page = im.openChatWithLin(boot);
        // The page asks for the chat's detail again 0.8-3 s after it opens, and that answer sets the title: held back here.
        im.silence(PackageType.PT_ChatDetail);
        TextView title = page.requireView().findViewById(R.id.title);
        assertTrue(FormServer.await(() -> "Lin".contentEquals(title.getText())));

        im.push(PackageType.PT_ChatPushTyping, ChatPushTypingResponse.newBuilder().setChatId(9).build());

        String typing = page.getString(R.string.typing_tip);
        assertTrue(FormServer.await(() -> typing.contentEquals(title.getText())));
        assertEquals(255, Color.alpha(title.getCurrentTextColor()));
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(typing, title.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Lin", title.getText().toString());
        assertEquals(255, Color.alpha(title.getCurrentTextColor()));
    }
}
