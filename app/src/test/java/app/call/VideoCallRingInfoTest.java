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
 * E1: an incoming video call rings with the caller's name shown (the caller's panel of the video call); a man called
 * by a woman who sets a video price also sees the call's per-minute price there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VideoCallRingInfoTest extends ImServerTestBase {
    @Test
    public void aRingingVideoCallShowsWhoIsCallingAndHerPrice() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // user 77 (a woman whose video call costs 30 coins a minute) calls user 42 (a man without prices)
        ChatMessage invite = CallHost.invite(true).toBuilder()
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin").setSex(2)
                        .setSettings(UserSettings.newBuilder().setRealVideoPrice(30)))
                .setReceiver(UserInfo.newBuilder().setUserId(42).setNickname("Me").setSex(1)).build();
        CallHost.push(im, invite);
        View root = call.await(TTCallUI.class).getView();
        TextView name = root.findViewById(R.id.rl_call_user_info).findViewById(R.id.user_nick_name);
        assertTrue(MainClock.await(() -> "Lin".contentEquals(name.getText())));
        assertTrue(name.isShown());
        TextView fee = root.findViewById(R.id.videoUI).findViewById(R.id.tv_fee_desc);
        assertTrue(MainClock.await(() -> fee != null && fee.isShown()));
        assertEquals(root.getContext().getString(R.string.call_voice_fee_desc, 30L), fee.getText().toString());
    }
}
