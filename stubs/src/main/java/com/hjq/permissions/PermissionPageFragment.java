// Stand-in for XXPermissions' PermissionPageFragment (JitPack only, not served here): a headless
// fragment that opens the app's settings page and, once the user comes back, reports whether the
// permissions are now granted.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.ArrayList;

@SuppressWarnings("deprecation")
public final class PermissionPageFragment extends Fragment {
    private static final int REQUEST_CODE = 0x5851;

    private ArrayList<String> permissions;
    private OnPermissionPageCallback callback;
    private boolean started;

    public static void launch(Activity activity, ArrayList<String> permissions, OnPermissionPageCallback callback) {
        PermissionPageFragment fragment = new PermissionPageFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getFragmentManager().beginTransaction().add(fragment, PermissionPageFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        // This stub always opens the app-details settings page. XXPermissions chooses a page that
        // matches the permissions, such as the overlay settings for the overlay permission.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getActivity().getPackageName(), null));
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        Activity activity = getActivity();
        boolean allGranted = true;
        for (String permission : permissions) {
            allGranted &= activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
        activity.getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback == null) {
            return;
        }
        if (allGranted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
