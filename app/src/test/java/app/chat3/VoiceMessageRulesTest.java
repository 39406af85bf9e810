/*
 * Checks two rules of the hold-to-talk panel that VoicePanelTestBase opens. A 100 ms hold shows
 * the start_speaking toast and leads to no upload and no send. An 1100 ms hold whose upload gets
 * HTTP 500 shows the upload_voice_failed toast and sends nothing.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import cn.jalvatra.android.R;
import pb.base.PackageType;
import testsupport.FormServer;
import testsupport.ImServer;

/**
 * D3's rules: a recording under one second is not sent (the user is told to speak), and a recording whose upload
 * fails is not sent either (the user is told the upload failed).
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class VoiceMessageRulesTest extends VoicePanelTestBase {

    @Test
    public void aRecordingUnderASecondIsNotSent() throws Exception {
        // The upload is answered with success, so an absent upload and send come from the short
        // hold and not from a missing answer.
        boot.answer("upload/voice", "{\"code\":0,\"result\":1,\"msg\":\"ok\",\"data\":{\"objectKey\":\"v/1.wav\"}}");

        // Well under one second, so the recording is too short.
        hold(100);

        String speak = RuntimeEnvironment.getApplication().getString(R.string.start_speaking);
        assertTrue(FormServer.await(() -> speak.equals(FormServer.toast())));
        // Idles 500 ms after the toast, so a late upload or send would still show up in the checks
        // below.
        FormServer.idleFor(500);
        // No upload form on record means no upload request reached the server.
        assertNull(boot.lastForm("upload/voice"));
        assertTrue(im.of(PackageType.PT_ChatMessageSend).isEmpty());
    }

    @Test
    public void aRecordingWhoseUploadFailsIsNotSent() throws Exception {
        // Reads the whole request body first, so the client finishes sending the upload, then
        // answers 500. Passing -1 to sendResponseHeaders means no response body.
        boot.handle("upload/voice", exchange -> {
            exchange.getRequestBody().readAllBytes();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });

        // Just over a second, so the recording passes the one-second rule and reaches the failing
        // upload.
        hold(1100);

        String failed = RuntimeEnvironment.getApplication().getString(R.string.upload_voice_failed);
        assertTrue(FormServer.await(() -> failed.equals(FormServer.toast())));
        FormServer.idleFor(500);
        // Zero ChatMessageSend packages: the failed upload stopped the send.
        assertEquals(0, im.of(PackageType.PT_ChatMessageSend).size());
    }
}
