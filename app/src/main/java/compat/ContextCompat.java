package compat;

import android.content.Context;

/** Context calls grouped by the platform level that added them (as the theme cells call them). */
public final class ContextCompat {

    private ContextCompat() {
    }

    /** Calls added in API 23. */
    public static final class Api23Impl {

        private Api23Impl() {
        }

        /** The colour of resource id in the context's theme. */
        public static int getColor(Context context, int id) {
            return context.getColor(id);
        }
    }
}
