/*
 * Finishes both load-more and refresh on a SmartRefreshLayout as successful. LorsaFenRecordPage
 * hands this to withRefreshLayout whenever records or a failure arrive.
 */
package lorsafen;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SmartRefreshInit extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every call.
     */
    public static final SmartRefreshInit INSTANCE = new SmartRefreshInit();

    public SmartRefreshInit() {
        super(1);
    }

    @Override
    public Object invoke(Object receiver) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) receiver;
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.finishLoadMore(true);
        smartRefreshLayout.finishRefresh(true);
        return Unit.INSTANCE;
    }
}
