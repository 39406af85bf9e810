package compat;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationCompat;

/**
 * A notification under construction, in the field form the app's notice lambdas fill in
 * (app.route.ForegroundNoticeBuilder, app.route.CallNotificationUpdater): the template
 * {@link #notification} carries the small icon and the flags, the other fields the content.
 * {@link #build()} hands them to androidx's NotificationCompat.Builder for the channel given.
 */
public final class NotificationBuilder {

    public final Context context;

    public final String channelId;

    /** Template: its icon and flags go into the built notification. */
    public final Notification notification = new Notification();

    public CharSequence contentTitle;

    public int priority;

    public String category;

    public boolean silent;

    public PendingIntent contentIntent;

    public Bitmap largeIcon;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
        this.notification.when = System.currentTimeMillis();
    }

    /** Sets the given Notification.FLAG_* bits (2 = ongoing). */
    public NotificationBuilder addFlag(int flag) {
        notification.flags |= flag;
        return this;
    }

    public NotificationBuilder setLargeIcon(Bitmap icon) {
        this.largeIcon = icon;
        return this;
    }

    public Notification build() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setWhen(notification.when)
                .setContentTitle(contentTitle)
                .setPriority(priority)
                .setCategory(category)
                .setSilent(silent)
                .setContentIntent(contentIntent)
                .setLargeIcon(largeIcon);
        Notification built = builder.build();
        built.flags |= notification.flags;
        return built;
    }
}
