/*
 * Lazy initializer behind NotificationChannels.newMessageChannel that builds the new-message
 * channel under messageChannelId, registers it with the system through registerChannel and returns
 * it as the cached value.
 */
package app.notice4;

import androidx.core.app.NotificationChannelCompat;

import android.app.Application;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewMessageChannelFactory extends Lambda implements Function0 {

    public static final NewMessageChannelFactory INSTANCE = new NewMessageChannelFactory();

    @Override
    public final Object invoke() {
        String id = (String) NotificationChannels.messageChannelId.getValue();
        // Importance 4 is IMPORTANCE_HIGH; the pattern reads as 250 ms wait, 250 ms on, 250 ms
        // off, and setVibrationEnabled(false) is applied after it on the same builder.
        NotificationChannelCompat channel = new NotificationChannelCompat.Builder(id, 4)
                .setShowBadge(true)
                .setVibrationPattern(new long[]{250L, 250L, 250L})
                .setName("新消息提醒")
                .setDescription("此CHANNEL用于新消息提醒，如果关闭此CHANNEL，您将会收不到新消息提醒")
                .setVibrationEnabled(false)
                .setGroup("im").build();
        Application application = Utils.getApp();
        NotificationChannels.registerChannel(channel, application);
        return channel;
    }

    public NewMessageChannelFactory() {
        super(0);
    }
}
