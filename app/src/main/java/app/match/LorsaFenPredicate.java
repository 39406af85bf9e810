package app.match;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.navigation.StackEntry;

/**
 * popTo 用: 匹配路径为 lorsaFen 的栈节点。
 */
public final class LorsaFenPredicate extends Lambda<Boolean> implements Function1<StackEntry, Boolean> {
    public static final LorsaFenPredicate INSTANCE = new LorsaFenPredicate();

    public LorsaFenPredicate() {
        super(1);
    }

    @Override
    public Boolean invoke(StackEntry it) {
        Intrinsics.checkNotNullParameter(it, "$this$popTo");
        // Exact, case-sensitive compare; a null path gives false, while a null entry throws before
        // it.
        return Intrinsics.areEqual(it.getPath(), "lorsaFen");
    }
}
