/*
 * Maps a ConsumeLog to its id as a Kotlin one-argument function, shared through the single
 * instance built in the static initializer. A null argument throws from the parameter check.
 */
package velralor;

import kotlin.jvm.internal.Lambda;
import cn.jalvatra.android.api.account.ConsumeLog;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConsumeLogMapper extends Lambda implements Function1 {
    public static final ConsumeLogMapper instance;

    @Override
    public final Object invoke(Object obj) {
        ConsumeLog consumeLog = (ConsumeLog) obj;
        Intrinsics.checkNotNullParameter(consumeLog, "$this$addAllNoDuplicated");
        return consumeLog.getId();
    }

    public ConsumeLogMapper() {
        // Declares an arity of 1 to Lambda.
        super(1);
    }

    static {
        ConsumeLogMapper consumeLogMapper = new ConsumeLogMapper();
        instance = consumeLogMapper;
    }
}
