/*
 * Sets up the app's notification channels as Kotlin Lazy values, each computed once on its first
 * getValue(). Reading a channel lazy runs its factory, which reads the matching id lazy, builds
 * the channel and calls registerChannel. A channel therefore reaches the system only after
 * something reads its lazy. The group is built eagerly, and registerChannel submits it before each
 * channel so that channels tagged "im" have a parent.
 */
package app.notice4;

import kotlin.Lazy;
import androidx.core.app.NotificationChannelGroupCompat;
import kotlin.LazyKt;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationManagerCompat;

public final class NotificationChannels {

    /**
     * Lazy<String> for the message channel id; the factories read the id values through
     * getValue(), so the ids are computed on first use.
     */
    public static final Lazy messageChannelId;

    public static final Lazy serviceChannelId;

    public static final Lazy callChannelId;

    /**
     * Built once in the static block; because registerChannel submits it again on each
     * registration, the system creates it the first time and updates it after that.
     */
    public static final NotificationChannelGroupCompat imGroup;

    public static final Lazy newMessageChannel;

    public static final Lazy serviceChannel;

    public static final Lazy callChannel;

    /**
     * The channel a notification goes to when it names none: the new-message channel (the same
     * lazy value as newMessageChannel).
     */
    public static final Lazy defaultChannel;

    static {
        // Only the factories are stored here and none runs yet, so Utils.getApp() is first called
        // when a value is read.
        messageChannelId = LazyKt.lazy(MessageChannelIdFactory.INSTANCE);
        serviceChannelId = LazyKt.lazy(ServiceChannelIdFactory.INSTANCE);
        callChannelId = LazyKt.lazy(CallChannelIdFactory.INSTANCE);
        NotificationChannelGroupCompat group = new NotificationChannelGroupCompat.Builder("im")
                .setName("IM")
                .setDescription("此分组为IM消息相关，如果关闭此分组，将无法收到新消息、新消息提醒 和 来电提醒。").build();
        imGroup = group;
        newMessageChannel = LazyKt.lazy(NewMessageChannelFactory.INSTANCE);
        serviceChannel = LazyKt.lazy(ServiceChannelFactory.INSTANCE);
        callChannel = LazyKt.lazy(CallChannelFactory.INSTANCE);
        defaultChannel = newMessageChannel;
    }

    public static final void registerChannel(NotificationChannelCompat channel, Application application) {
        NotificationManagerCompat manager = NotificationManagerCompat.from(application);
        NotificationChannelGroupCompat group = imGroup;
        // Channels and groups exist only from API 26; below that both create calls are skipped and
        // the factory just returns the built channel object.
        int sdk = Build.VERSION.SDK_INT;
        NotificationManager notificationManager = (NotificationManager) application.getSystemService(Application.NOTIFICATION_SERVICE);
        if (sdk >= 26) {
            // The group goes in before the channel so the channel's group id "im" already
            // resolves.
            manager.createNotificationChannelGroup(group);
        }
        NotificationChannelCompat notificationChannel = channel;
        if (sdk >= 26) {
            manager.createNotificationChannel(notificationChannel);
        }
        // when the flag is set, log the id of the registered service channel
        if (com.google.gson.internal.g_2.a) {
            // This may compute the service id, but it does not build or register the service
            // channel; the lookup below finds it only if that channel was registered earlier.
            String id = (String) serviceChannelId.getValue();
            NotificationChannel existing = null;
            if (sdk >= 26) {
                NotificationChannel found = notificationManager.getNotificationChannel(id);
                if (found != null) {
                    existing = found;
                }
            }
            // Stays null below API 26 or when no channel with that id exists, and in that case
            // nothing is logged.
            String channelLog = existing != null ? existing.getId() : null;
            if (channelLog != null) {
                Log.v("NOTIFY", channelLog.toString());
            }
        }
    }
}
