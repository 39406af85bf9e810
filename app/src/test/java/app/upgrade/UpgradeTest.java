/*
 * Covers the optional upgrade end to end. A hello reply from FormServer carrying upgrade_info is
 * fed to HostManager.initHost, and the upgrade route then shows the optional dialog. Confirm
 * downloads the APK into the cache and starts a view intent for the package installer. openDialog
 * is shared with ForcedUpgradeTest, so both tests reach the dialog the same way.
 */
package app.upgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import app.api.Api;
import app.config.HostManager;
import app.navigation.ModalRouter;
import app.result.Result;
import cn.jalvatra.android.R;
import testsupport.FormServer;
import testsupport.RouterHost;

/**
 * A4: hello's upgrade_info (optional) opens route "upgrade"; "upgrade" downloads the APK from download_url into the
 * cache and hands it to the package installer.
 */
@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    /** Opens route "upgrade" over another page (in the app the splash page lies below the dialog). */
    static UpgradeDialog openDialog(RouterHost host) throws InterruptedException {
        // A page is pushed first so the dialog sits over another route. The await then holds until
        // both the fragment and its view exist, because the dialog is not there as soon as
        // pushRoute returns.
        host.router().pushRoute("page404", null, null, null);
        host.router().pushRoute("upgrade", null, null, null);
        assertTrue(FormServer.await(() -> host.find(UpgradeDialog.class) != null
                && host.find(UpgradeDialog.class).getView() != null));
        return host.find(UpgradeDialog.class);
    }

    @Test
    public void anOptionalUpgradeDownloadsTheApkAndStartsTheInstaller() throws Exception {
        try (FormServer server = new FormServer()) {
            server.answer("files/app.apk", "PK-apk-body").install();
            // The hello reply points the api host, the content host and download_url at the base
            // url Retrofit already uses, so later requests still reach FormServer.
            String host0 = Api.INSTANCE.getRetrofit().baseUrl().toString();
            server.answer("hello", "{\"result\":1,\"code\":0,\"msg\":\"ok\",\"data\":{\"service_info\":{"
                    + "\"api\":{\"url\":\"" + host0 + "\"},\"content\":{\"url\":\"" + host0 + "\"}},"
                    + "\"upgrade_info\":{\"download_url\":\"" + host0 + "files/app.apk\",\"is_force\":false}}}");
            // initHost is a suspend function, so runBlocking, with the lambda passing its
            // continuation, drives it to completion and returns its Result.
            Object hello = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                    HostManager.INSTANCE.initHost(Api.INSTANCE.getRetrofit(), continuation));
            assertTrue(hello instanceof Result.Success);

            RouterHost host = Robolectric.buildActivity(RouterHost.class).setup().get();
            ModalRouter.instance = host.router();
            // Makes canRequestPackageInstalls report true for the app, so the install step is
            // allowed once the download has finished.
            shadowOf(host.getPackageManager()).setCanRequestPackageInstalls(true);
            UpgradeDialog dialog = openDialog(host);
            View root = dialog.requireView();
            assertEquals(host.getString(R.string.upgrade_alert),
                    ((TextView) root.findViewById(com.mobile.auth.R.id.title)).getText().toString());
            assertEquals(View.VISIBLE, root.findViewById(R.id.cancel).getVisibility());

            ShadowApplication app = shadowOf(host.getApplication());
            MaterialButton confirm = root.findViewById(R.id.confirm);
            confirm.performClick();
            assertTrue(FormServer.await(() -> app.peekNextStartedActivity() != null));
            Intent install = app.getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
            // The download lands in the cache directory as app.apk, the last segment of
            // download_url, and its bytes must equal the body FormServer served.
            File apk = new File(host.getCacheDir(), "app.apk");
            assertEquals("PK-apk-body", new String(Files.readAllBytes(apk.toPath()), StandardCharsets.UTF_8));
            // Once the APK is ready, the confirm button's text changes to the install-now label.
            assertEquals("立即安装", confirm.getText().toString());
            assertNotNull(server.lastForm("files/app.apk"));
        }
    }
}
