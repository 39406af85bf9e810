package app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import im.agora.AgoraEngine;
import io.agora.rtc.RtcEngine;
import media.CameraSource;
import pb.chat.ChatCallStatus;
import pb.chat.ChatMessage;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.MainClock;

/**
 * E3: in a connected video call (answered, the peer joined the room), the screen's controls act on the
 * engine and the call: mute the microphone, turn the camera off, switch to the back camera, hang up (the
 * Cancel status goes to the IM server and the engine leaves the room). The four round buttons beside hang-up each
 * have their own colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class InCallControlsTest extends ImServerTestBase {
    /** A setting of the Agora stand-in (what the engine was told to do). */
    private static Object engineState(RtcEngine engine, String name) throws Exception {
        Field field = RtcEngine.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(engine);
    }

    @Test
    public void muteCameraSwitchAndHangUpInAConnectedVideoCall() throws Exception {
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        View root = call.connectVideoCall(im, boot).getView();
        AgoraEngine agora = (AgoraEngine) call.service.engine;
        RtcEngine engine = agora.rtcEngine;
        assertEquals("9501", engineState(engine, "channel"));
        View controls = root.findViewById(R.id.video_connected_layout);
        Set<Integer> colours = new HashSet<>();
        for (int id : new int[] {R.id.active_user_mute_btn, R.id.active_user_camera_controller, R.id.iv_switch_camera,
                R.id.active_user_minimize_btn}) {
            ImageView button = controls.findViewById(id);
            colours.add(((GradientDrawable) button.getDrawable().getCurrent()).getColor().getDefaultColor());
        }
        assertEquals(4, colours.size());

        controls.findViewById(R.id.active_user_mute_btn).performClick();
        assertTrue(MainClock.await(() -> call.service.getRtcState().getLocalMute().getVoice()));
        assertEquals(true, engineState(engine, "localAudioMuted"));

        controls.findViewById(R.id.active_user_camera_controller).performClick();
        assertTrue(MainClock.await(() -> call.service.getRtcState().getLocalMute().getVideo()));
        assertEquals(true, engineState(engine, "localVideoMuted"));
        assertTrue(MainClock.await(() -> root.findViewById(R.id.localVideoMute).getVisibility() == View.VISIBLE));

        controls.findViewById(R.id.iv_switch_camera).performClick();
        assertTrue(MainClock.await(() -> call.service.getRtcState().getMedia().getVideoCamera() == CameraSource.Back));
        assertEquals(false, engineState(engine, "frontCamera"));

        controls.findViewById(R.id.active_user_hang_up_btn).performClick();
        ChatMessage hangUp = CallHost.sent(im, 1);
        assertEquals(ChatCallStatus.CallStatus_Cancel, hangUp.getContent().getCallResponse().getStatus());
        assertEquals(501, hangUp.getContent().getCallResponse().getCallMessageId());
        assertTrue(MainClock.await(() -> call.service.isExiting() && agora.rtcEngine == null));
        assertNull(engineState(engine, "channel"));
        assertFalse((Boolean) engineState(engine, "localAudioEnabled"));
    }
}
