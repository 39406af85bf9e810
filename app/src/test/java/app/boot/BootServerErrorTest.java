/*
 * Runs AppHost.boot against a local FormServer whose hello handler fails once with a 500 and an
 * HTML body, then answers with service hosts. The boot is started on the main dispatcher and waits
 * on the server-error dialog. The test checks the dialog's title and message and clicks retry. The
 * second hello succeeds, so the deferred result is a Result.Success and the Retrofit base url
 * moves to the api host from the answer.
 */
package app.boot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.api.Api;
import app.result.Result;
import cn.jalvatra.android.R;
import testsupport.FormServer;

/**
 * The start's host boot (SplashPage runs AppHost.boot) over the HTTP layer's failure mapping: a boot host answering
 * an error status becomes the server-error dialog with the status and reason; its retry button boots again, and a
 * good hello then picks the API host.
 */
@RunWith(RobolectricTestRunner.class)
public class BootServerErrorTest {

    @Test
    public void aServerErrorAsksAndTheRetryBoots() throws Exception {
        try (FormServer server = new FormServer()) {
            String url = "http://127.0.0.1:" + server.port() + "/";
            AtomicInteger hellos = new AtomicInteger();
            // The handler counts its calls, so the first hello gets the HTML error body and every
            // later one gets the JSON with api and content urls on this server.
            server.handle("hello", exchange -> {
                byte[] answer = (hellos.incrementAndGet() == 1 ? "<html>down</html>"
                        : "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"service_info\":{\"api\":{\"url\":\"" + url
                        + "api/\"},\"content\":{\"url\":\"" + url + "\"}}}}").getBytes(StandardCharsets.UTF_8);
                // hellos.get() reads the count already raised by incrementAndGet, so the status
                // matches the body: 500 for the first call, 200 after.
                exchange.sendResponseHeaders(hellos.get() == 1 ? 500 : 200, answer.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(answer);
                }
            });
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before setup, so the activity is created with AppTheme, which the
            // AlertDialog from the boot needs.
            controller.get().setTheme(R.style.AppTheme);
            AppCompatActivity splash = controller.setup().get();
            // App's start-up (on the main looper) sets up the API: BlastInitTask, with HostManager as the boot host.
            ShadowLooper.idleMainLooper();
            // the boot host list: this server
            Api.INSTANCE.setHostNames(new String[]{url});

            // async on the main dispatcher lets boot suspend on the dialog while the test keeps
            // running and clicks the button.
            Deferred<Object> booted = BuildersKt.async(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT,
                    (scope, continuation) -> AppHost.INSTANCE.boot(splash, continuation));
            assertTrue(FormServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                    && ShadowDialog.getLatestDialog().isShowing()));
            Dialog ask = ShadowDialog.getLatestDialog();
            assertEquals(splash.getString(R.string.server_exception),
                    ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
            // The message is the status line, with code and reason, and not the HTML body.
            assertEquals("500 Internal Server Error",
                    ((TextView) ask.findViewById(android.R.id.message)).getText().toString());

            ((AlertDialog) ask).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

            // The retry boots again. Completion means the second hello has been handled.
            assertTrue(FormServer.await(booted::isCompleted));
            assertTrue(String.valueOf(booted.getCompleted()), booted.getCompleted() instanceof Result.Success);
            // Exactly two hellos: the failed one and the retry.
            assertEquals(2, hellos.get());
            // The base url comes from the api url in the second hello's service_info.
            assertEquals(url + "api/", Api.INSTANCE.getRetrofit().baseUrl().toString());
        }
    }
}
