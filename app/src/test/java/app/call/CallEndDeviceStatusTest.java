package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.call.ui2.TTCallUI;
import app.im.IMModule;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.ChatCallStatus;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E1/A6: once a call has ended and its service is gone, the host's pause reports the device status to the IM server
 * again (a call in progress holds the report back).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class CallEndDeviceStatusTest extends ImServerTestBase {
    @Test
    public void afterARefusedCallTheDeviceStatusIsReportedAgain() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        CallHost.push(im, CallHost.invite(false));
        TTCallUI ring = call.await(TTCallUI.class);
        assertTrue(MainClock.await(() -> ring.getView().findViewById(R.id.iv_refuse).hasOnClickListeners()));
        ring.getView().findViewById(R.id.iv_refuse).performClick();
        assertEquals(ChatCallStatus.CallStatus_Refuse, CallHost.sent(im, 0).getContent().getCallResponse().getStatus());
        // The call left its room, unbound and stopped its service; Android then destroys it.
        call.service.onDestroy();

        int reported = im.of(PackageType.PT_DeviceStatus).size();
        // The host's pause (IMModule, as MainActivity's lifecycle calls it).
        IMModule.INSTANCE.onPause();

        assertTrue(MainClock.await(() -> im.of(PackageType.PT_DeviceStatus).size() > reported));
    }
}
