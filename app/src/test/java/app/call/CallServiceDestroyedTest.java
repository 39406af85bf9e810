package app.call;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.R;
import im.agora.AgoraEngine;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E1: a call answered here has joined its room and waits for the peer when Android destroys the call's service: the
 * call ends and its engine leaves the room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class CallServiceDestroyedTest extends ImServerTestBase {
    @Test
    public void theServiceDestroyedBeforeThePeerJoinsLeavesTheRoom() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        CallHost.push(im, CallHost.invite(false));
        TTCallUI ring = call.await(TTCallUI.class);
        assertTrue(MainClock.await(() -> ring.getView().findViewById(R.id.iv_accept).hasOnClickListeners()));
        ring.getView().findViewById(R.id.iv_accept).performClick();
        assertTrue(MainClock.await(() -> call.service.localInRoom.get()));
        AgoraEngine engine = (AgoraEngine) call.service.engine;

        call.service.onDestroy();

        assertTrue(call.service.isExiting());
        assertNull(engine.rtcEngine);
    }
}
