/*
 * Builds, but does not post, a silent notification on the service channel with category msg and a
 * fixed title, which opens ChannelInfo.mainIntent() when tapped. The Notification is returned as
 * invoke's result, and the caller decides how to show it.
 */
package app.route;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import kotlin.jvm.functions.Function1;

import app.notice4.NotificationChannels;

import app.platform.AndroidVersion;

import app.ui.base.BaseRouterActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.blankj.utilcode.util.AppUtils;

import compat.NotificationBuilder;
import androidx.core.app.NotificationChannelCompat;

import kotlin.Lazy;

public final class ForegroundNoticeBuilder extends Lambda implements Function1 {
    public final BaseRouterActivity context;

    public ForegroundNoticeBuilder(BaseRouterActivity baseRouterActivity) {
        super(1);
        this.context = baseRouterActivity;
    }

    @Override
    public final Object invoke(Object o) {
        // The receiver Context is only null-checked; every context the notification needs comes
        // from the stored activity instead.
        Intrinsics.checkNotNullParameter((Context) o, "$this$fgNotice");
        Lazy lazy = NotificationChannels.defaultChannel;
        NotificationChannelCompat value = (NotificationChannelCompat) NotificationChannels.serviceChannel.getValue();
        BaseRouterActivity baseRouterActivity = this.context;
        Intrinsics.checkNotNullParameter(baseRouterActivity, "context");
        Intrinsics.checkNotNullParameter(value, "channel");
        ChannelInfo channelInfo = ChannelInfo.INSTANCE;
        // Unlike the call notification, this PendingIntent is created from the activity itself;
        // its flag value again depends on whether sdkInt is at least 31.
        PendingIntent activity = PendingIntent.getActivity(baseRouterActivity, 0, ChannelInfo.mainIntent(), AndroidVersion.sdkInt >= 31 ? 167772160 : 134217728);
        NotificationBuilder builder = new NotificationBuilder(baseRouterActivity, value.getId());
        builder.addFlag(2);
        builder.notification.icon = AppUtils.getAppIconId();
        CharSequence text = "IM服务";
        // The same 5120-character cap on the title applies; the fixed text is far below it.
        if (text.length() > 5120) {
            text = text.subSequence(0, 5120);
        }
        builder.contentTitle = text;
        builder.priority = 1;
        builder.category = "msg";
        builder.silent = true;
        builder.contentIntent = activity;
        Notification notification = builder.build();
        Intrinsics.checkNotNullExpressionValue(notification, "Builder(context, channel…nt(intent)\n      .build()");
        return notification;
    }
}
