/*
 * Lazy initializer for the call channel id: the app's package name plus ".im.call", so a package p
 * yields "p.im.call".
 */
package app.notice4;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallChannelIdFactory extends Lambda implements Function0 {

    public static final CallChannelIdFactory INSTANCE = new CallChannelIdFactory();

    @Override
    public final Object invoke() {
        return Utils.getApp().getPackageName() + ".im.call";
    }

    public CallChannelIdFactory() {
        super(0);
    }
}
