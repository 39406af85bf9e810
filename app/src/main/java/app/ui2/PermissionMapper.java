/*
 * Turns an int feature code from 1 to 5 into the Android permission names to request, choosing
 * names by the device's AndroidVersion.sdkInt. Image and video codes use the granular media
 * permissions from API 33 and the older storage read permission below it. Camera and audio go
 * through permissionsWithStorage. It also holds the lerp helper that DrawerArrowDrawable uses for
 * its animation.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.platform.AndroidVersion;

public final class PermissionMapper {
    public static final List permissionsFor(int i) {
        switch (i) {
            case 1:
                // API 33 split media reading into per-type permissions, so older devices fall back
                // to the single storage read permission.
                if (AndroidVersion.sdkInt >= 33) {
                    return CollectionsKt.listOf("android.permission.READ_MEDIA_IMAGES");
                }
                return CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
            case 2:
                if (AndroidVersion.sdkInt >= 33) {
                    return CollectionsKt.listOf("android.permission.READ_MEDIA_VIDEO");
                }
                return CollectionsKt.listOf("android.permission.READ_EXTERNAL_STORAGE");
            case 3:
                return permissionsWithStorage("android.permission.CAMERA");
            case 4:
                // Location asks for both precise and approximate access in one list.
                return CollectionsKt.listOf(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"});
            case 5:
                return permissionsWithStorage("android.permission.RECORD_AUDIO");
            default:
                // Any code other than 1 to 5 throws instead of returning an empty list.
                throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    /** permissionsFor under the name some pages call it by. */
    public static List map(int i) {
        return permissionsFor(i);
    }

    // Before API 29 the storage write permission is requested alongside.
    public static List permissionsWithStorage(String str) {
        if (AndroidVersion.sdkInt >= 29) {
            return CollectionsKt.listOf(str);
        }
        return CollectionsKt.listOf(new String[]{str, "android.permission.WRITE_EXTERNAL_STORAGE"});
    }

    // Linear interpolation: moves from start towards end by fraction, shifted by offset.
    public static float lerp(float end, float start, float fraction, float offset) {
        // Callers pass start again as offset, so the result runs from start to end. For example,
        // lerp(10, 2, 0.5, 2) = 8 * 0.5 + 2 = 6, halfway between 2 and 10.
        return (end - start) * fraction + offset;
    }
}
