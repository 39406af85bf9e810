/*
 * A second shared singleton with the same body as SmartRefreshEnabler. It finishes refresh and
 * load-more on the given SmartRefreshLayout, marking both as successful.
 */
package app.feed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import kotlin.Unit;

public final class SmartRefreshEnablerAlt extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public static final SmartRefreshEnablerAlt INSTANCE = new SmartRefreshEnablerAlt();

    public SmartRefreshEnablerAlt() {
        super(1);
    }

    @Override
    public final Unit invoke(SmartRefreshLayout obj) {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) obj;
        // A null layout makes this check throw before either finish call runs.
        Intrinsics.checkNotNullParameter(smartRefreshLayout, "$this$smartRefresh");
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadMore(true);
        return Unit.INSTANCE;
    }
}
