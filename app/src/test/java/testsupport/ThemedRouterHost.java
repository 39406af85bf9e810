package testsupport;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.lifecycle.ListenerRegistry;
import cn.jalvatra.android.R;
import pub.fury.im.agora.AgoraModule;
import rtc.RtcModule;

/** A RouterHost started as RouterHostActivity.start wires its host: the RTC module, the host class, the app theme. */
public final class ThemedRouterHost {
    private ThemedRouterHost() {
    }

    public static RouterHost start() {
        if (RtcModule.RtcModuleHolder.iRtcModule == null) {
            RtcModule.Companion.setInstance(new AgoraModule());
        }
        ListenerRegistry.hostActClass = RouterHost.class;
        ActivityController<RouterHost> controller = Robolectric.buildActivity(RouterHost.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** Started as start() does, on a device with a camera app and the camera and storage permissions granted. */
    public static RouterHost startWithCamera() {
        RouterHost host = start();
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(host.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return host;
    }
}
