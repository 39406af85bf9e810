package chat.session;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.chat.sender.MessageListFragment;
import astrology.AstrologyMatchDialog;
import cn.jalvatra.android.R;
import pb.chat.Chat;
import pb.chat.ChatCT_InfoCard;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.RouterHost;

/** D16: the astrology tip on the peer's user card in the chat opens the astrology match modal. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class AstrologyTipTest {
    private final FormServer boot;
    private final ImServer im;

    public AstrologyTipTest() throws Exception {
        boot = new FormServer();
        im = new ImServer(42, "sid-7");
    }

    @After
    public void stop() throws Exception {
        im.close();
        boot.close();
    }

    @Test
    public void theCardsAstrologyTipOpensTheMatchModal() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        ChatMessage card = ChatMessage.newBuilder().setChatId(9).setMessageId(401).setSenderId(77).setReceiverId(42)
                .setSendTime(System.currentTimeMillis() / 1000).setType(ChatMessageType.CMT_InfoCard)
                .setContent(ChatMessageContent.newBuilder().setInfoCard(ChatCT_InfoCard.newBuilder()
                        .setAstrology("Leo").setLocation("Hangzhou"))).build();
        im.chat(chat, card);
        im.connectApp(boot);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().messages.getValue() != null
                && page.getViewModel().messages.getValue().size() == 1));
        MessageListFragment list = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof MessageListFragment) list = (MessageListFragment) f;
        }
        RecyclerView rows = find(list.requireView(), RecyclerView.class);
        View[] tip = new View[1];
        assertTrue(FormServer.await(() -> {
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            rows.layout(0, 0, 1080, 1920);
            tip[0] = rows.findViewById(R.id.user_card_astrology_tip);
            return tip[0] != null;
        }));
        assertNotNull(tip[0]);

        tip[0].performClick();

        assertTrue(FormServer.await(() -> host.find(AstrologyMatchDialog.class) != null));
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
