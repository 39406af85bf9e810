/*
 * Starts the app under Robolectric and checks the wiring its Application sets up. A second test
 * installs a foreign signature for the app's own package, starts MainActivity, and expects
 * SignatureMismatchException.
 */
package cn.jalvatra.android;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import app.lifecycle.ListenerRegistry;
import module.ModuleRegistry;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;
import security.SignatureMismatchException;

/** The start: the manifest's Application (App) and its launcher activity (MainActivity). */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appWiresTheRtcModuleAndTheHostActivity() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        assertTrue(RtcModule.Companion.getInstance() instanceof AgoraModule);
        // Both the module registry and the listener registry must name MainActivity as the host
        // activity.
        assertSame(MainActivity.class, ModuleRegistry.INSTANCE.getMainActivityClass());
        assertSame(MainActivity.class, ListenerRegistry.hostActClass);
    }

    @Test
    public void mainActivityRefusesABuildWithAnotherSignature() {
        // Robolectric's Shadow builds the SigningInfo, whose signatures are then set through its
        // shadow.
        SigningInfo signingInfo = Shadow.newInstanceOf(SigningInfo.class);
        shadowOf(signingInfo).setSignatures(new Signature[] {new Signature(new byte[] {1, 2, 3})});
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Placing it on this package's record makes these bytes the app's signature as the package
        // manager reports it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(pkg).signingInfo = signingInfo;
        try {
            // setup runs the activity through create; reaching fail means the start was let
            // through.
            Robolectric.buildActivity(MainActivity.class).setup();
            fail("a build with another signature must not start");
        } catch (SignatureMismatchException expected) {
            // the signing check stops the start
        }
    }
}
