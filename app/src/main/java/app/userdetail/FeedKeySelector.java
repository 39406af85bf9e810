/*
 * Shared stateless function that maps a feed model to its feed id. A null argument fails the
 * parameter check.
 */
package app.userdetail;

import cn.jalvatra.android.features.kingkong.feed.FeedsModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FeedKeySelector extends Lambda implements Function1 {
    public static final FeedKeySelector INSTANCE = new FeedKeySelector();

    public FeedKeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        FeedsModel feedsModel = (FeedsModel) obj;
        Intrinsics.checkNotNullParameter(feedsModel, "$this$addAllNoDuplicated");
        return feedsModel.getFeedId();
    }
}
