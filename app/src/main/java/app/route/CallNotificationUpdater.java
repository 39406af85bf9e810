/*
 * Posts or removes the ongoing-call notification depending on the Boolean passed to invoke. When
 * the flag is true, it builds a silent notification on the call channel whose tap opens
 * MainActivity with call_intent set to true. It then removes any earlier notification under tag
 * call and id 101, and posts the new one only if NoticeHelper reports that posting is allowed.
 * When the flag is false, it only cancels that tag and id.
 */
package app.route;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import kotlin.jvm.functions.Function2;

import app.notice4.NoticeHelper;
import app.notice4.NotificationChannels;

import app.platform.AndroidVersion;

import app.ui.base.BaseRouterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import cn.jalvatra.android.MainActivity;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.Utils;

import compat.NotificationBuilder;
import androidx.core.app.NotificationChannelCompat;
import compat.NotificationManagerWrapper;

import kotlin.Lazy;
import kotlin.Unit;

public final class CallNotificationUpdater extends Lambda implements Function2 {
    public final BaseRouterActivity context;

    public CallNotificationUpdater(BaseRouterActivity baseRouterActivity) {
        super(2);
        this.context = baseRouterActivity;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        boolean active = (Boolean) o1;
        Intrinsics.checkNotNullParameter(context, "context");
        // Two Context sources are in play: the intent and builder use the stored activity, while
        // the notification manager uses the context argument.
        if (active) {
            Lazy lazy = NotificationChannels.defaultChannel;
            NotificationChannelCompat value = (NotificationChannelCompat) NotificationChannels.callChannel.getValue();
            BaseRouterActivity baseRouterActivity = this.context;
            Intrinsics.checkNotNullParameter(baseRouterActivity, "context");
            Intrinsics.checkNotNullParameter(value, "channel");
            Intent intent = new Intent(baseRouterActivity, (Class<?>) MainActivity.class);
            intent.putExtra("call_intent", true);
            intent.addFlags(268435456);
            // The PendingIntent flag value is chosen by sdkInt, with one value for 31 and above
            // and another below; the PendingIntent is created from the application context, not
            // the activity.
            PendingIntent activity = PendingIntent.getActivity(Utils.getApp(), 0, intent, AndroidVersion.sdkInt >= 31 ? 167772160 : 134217728);
            NotificationBuilder builder = new NotificationBuilder(baseRouterActivity, value.getId());
            builder.addFlag(2);
            builder.notification.icon = AppUtils.getAppIconId();
            Drawable drawable = AppUtils.getAppIcon();
            builder.setLargeIcon(drawable != null ? androidx.activity.VibratorAndBitmapHelpers.drawableToBitmap(drawable) : null);
            CharSequence text = "正在进行的通话";
            // Caps the title at 5120 characters; the fixed title here is far shorter, so this
            // branch does not run for it.
            if (text.length() > 5120) {
                text = text.subSequence(0, 5120);
            }
            builder.contentTitle = text;
            builder.priority = 4;
            builder.category = "call";
            builder.silent = true;
            builder.contentIntent = activity;
            Notification notification = builder.build();
            Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, channel…nt(intent)\n      .build()");
            NoticeHelper noticeHelper = NoticeHelper.INSTANCE;
            NotificationManagerWrapper managerWrapper = new NotificationManagerWrapper(context);
            // Cancelling first means that when posting is not allowed, no stale call notification
            // stays on screen; when it is allowed, the new one takes the old one's place.
            managerWrapper.manager.cancel("call", 101);
            if (NoticeHelper.canPostNotifications(context)) {
                NoticeHelper.postNotification(managerWrapper, "call", 101, notification);
            }
        } else {
            NoticeHelper noticeHelper2 = NoticeHelper.INSTANCE;
            new NotificationManagerWrapper(context).manager.cancel("call", 101);
        }
        return Unit.INSTANCE;
    }
}
