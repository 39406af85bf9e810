package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.SystemClock;
import android.view.MotionEvent;
import java.util.Arrays;
import java.util.Map;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import chat.session.ChatSessionPage;
import cn.jalvatra.android.R;
import pb.base.PackageType;
import pb.chat.Chat;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import pb.user.UserInfo;
import pub.fury.im.widget.VoiceRecorderView;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.RouterHost;

/**
 * D3: holding the voice panel records from the microphone; on release the WAV goes up to the voice upload and the
 * chat gets a voice message with the upload's object key and the recorded length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class SendVoiceMessageTest {
    private final FormServer boot;
    private final ImServer im;

    public SendVoiceMessageTest() throws Exception {
        boot = new FormServer();
        im = new ImServer(42, "sid-7");
    }

    @After
    public void stop() throws Exception {
        im.close();
        boot.close();
    }

    @Test
    public void aHeldRecordingIsUploadedAndSentAsVoice() throws Exception {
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
        boot.answer("upload/voice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"url\":\"https://cdn.example/v/1.wav\",\"objectKey\":\"v/1.wav\"}}");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
        host.router().pushRoute("session", Map.of("chat", chat.toByteArray()), null, null);
        assertTrue(FormServer.await(() -> host.find(ChatSessionPage.class) != null));
        ChatSessionPage page = host.find(ChatSessionPage.class);
        assertTrue(FormServer.await(() -> page.getViewModel().chat.getValue() != null));

        // The voice button opens the hold-to-talk panel (the microphone is allowed).
        page.requireView().findViewById(R.id.voiceBtn).performClick();
        FormServer.idleFor(200);
        VoiceRecorderView panel = page.requireView().findViewById(R.id.voicePanel);

        long down = SystemClock.uptimeMillis();
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        Thread.sleep(1300);
        panel.dispatchTouchEvent(MotionEvent.obtain(down, down + 1300, MotionEvent.ACTION_UP, 10f, 10f, 0));

        assertTrue(FormServer.await(() -> im.of(PackageType.PT_ChatMessageSend).size() == 1));
        String upload = boot.lastForm("upload/voice");
        assertTrue(upload.contains("name=\"sid\"\r\n\r\nsid-7\r\n"));
        assertTrue(upload.contains("filename=\"temp.wav\""));
        assertTrue(upload.contains("RIFF"));
        ChatMessage sent = ChatMessageSendRequest.parseFrom(im.of(PackageType.PT_ChatMessageSend).get(0).data).getChatMessage();
        assertEquals(ChatMessageType.CMT_Voice, sent.getType());
        assertEquals("v/1.wav", sent.getContent().getVoice().getObjectKey());
        assertEquals(1, sent.getContent().getVoice().getDuration());
        assertTrue(sent.getContent().getVoice().getSize() > 44);
        assertEquals(77, sent.getReceiverId());
        assertEquals(9, sent.getChatId());
    }
}
