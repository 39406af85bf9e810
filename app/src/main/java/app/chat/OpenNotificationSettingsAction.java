/*
 * A no-argument Kotlin function object that builds a settings intent for this app's package and
 * starts it from the chat page's context.
 */
package app.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Opens the system page where the user turns on this app's notifications (the app's details page
 * before Android 8).
 */
public final class OpenNotificationSettingsAction extends Lambda<Unit> implements Function0<Unit> {
    public final ChatPage page;

    public OpenNotificationSettingsAction(ChatPage page) {
        super(0);
        this.page = page;
    }

    @Override
    public final Unit invoke() {
        // requireContext throws IllegalStateException when the page is not attached, so this must
        // run only while the page is attached.
        Context context = page.requireContext();
        Intent intent;
        // API 26 and later have a per-app notification screen addressed by the package extra;
        // older versions open the app details page through a package URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // NEW_TASK lets the start work even when the context is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return Unit.INSTANCE;
    }
}
