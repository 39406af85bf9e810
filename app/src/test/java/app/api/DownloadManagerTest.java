/*
 * Checks that DownloadManager.downloadV2 fetches a file over HTTP into a path whose parent folders
 * do not yet exist, and that it reports progress as whole percents. A local FormServer serves a
 * fixed random body, and the Kotlin suspend call is driven from Java through runBlocking. The test
 * then compares the written bytes and the first and last progress values.
 */
package app.api;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.result.Result;
import app.ui3.AppApplication;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import testsupport.FormServer;

/** Files (voice messages, the upgrade APK) download through the app's HTTP client into the given path. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class DownloadManagerTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void downloadWritesTheBodyAndReportsProgressToTheEnd() throws Exception {
        byte[] body = new byte[100_000];
        // A fixed seed of 7 makes the 100,000 bytes the same on every run, so a failure can be
        // repeated. Random content also catches reordered or dropped chunks that a constant fill
        // would hide.
        new Random(7).nextBytes(body);
        try (FormServer server = new FormServer()) {
            server.handle("files/voice.aac", exchange -> {
                // The response declares its exact length of 100,000 rather than using a chunked
                // body.
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }).install();
            String host = "http://127.0.0.1:" + server.port() + "/";

            File dest = new File(temp.getRoot(), "cache/voice/1.aac");
            List<Integer> progress = new ArrayList<>();
            // runBlocking hands its continuation straight to the suspend function, so this thread
            // waits for the download and result holds the Result it returns.
            Object result = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    DownloadManager.INSTANCE.downloadV2(host + "files/voice.aac", dest.getPath(), percent -> {
                        progress.add(percent);
                        return Unit.INSTANCE;
                    }, continuation));

            assertTrue(result instanceof Result.Success);
            assertArrayEquals(body, Files.readAllBytes(dest.toPath()));
            // Only the ends are checked: the first callback must be 0 and the last 100. How many
            // steps fall between depends on how the body is read.
            assertEquals(0, (int) progress.get(0));
            assertEquals(100, (int) progress.get(progress.size() - 1));
        }
    }
}
