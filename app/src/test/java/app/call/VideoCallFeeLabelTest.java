package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.R;
import pb.chat.ChatMessage;
import pb.user.UserInfo;
import pb.user.UserSettings;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E1: a man called by a woman who sets a video price sees the call's per-minute price on the ringing video call.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VideoCallFeeLabelTest extends ImServerTestBase {
    @Test
    public void aRingingVideoCallShowsItsPerMinutePrice() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // user 77 (a woman whose video call costs 30 coins a minute) calls user 42 (a man without prices)
        ChatMessage invite = CallHost.invite(true).toBuilder()
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin").setSex(2)
                        .setSettings(UserSettings.newBuilder().setRealVideoPrice(30)))
                .setReceiver(UserInfo.newBuilder().setUserId(42).setNickname("Me").setSex(1)).build();
        CallHost.push(im, invite);
        View root = call.await(TTCallUI.class).getView();
        TextView fee = root.findViewById(R.id.videoUI).findViewById(R.id.tv_fee_desc);
        assertTrue(MainClock.await(() -> fee != null && fee.isShown()));
        assertEquals(root.getContext().getString(R.string.call_voice_fee_desc, 30L), fee.getText().toString());
    }
}
