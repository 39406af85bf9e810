/*
 * Takes one voice call from an incoming invite to a connected room, then taps the microphone and
 * the speaker buttons and checks both the call service's state and the colour each button's
 * drawable shows. The steps must stay in this order: the controls layout is only looked at once
 * the service reports connected, which takes the local side joining the room after the answer and
 * then a simulated peer join. Colours are read as the default colour of the GradientDrawable the
 * button currently shows, captured before each tap and compared after it.
 */
package app.call;

import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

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
 * E3 in a connected voice call (answered, the peer joined the room): the microphone and speaker buttons, which the
 * call screen selects while the microphone is muted and while the sound goes to the speaker, look different once
 * tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VoiceCallControlsTest extends ImServerTestBase {

    @Test
    public void theMicrophoneAndSpeakerButtonsShowTheirState() throws Exception {
        // Only RECORD_AUDIO is granted, matching the voice invite pushed below with invite(false).
        CallHost call = new CallHost(im, boot, Manifest.permission.RECORD_AUDIO);
        // Registered before the invite arrives, so any account/call_consume request made while
        // answering gets this success answer with call_id 9.
        boot.install().answer("account/call_consume",
                "{\"code\":0,\"result\":1,\"data\":{\"call_id\":9,\"coin\":0,\"coin_amount\":5000}}");
        CallHost.push(im, CallHost.invite(false));
        View root = call.await(TTCallUI.class).getView();
        // A click made before the accept button has its listener would do nothing, so the test
        // waits for the listener first.
        assertTrue(MainClock.await(() -> root.findViewById(R.id.iv_accept).hasOnClickListeners()));
        root.findViewById(R.id.iv_accept).performClick();
        // The peer join is simulated only after localInRoom turns true, so connecting needs both
        // sides in the room.
        assertTrue(MainClock.await(() -> call.service.localInRoom.get()));
        ((AgoraEngine) call.service.engine).handler.onUserJoined(77, 0);
        View controls = root.findViewById(R.id.original_voice_connected_layout);
        assertTrue(MainClock.await(() -> call.service.getConnected() && controls.getVisibility() == View.VISIBLE));

        ImageView microphone = controls.findViewById(R.id.isv_mute_voice);
        // This is the baseline colour while the microphone is on, read from the drawable's current
        // state before the tap.
        int microphoneOn = ((GradientDrawable) microphone.getDrawable().getCurrent()).getColor().getDefaultColor();
        microphone.performClick();
        // The service's local voice mute flag is checked first, then the drawable colour, which
        // has to follow that flag.
        assertTrue(MainClock.await(() -> call.service.getRtcState().getLocalMute().getVoice()));
        assertTrue(MainClock.await(() -> microphoneOn
                != ((GradientDrawable) microphone.getDrawable().getCurrent()).getColor().getDefaultColor()));

        ImageView speaker = controls.findViewById(R.id.iv_speaker_mute);
        // The speaker may start selected or not, so the test compares against the captured state
        // instead of a fixed value.
        boolean wasSpeaker = speaker.isSelected();
        int before = ((GradientDrawable) speaker.getDrawable().getCurrent()).getColor().getDefaultColor();
        speaker.performClick();
        assertTrue(MainClock.await(() -> speaker.isSelected() != wasSpeaker));
        // No wait is needed here because the selection has already flipped, and the current
        // drawable is picked from the view's state.
        assertTrue(before != ((GradientDrawable) speaker.getDrawable().getCurrent()).getColor().getDefaultColor());
    }
}
