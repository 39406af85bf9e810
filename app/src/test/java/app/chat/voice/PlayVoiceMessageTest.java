/*
 * Serves a voice message's audio from an HTTP handler on the boot server, taps the voice bubble in
 * an open chat, and follows the download into the cache and the player. A Robolectric media info
 * provider records each data source the shadow player loads and reports 7000 ms, so one recorded
 * source means one playback. The assertions cover the single GET, the cached file's bytes and
 * place, the current voice and its played flag, the stop event, and a second tap that stops
 * playback without another fetch. The After hook releases the shared VoicePlayer between tests.
 */
package app.chat.voice;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.chat.items.VoiceMessageModel;
import app.voice.VoicePlayer;
import chat.session.ChatSessionPage;
import chat.session.SessionMessageList;
import pb.chat.ChatCT_Voice;
import pb.chat.ChatMessage;
import pb.chat.ChatMessageContent;
import pb.chat.ChatMessageType;
import testsupport.FormServer;
import testsupport.ImServer;
import testsupport.ImServerTestBase;

/**
 * D3: tapping a received voice message in a chat fetches its audio file from the message's url and plays it
 * (the file cached per user and chat, the played flag kept); a second tap stops it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ImServer.PlainPayload.class)
public class PlayVoiceMessageTest extends ImServerTestBase {
    @After
    public void stop() throws Exception {
        // VoicePlayer's player and currentVoice are static, so releasing them here keeps one
        // test's playback out of the next.
        VoicePlayer.release();
    }

    @Test
    public void tappingAVoiceMessageDownloadsAndPlaysIt() throws Exception {
        byte[] audio = "voice-bytes-of-message-201".getBytes("UTF-8");
        List<String> fetched = new CopyOnWriteArrayList<>();
        // Each request is logged as method and path, then answered with 200, the exact byte length
        // and the audio bytes.
        boot.handle("media/v201.aac", exchange -> {
            fetched.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, audio.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(audio);
            }
        });
        List<DataSource> played = new CopyOnWriteArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // 7000 ms matches the message's 7-second duration; the second argument is the shadow
            // player's preparation delay, here none.
            return new ShadowMediaPlayer.MediaInfo(7000, 0);
        });

        // The url points at the local boot server's port, so the client's download reaches the
        // handler above.
        String url = "http://127.0.0.1:" + boot.port() + "/media/v201.aac";
        ChatMessage voice = ImServer.fromLin(201, ChatMessageType.CMT_Voice)
                .setContent(ChatMessageContent.newBuilder().setVoice(ChatCT_Voice.newBuilder().setUrl(url).setDuration(7)))
                .build();
        ChatSessionPage page = im.openChatWithLinAtRow(boot, voice, VoiceMessageModel.class);

        // the user taps the voice bubble
        SessionMessageList.tapTarget(page, VoiceMessageModel.class).performClick();

        assertTrue(FormServer.await(() -> VoicePlayer.player != null
                && shadowOf(VoicePlayer.player).getState() == ShadowMediaPlayer.State.STARTED));
        assertEquals(List.of("GET /media/v201.aac"), fetched);
        // the player plays the downloaded copy of the message's audio
        assertEquals(1, played.size());
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        // The cache root is the external cache dir when there is one, else the internal cache dir,
        // under audio/42/chat_9; exactly one file there is the downloaded copy.
        File dir = new File(app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir(), "audio/42/chat_9");
        File[] cached = dir.listFiles();
        assertEquals(1, cached.length);
        assertArrayEquals(audio, Files.readAllBytes(cached[0].toPath()));
        // The played source must equal the cached file's URI, which shows that playback reads the
        // local copy and not the url.
        assertEquals(DataSource.toDataSource(app, android.net.Uri.fromFile(cached[0])), played.get(0));
        // uniqueId is the message id 201 as a string.
        assertEquals("201", VoicePlayer.currentVoice.uniqueId);
        // and the message now counts as listened to
        assertTrue(VoicePlayer.currentVoice.isVoiceEnabled());
        // the list learns which voice plays
        assertTrue(FormServer.await(() -> "201".equals(VoicePlayer.stopEvents.getValue())));

        // a second tap on the playing voice stops it (no new download, nothing plays)
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        SessionMessageList.tapTarget(page, VoiceMessageModel.class).performClick();
        // Stopping clears currentVoice and sets stopEvents back to null, which tells the list that
        // nothing plays.
        assertTrue(FormServer.await(() -> VoicePlayer.currentVoice == null && VoicePlayer.stopEvents.getValue() == null));
        assertTrue(shadowOf(VoicePlayer.player).getState() != ShadowMediaPlayer.State.STARTED);
        // Both counts stay at one: the stop neither downloaded the audio again nor loaded another
        // source.
        assertEquals(1, fetched.size());
        assertEquals(1, played.size());
    }
}
