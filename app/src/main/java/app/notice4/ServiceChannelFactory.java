/*
 * Lazy initializer behind NotificationChannels.serviceChannel that builds the background-sync
 * channel under serviceChannelId, with no badge and no vibration, in group "im", then registers it
 * through registerChannel and returns it as the cached value.
 */
package app.notice4;

import kotlin.Lazy;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.core.app.NotificationChannelCompat;

public final class ServiceChannelFactory extends Lambda implements Function0 {

    public static final ServiceChannelFactory INSTANCE = new ServiceChannelFactory();

    @Override
    public final Object invoke() {
        Lazy messageIdLazy = NotificationChannels.messageChannelId;
        String id = (String) NotificationChannels.serviceChannelId.getValue();
        // Importance 0 is IMPORTANCE_NONE, the lowest level, unlike the level 4 used by the
        // message and call channels.
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(id, 0)
                .setShowBadge(false)
                .setName("消息服务")
                .setDescription("此CHANNEL用于后台消息数据同步服务，如果关闭此CHANNEL，您将会收不到新消息")
                .setVibrationEnabled(false)
                .setGroup("im").build();
        Application application = Utils.getApp();
        NotificationChannels.registerChannel(channel, application);
        return channel;
    }

    public ServiceChannelFactory() {
        super(0);
    }
}
