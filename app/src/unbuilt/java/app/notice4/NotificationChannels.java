package app.notice4;

import a0.f0_2;
import a0.h0_2;
import a0.v0_2;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import pc.i_2;

/**
 * Channel IDs, the IM group and the channels.
 */
public final class NotificationChannels {

    public static final i_2 messageChannelId;

    public static final i_2 serviceChannelId;

    public static final i_2 callChannelId;

    public static final h0_2 imGroup;

    public static final i_2 newMessageChannel;

    public static final i_2 serviceChannel;

    public static final i_2 callChannel;

    static {
        messageChannelId = new i_2<>(MessageChannelIdFactory.INSTANCE);
        serviceChannelId = new i_2<>(ServiceChannelIdFactory.INSTANCE);
        callChannelId = new i_2<>(CallChannelIdFactory.INSTANCE);
        // imGroup must be assigned before any channel value is built, because each channel factory
        // calls registerChannel, which reads imGroup.
        h0_2 group = new h0_2();
        group.b = "IM";
        group.c = "此分组为IM消息相关，如果关闭此分组，将无法收到新消息、新消息提醒 和 来电提醒。";
        imGroup = group;
        newMessageChannel = new i_2<>(NewMessageChannelFactory.INSTANCE);
        serviceChannel = new i_2<>(ServiceChannelFactory.INSTANCE);
        callChannel = new i_2<>(CallChannelFactory.INSTANCE);
    }

    /**
     * Creating a group or channel that already exists only updates its name and description, so
     * repeated registration is allowed.
     */
    public static final void registerChannel(f0_2 channel, Application application) {
        v0_2 manager = new v0_2(application);
        NotificationChannelGroup group = imGroup.a();
        int sdk = Build.VERSION.SDK_INT;
        NotificationManager notificationManager = manager.b;
        // Channel groups and channels exist only from API 26.
        if (sdk >= 26) {
            notificationManager.createNotificationChannelGroup(group);
        }
        NotificationChannel notificationChannel = channel.a();
        if (sdk >= 26) {
            notificationManager.createNotificationChannel(notificationChannel);
        }
        // when the flag is set, log the id of the registered service channel
        if (com.google.gson.internal.g_2.a) {
            String id = (String) serviceChannelId.getValue();
            // Stays null below API 26, or when the service channel has not been created yet;
            // nothing is logged then.
            f0_2 existing = null;
            if (sdk >= 26) {
                NotificationChannel found = notificationManager.getNotificationChannel(id);
                if (found != null) {
                    existing = new f0_2(found);
                }
            }
            String channelLog = existing != null ? existing.a : null;
            if (channelLog != null) {
                Log.v("NOTIFY", channelLog.toString());
            }
        }
    }
}
