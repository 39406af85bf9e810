package app.chat4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.airbnb.epoxy.EpoxyViewHolder;

import app.chat.items.TTUIText;
import app.chat.items.TTUITextModel;
import app.chat.sender.MessageListFragment;
import app.config.ConfigManager;
import app.webpage.WebLegacyFragment;
import chat.session.ChatSessionPage;
import cn.jalvatra.android.config.ParamConf;
import pb.chat.Chat;
import pb.chat.ChatCT_Text;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D19: a link in a received text message (a host of the app config's link domains) is drawn as a link; a tap on it
 * opens the in-app web page on that url. A url of another domain stays plain text.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
// real text layout, so a touch finds the character under it
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class OpenMessageLinkTest extends ImServerTestBase {
    static ChatMessage text(long id, String text) {
        return ImServer.fromLin(id, ChatMessageType.CMT_Text)
                .setContent(ChatMessageContent.newBuilder().setText(ChatCT_Text.newBuilder().setText(text))).build();
    }

    @Test
    public void tappingALinkInAMessageOpensTheWebPage() throws Exception {
        // the app config (config/global) names the domains whose links messages may carry
        ConfigManager.INSTANCE.setParamConf(new ParamConf(List.of("example.com"), false));
        String url = "https://events.example.com/spring?id=5";
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat, text(301, "look: " + url + " see you"), text(302, "not this one https://elsewhere.org/x"));
        im.connectApp(boot);

        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> messageText(page, 301) != null && messageText(page, 302) != null));

        // the other domain's url is no link
        assertEquals(0, ((Spanned) messageText(page, 302).getText()).getSpans(0, 1000, ClickableSpan.class).length);
        TextView shown = messageText(page, 301);
        Spanned spanned = (Spanned) shown.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        assertEquals(url, spanned.subSequence(spanned.getSpanStart(links[0]), spanned.getSpanEnd(links[0])).toString());
        assertNull(host.find(WebLegacyFragment.class));

        // the user taps on the link (a press and a release on its text)
        tap(shown, spanned.getSpanStart(links[0]) + 3);

        assertTrue(FormServer.await(() -> host.find(WebLegacyFragment.class) != null));
        assertEquals(url, host.find(WebLegacyFragment.class).requireArguments().getString("url"));
    }

    /** A short press and release on the character at offset of the text view. */
    static void tap(TextView view, int offset) {
        Layout layout = view.getLayout();
        int line = layout.getLineForOffset(offset);
        float x = view.getTotalPaddingLeft() + (layout.getPrimaryHorizontal(offset) + layout.getPrimaryHorizontal(offset + 1)) / 2;
        float y = view.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f;
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        view.dispatchTouchEvent(down);
        view.dispatchTouchEvent(up);
    }

    /** The message text view of the text row with model id messageId, once it is drawn. */
    static TextView messageText(ChatSessionPage page, long messageId) {
        MessageListFragment list = null;
        for (androidx.fragment.app.Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) list = (MessageListFragment) f;
        }
        if (list == null || list.recyclerView == null) return null;
        RecyclerView rows = list.recyclerView;
        for (int i = 0; i < rows.getChildCount(); i++) {
            View child = rows.getChildAt(i);
            EpoxyViewHolder holder = (EpoxyViewHolder) rows.getChildViewHolder(child);
            if (holder.getModel() instanceof TTUITextModel && holder.getModel().id() == messageId) {
                TextView text = ((TTUIText.TTUITextHolder) holder.getHolder()).messageView;
                return text.getLayout() == null ? null : text;
            }
        }
        return null;
    }
}
