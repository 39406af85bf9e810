package app.call;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import chat.session.ShopRoseGift;
import cn.jalvatra.android.R;
import pb.chat.ChatCT_Gift;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * E6: a gift the peer sends during a connected call plays over the call screen: the gift layer shows the shop's
 * image of that gift, and goes once the gift has played.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class CallGiftShowTest extends ImServerTestBase {
    @Test
    public void aGiftFromThePeerPlaysOverTheCall() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        List<String> fetched = ShopRoseGift.serve(boot);
        View layer = call.connectVideoCall(im, boot).requireView().findViewById(R.id.images);
        assertEquals(View.GONE, layer.getVisibility());

        // the peer sends a rose in the call's chat
        CallHost.push(im, ImServer.fromLin(502, ChatMessageType.CMT_Gift).setSendTime(System.currentTimeMillis() / 1000 + 1)
                .setReceiver(UserInfo.newBuilder().setUserId(42).setNickname("Me"))
                .setContent(ChatMessageContent.newBuilder().setGift(ChatCT_Gift.newBuilder().setGiftId("rose").setGiftNum(1)))
                .build());

        FormServer.awaitMain(() -> layer.getVisibility() == View.VISIBLE && fetched.contains("/gifts/rose.png"));
        // played once, the gift leaves the queue and the layer goes
        FormServer.awaitMain(() -> layer.getVisibility() == View.GONE);
    }
}
