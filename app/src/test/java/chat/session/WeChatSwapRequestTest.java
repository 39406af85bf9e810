/*
 * Opens chat 9 with the VIP shop set up through LockedChatUnlockTest, taps the WeChat button, and
 * submits an ID in the swap dialog. The submit must open the VIP sheet in its EX_WX style. Backing
 * out of that sheet unpaid must send no chat message and must keep the dialog open.
 */
package chat.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.dialog2.ExWeChatDialog;
import app.pay.vip.VipModal;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;

/**
 * D6: the chat's WeChat button opens the swap dialog for the peer; a submitted ID goes through the EX_WX charge (the
 * VIP sheet), and closing that sheet unpaid sends no swap request and leaves the dialog open.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class WeChatSwapRequestTest extends ImServerTestBase {
    @Test
    public void aSwapRequestWaitsForTheCharge() throws Exception {
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        // openWithVipShop, shared with LockedChatUnlockTest, opens the chat page on a RouterHost.
        RouterHost host = LockedChatUnlockTest.openWithVipShop(im, boot, chat);
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));
        View button = page.requireView().findViewById(R.id.exWeChat);
        // exWeChat must already be visible once the chat has loaded.
        assertEquals(View.VISIBLE, button.getVisibility());

        button.performClick();
        assertTrue(FormServer.await(() -> host.find(ExWeChatDialog.class) != null && host.find(ExWeChatDialog.class).getView() != null));
        ExWeChatDialog dialog = host.find(ExWeChatDialog.class);
        // The dialog holds the chat it was opened for, so its user is the peer, 77.
        assertEquals(77, dialog.getChat().getUser().getUserId());
        ((EditText) dialog.requireView().findViewById(R.id.content)).setText(" lin_wx ");
        // The ID is typed with spaces around it, and the commit must go through the EX_WX charge
        // first.
        dialog.requireView().findViewById(R.id.commit).performClick();

        assertTrue(FormServer.await(() -> host.find(VipModal.class) != null && host.find(VipModal.class).getView() != null));
        assertEquals("EX_WX", host.find(VipModal.class).requireArguments().getString("style"));
        // A back press closes the sheet without paying.
        host.find(VipModal.class).onBackPressed();
        assertTrue(FormServer.await(() -> host.find(VipModal.class) == null));
        // The 500 ms idle gives a late send time to show up before the empty check.
        FormServer.idleFor(500);
        assertTrue(im.of(PackageType.PT_ChatMessageSend).isEmpty());
        assertTrue(host.find(ExWeChatDialog.class) != null);
    }
}
