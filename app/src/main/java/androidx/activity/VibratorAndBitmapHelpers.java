package androidx.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;

/**
 * The app's own static helpers that R8 merged into one class and placed in this package (it is no
 * androidx.activity class). Only the members the app's files read: the shared Vibrator of the
 * new-message buzz (app.notice2.MultiCallback looks it up on first use and keeps it here) and the
 * drawable-to-bitmap step of the call notification's large icon (app.route.CallNotificationUpdater).
 */
public final class VibratorAndBitmapHelpers {

    /** The system Vibrator, looked up on first use by its reader and kept for later calls. */
    public static Vibrator vibrator;

    private VibratorAndBitmapHelpers() {
    }

    /**
     * The drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn at its
     * intrinsic size (1x1 when it has none, as a solid colour has).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        android.graphics.Rect old = drawable.copyBounds();
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        drawable.setBounds(old);
        return bitmap;
    }
}
