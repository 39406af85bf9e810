package app.chat3;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.Map;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.chat.Chat;
import pb.user.UserInfo;
import pub.fury.im.widget.VoiceRecorderView;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;
import testsupport.RouterHost;
import testsupport.SteadyMicrophone;

/**
 * D3's set-up: the API and IM servers, a microphone that records bytes of 0x11, and chat 9 (with Lin, user 77) open in
 * its session page with the hold-to-talk panel shown (the microphone is allowed). Tests run with ImServer.PlainPayload.
 */
public abstract class VoicePanelTestBase extends ImServerTestBase {
    protected ChatSessionPage page;

    @Before
    public void openVoicePanel() throws Exception {
        SteadyMicrophone.install();
        Chat chat = Chat.newBuilder().setChatId(9).setMasterUserId(42)
                .setUser(UserInfo.newBuilder().setUserId(77).setNickname("Lin")).build();
        im.chat(chat);
        im.connectApp(boot);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));
        // The voice button opens the hold-to-talk panel.
        page.requireView().findViewById(R.id.voiceBtn).performClick();
        FormServer.idleFor(200);
    }

    /**
     * Holds the hold-to-talk panel for millis, then lets go. The page counts whole seconds of the wall clock, and a busy
     * machine only makes a hold longer: tests hold just past a second boundary.
     */
    protected void hold(long millis) throws InterruptedException {
        VoiceRecorderView panel = page.requireView().findViewById(R.id.voicePanel);
        long down = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        Thread.sleep(millis);
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10f, 10f, 0));
    }
}
