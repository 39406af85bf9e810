package velralor;

import bd.k_2;
import cn.jalvatra.android.api.account.ConsumeLog;

public final class ConsumeLogMapper extends bd.l_2 implements ad.l_2 {
    public static final ConsumeLogMapper instance;

    @Override
    public final Object m(Object obj) {
        ConsumeLog consumeLog = (ConsumeLog) obj;
        k_2.f(consumeLog, "$this$addAllNoDuplicated");
        return consumeLog.getId();
    }

    public ConsumeLogMapper() {
        super(1);
    }

    static {
        ConsumeLogMapper consumeLogMapper = new ConsumeLogMapper();
        instance = consumeLogMapper;
    }
}
