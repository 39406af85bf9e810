package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import pb.base.PackageType;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageSendRequest;
import pb.chat.ChatMessageType;
import testsupport.FormServer;
import testsupport.ImServer;

/**
 * D3: holding the voice panel records from the microphone; on release the WAV goes up to the voice upload and the
 * chat gets a voice message with the upload's object key and the recorded length.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class SendVoiceMessageTest extends VoicePanelTestBase {

    @Test
    public void aHeldRecordingIsUploadedAndSentAsVoice() throws Exception {
        boot.answer("upload/voice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{"
                + "\"url\":\"https://cdn.example/v/1.wav\",\"objectKey\":\"v/1.wav\"}}");

        hold(1100);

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
