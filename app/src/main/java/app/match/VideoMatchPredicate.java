/*
 * Stateless singleton predicate for popTo that selects the stack entry whose path equals
 * videoMatch.
 */
package app.match;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.StackEntry;

/**
 * popTo 用: 匹配路径为 videoMatch 的栈节点。
 */
public final class VideoMatchPredicate extends Lambda<Boolean> implements Function1<StackEntry, Boolean> {
    public static final VideoMatchPredicate INSTANCE = new VideoMatchPredicate();

    public VideoMatchPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(StackEntry it) {
        // A null entry throws here. A null path only makes areEqual return false.
        Intrinsics.checkNotNullParameter(it, "$this$popTo");
        return Intrinsics.areEqual(it.getPath(), "videoMatch");
    }
}
