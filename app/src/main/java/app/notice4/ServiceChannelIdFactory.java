/*
 * Lazy initializer for the service channel id: the app's package name plus ".im.service", so a
 * package p yields "p.im.service".
 */
package app.notice4;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceChannelIdFactory extends Lambda implements Function0 {

    public static final ServiceChannelIdFactory INSTANCE = new ServiceChannelIdFactory();

    @Override
    public final Object invoke() {
        return Utils.getApp().getPackageName() + ".im.service";
    }

    public ServiceChannelIdFactory() {
        super(0);
    }
}
