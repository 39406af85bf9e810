package viewcompat;

import android.view.View;

/** View calls grouped by the platform level that added them (the app's minimum is above 21). */
public final class ViewSupport {

    private ViewSupport() {
    }

    /** Calls added in API 21. */
    public static final class Api21 {

        private Api21() {
        }

        public static void setElevation(View view, float elevation) {
            view.setElevation(elevation);
        }
    }
}
