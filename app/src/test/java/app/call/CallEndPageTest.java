package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.ChatCallStatus;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E3: hanging up a connected video call sends Cancel and closes the call page (the page it opened over shows again);
 * the ended call is not started again (no second call page, the call service stays unbound).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class CallEndPageTest extends ImServerTestBase {
    @Test
    public void hangingUpClosesTheCallPage() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // in the app a page lies below the call page (the router keeps its bottom page)
        call.host.router().pushRoute("page404", null, null, null);
        TTCallUI page = call.connectVideoCall(im, boot);

        page.getView().findViewById(R.id.active_user_hang_up_btn).performClick();

        assertEquals(ChatCallStatus.CallStatus_Cancel, CallHost.sent(im, 1).getContent().getCallResponse().getStatus());
        assertTrue(MainClock.await(() -> call.host.find(TTCallUI.class) == null));
        FormServer.idleFor(1000);
        assertTrue(call.host.find(TTCallUI.class) == null);
        assertFalse(CallService.INSTANCE.getBound().get());
        assertEquals(2, im.of(PackageType.PT_ChatMessageSend).size());
        assertEquals("page404", call.host.router().getTopEntry().getPath());
    }
}
