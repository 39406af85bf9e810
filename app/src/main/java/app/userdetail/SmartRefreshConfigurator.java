/*
 * Stateless configurator that switches on load-more and automatic load-more for the
 * SmartRefreshLayout passed to it, then returns Unit.
 */
package app.userdetail;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SmartRefreshConfigurator
extends Lambda
implements Function1 {
    /**
     * A single shared instance is enough because invoke reads no fields.
     */
    public static final SmartRefreshConfigurator INSTANCE = new SmartRefreshConfigurator();

    public SmartRefreshConfigurator() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)object;
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableAutoLoadMore(true);
        return Unit.INSTANCE;
    }
}
