package app.call;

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
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E1: an incoming video call rings with the caller's name shown (the caller's panel of the video call).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VideoCallRingInfoTest extends ImServerTestBase {
    @Test
    public void aRingingVideoCallShowsWhoIsCalling() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        CallHost.push(im, CallHost.invite(true));
        View root = call.await(TTCallUI.class).getView();
        TextView name = root.findViewById(R.id.rl_call_user_info).findViewById(R.id.user_nick_name);
        assertTrue(MainClock.await(() -> "Lin".contentEquals(name.getText())));
        assertTrue(name.isShown());
    }
}
