/*
 * Lazy initializer for the message channel id: the app's package name plus ".im.message", so a
 * package p yields "p.im.message".
 */
package app.notice4;

import com.blankj.utilcode.util.Utils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageChannelIdFactory extends Lambda implements Function0 {

    public static final MessageChannelIdFactory INSTANCE = new MessageChannelIdFactory();

    @Override
    public final Object invoke() {
        return Utils.getApp().getPackageName() + ".im.message";
    }

    public MessageChannelIdFactory() {
        super(0);
    }
}
