// Stand-in for the kace runtime's AndroidExtensionsBase (com.kanyun.kace:kace-runtime, not served
// here; kace replaces kotlin-android-extensions' synthetic view lookups). Declared in Java so that
// Kotlin sees the result as a platform type: callers use it as T or T?, and the app's overrides
// return either.
package com.kanyun.kace;

import android.view.View;

public interface AndroidExtensionsBase {
    <T extends View> T findViewByIdCached(AndroidExtensionsBase owner, int id);
}
