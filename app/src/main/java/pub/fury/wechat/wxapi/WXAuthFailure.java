/*
 * A Failure whose message must be non-null; the check runs in a static helper so it can happen
 * inside the super(...) argument, before construction.
 */
package pub.fury.wechat.wxapi;

import pub.fury.meta.Failure;

import kotlin.jvm.internal.Intrinsics;

public final class WXAuthFailure extends Failure {
    public WXAuthFailure(String errorMessage) {
        super(checkMsg(errorMessage));
    }

    private static String checkMsg(String errorMessage) {
        Intrinsics.checkNotNullParameter(errorMessage, "msg");
        return errorMessage;
    }
}
