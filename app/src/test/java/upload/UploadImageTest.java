/*
 * Tests the app's image upload against a local HTTP server. Each test runs uploadImage to
 * completion on the test thread. The server's handler keeps the raw request body and answers with
 * one fixed JSON carrying a URL, under whatever status the test has set. The handler reads the
 * fields status and sid, and so does the session getter, on every call. A test changes them
 * between uploads to steer the next one.
 */
package upload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import app.api.ApiHelper;
import app.result.Result;
import app.ui3.AppApplication;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import pub.fury.blast.error.LoginStateFailure;
import pub.fury.blast.error.ServerFailure;
import pub.fury.scaffold.upload.UploadResp;
import pub.fury.scaffold.upload.UploadUrlConfigFailure;
import testsupport.UploadHost;

/** Image messages and avatars: the picture goes up as a multipart form with the session, and its URL comes back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppApplication.class)
public class UploadImageTest {

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    private HttpServer server;
    private String received;
    private int status = 200;
    private String sid = "sid-42";

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the upload URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/upload/image", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // ISO-8859-1 maps each byte to one char, so the whole multipart body, file bytes
            // included, can be searched as text.
            received = body.toString(StandardCharsets.ISO_8859_1.name());
            byte[] answer = "{\"code\":0,\"result\":1,\"data\":{\"url\":\"https://cdn.example/a/1.jpg\",\"path\":\"a/1.jpg\"}}"
                    .getBytes(StandardCharsets.UTF_8);
            // The body is the success JSON even when status is 500, so the failure test turns on
            // the status alone.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        UploadHost.uploadUrls("http://127.0.0.1:" + server.getAddress().getPort() + "/upload/image", null, null);
        // The getter returns the field at each call, so setting sid to null later leaves the next
        // upload without a session.
        ApiHelper.INSTANCE.setSidGetter(continuation -> sid);
        // The failure hook does nothing here; the tests read failures from the returned Result.
        ApiHelper.INSTANCE.setOnApiFail((failure, continuation) -> Unit.INSTANCE);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private Result<UploadResp> upload(File picture) throws InterruptedException {
        // runBlocking holds the test thread until the suspending upload finishes, so the Result
        // comes back as a plain return value.
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                ImageUploadSuspendLambdaKt.uploadImage(picture.getPath(), UploadSource.IMAGE,
                        RuntimeEnvironment.getApplication(), continuation));
    }

    @Test
    public void pictureIsPostedWithTheSessionAndItsUrlComesBack() throws Exception {
        File picture = temp.newFile("photo.jpg");
        Files.write(picture.toPath(), "JPEGDATA".getBytes(StandardCharsets.US_ASCII));

        Result<UploadResp> result = upload(picture);

        assertEquals("https://cdn.example/a/1.jpg", result.getDataOrNull().getUrl());
        // In a multipart form, a blank line (CRLF CRLF) splits a part's headers from its value, so
        // this matches the sid field's exact value.
        assertTrue(received.contains("name=\"sid\"\r\n\r\nsid-42\r\n"));
        assertTrue(received.contains("name=\"source\"\r\n\r\nimage\r\n"));
        assertTrue(received.contains("filename=\"photo.jpg\""));
        assertTrue(received.contains("JPEGDATA"));
    }

    @Test
    public void failuresComeBackAsResults() throws Exception {
        File picture = temp.newFile("photo.jpg");

        // Each step changes one input: a 500 status, then no session, then an empty image upload
        // URL.
        status = 500;
        assertTrue(upload(picture).getErrorOrNull() instanceof ServerFailure);

        status = 200;
        sid = null;
        assertTrue(upload(picture).getErrorOrNull() instanceof LoginStateFailure);

        UploadHost.uploadUrls("", null, null);
        // Cleared first, so the null check below shows this upload never reached the server.
        received = null;
        assertTrue(upload(picture).getErrorOrNull() instanceof UploadUrlConfigFailure);
        assertEquals(null, received);
    }
}
