/*
 * Factory that makes a new AliNativePay handler on each create call; every handler shares the
 * non-null activity given at construction.
 */
package app.pay;

import app.cache.HandlerFactory;
import app.cache.ResponseHandler;
import app.ui.base.BaseRouterActivity;
import kotlin.jvm.internal.Intrinsics;

public final class AliNativePayFactory implements HandlerFactory {
    public final BaseRouterActivity activity;

    public AliNativePayFactory(BaseRouterActivity baseRouterActivity) {
        Intrinsics.checkNotNullParameter(baseRouterActivity, "activity");
        this.activity = baseRouterActivity;
    }

    @Override // app.cache.HandlerFactory
    public final ResponseHandler create() {
        return new AliNativePay(this.activity);
    }
}
