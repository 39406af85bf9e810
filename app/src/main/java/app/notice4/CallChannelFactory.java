/*
 * Lazy initializer behind NotificationChannels.callChannel that builds the call channel under the
 * id from callChannelId, registers it through registerChannel and returns it as the cached value.
 */
package app.notice4;

import androidx.core.app.NotificationChannelCompat;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallChannelFactory extends Lambda implements Function0 {

    public static final CallChannelFactory INSTANCE = new CallChannelFactory();

    @Override
    public final Object invoke() {
        String id = (String) NotificationChannels.callChannelId.getValue();
        // Importance 4 is IMPORTANCE_HIGH; group "im" must match imGroup's id, which
        // registerChannel creates before the channel.
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(id, 4)
                .setShowBadge(true)
                .setName("来电通知")
                .setDescription("此CHANNEL用于来电通知的展示，如果关闭此CHANNEL，您可能收不到来电提醒")
                .setVibrationEnabled(false)
                .setGroup("im").build();
        Application application = Utils.getApp();
        NotificationChannels.registerChannel(channel, application);
        return channel;
    }

    public CallChannelFactory() {
        super(0);
    }
}
