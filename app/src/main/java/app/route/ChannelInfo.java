/*
 * Listener that reports the channel id and the app version and ignores start, stop and error
 * events. It also builds the launcher intent for MainActivity.
 */
package app.route;

import android.content.Intent;

import app.holder.ListenerHolder;
import kotlin.jvm.internal.Intrinsics;
import cn.jalvatra.android.MainActivity;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChannelInfo implements ListenerHolder.Listener {
    public static final ChannelInfo INSTANCE = new ChannelInfo();
    /**
     * Resolved through ChannelIdResolver on the first getId; later calls reuse the same string.
     */
    public static final Lazy channelIdLazy = LazyKt.lazy(ChannelIdResolver.INSTANCE);

    static {
        LazyKt.lazy(AppNameResolver.INSTANCE);
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onError() {
    }

    @Override
    public final String getId() {
        String result = (String) channelIdLazy.getValue();
        return result;
    }

    @Override
    public final String getVersion() {
        // The installed app's version name.
        return AppUtils.getAppVersionName();
    }

    public static Intent mainIntent() {
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClass(Utils.getApp(), MainActivity.class);
        // The intent targets the application context from Utils.getApp(), which is not an
        // Activity. FLAG_ACTIVITY_NEW_TASK is needed for startActivity to accept it from there.
        Intent newTaskIntent = intent.addFlags(268435456);
        Intrinsics.checkNotNullExpressionValue((Object) newTaskIntent, "intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
        return newTaskIntent;
    }
}
