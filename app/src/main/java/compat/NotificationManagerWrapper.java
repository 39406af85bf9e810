package compat;

import android.app.NotificationManager;
import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

/**
 * The context's notification service in both forms the notice code uses: {@link #manager}, the
 * platform NotificationManager (cancel by tag and id), and {@link #compat}, the androidx
 * NotificationManagerCompat that app.notice4.NoticeHelper posts through.
 */
public final class NotificationManagerWrapper {

    public final Context context;

    public final NotificationManager manager;

    public final NotificationManagerCompat compat;

    public NotificationManagerWrapper(Context context) {
        this.context = context;
        this.manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        this.compat = NotificationManagerCompat.from(context);
    }
}
