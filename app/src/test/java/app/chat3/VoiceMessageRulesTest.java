package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.user.UserInfo;
import pub.fury.im.widget.VoiceRecorderView;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.RouterHost;

/**
 * D3's rules: a recording under one second is not sent (the user is told to speak), and a recording whose upload
 * fails is not sent either (the user is told the upload failed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VoiceMessageRulesTest {
    private final FormServer boot;
    private final ImServer im;
    private ChatSessionPage page;

    public VoiceMessageRulesTest() throws Exception {
        boot = new FormServer();
        im = new ImServer(42, "sid-7");
    }

    @Before
    public void openChat() throws Exception {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0x11);
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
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
        page.requireView().findViewById(R.id.voiceBtn).performClick();
        FormServer.idleFor(200);
    }

    @After
    public void stop() throws Exception {
        im.close();
        boot.close();
    }

    private void hold(long millis) throws InterruptedException {
        VoiceRecorderView panel = page.requireView().findViewById(R.id.voicePanel);
        long down = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        Thread.sleep(millis);
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down + millis, MotionEvent.ACTION_UP, 10f, 10f, 0));
    }

    /** The text of the latest toast (utilcode's ToastUtils shows it in its own view). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return String.valueOf(ShadowToast.getTextOfLatestToast());
        }
        TextView text = find(toast.getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView find(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void aRecordingUnderASecondIsNotSent() throws Exception {
        boot.answer("upload/voice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"objectKey\":\"v/1.wav\"}}");

        hold(300);

        String speak = RuntimeEnvironment.getApplication().getString(R.string.start_speaking);
        assertTrue(FormServer.await(() -> speak.equals(toastText())));
        FormServer.idleFor(500);
        assertNull(boot.lastForm("upload/voice"));
        assertTrue(im.of(PackageType.PT_ChatMessageSend).isEmpty());
    }

    @Test
    public void aRecordingWhoseUploadFailsIsNotSent() throws Exception {
        boot.handle("upload/voice", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });

        hold(1300);

        String failed = RuntimeEnvironment.getApplication().getString(R.string.upload_voice_failed);
        assertTrue(FormServer.await(() -> failed.equals(toastText())));
        FormServer.idleFor(500);
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
    }
}
