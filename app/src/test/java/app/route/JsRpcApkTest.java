package app.route;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiHelper;
import pub.fury.scaffold.widget.webview.JSResponse;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * Web RPC `apk` (M10): the page's call is answered at once, the APK at apk_url is downloaded into the cache and handed
 * to the package installer through the app's file provider.
 */
@RunWith(RobolectricTestRunner.class)
public class JsRpcApkTest {

    @Test
    public void theApkIsDownloadedAndHandedToTheInstaller() throws Exception {
        byte[] apk = "PK\u0003\u0004 an apk".getBytes("UTF-8");
        try (FormServer server = new FormServer()) {
            server.handle("files/game.apk", exchange -> {
                exchange.sendResponseHeaders(200, apk.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(apk);
                }
            }).install();
            WebPageRpc page = WebPageRpc.open("https://activity.example/games");
            RouterHost host = page.host;
            // the user has let the app install packages
            shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);

            assertTrue(page.call("apk", "apk_url=http://127.0.0.1:" + server.port() + "/files/game.apk"));

            Intent[] installer = new Intent[1];
            assertTrue(FormServer.await(() -> (installer[0] = shadowOf(host.getApplication()).getNextStartedActivity()) != null));
            assertEquals(ApiHelper.INSTANCE.api().toJson(JSResponse.Factory.success()), page.confirmed.get(0));
            assertEquals(Intent.ACTION_VIEW, installer[0].getAction());
            assertEquals("application/vnd.android.package-archive", installer[0].getType());
            assertEquals("content://cn.jalvatra.android.provider/cache/app.apk", String.valueOf(installer[0].getData()));
            File downloaded = new File(host.getCacheDir(), "app.apk");
            assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        }
    }
}
