/*
 * Maps a CoinSpec to the value of its k() method. The single shared INSTANCE holds no state, and a
 * null spec fails the parameter check with an exception.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import cn.jalvatra.android.config.CoinSpec;

public final class CoinSpecMapper extends Lambda implements Function1 {
    public static final CoinSpecMapper INSTANCE = new CoinSpecMapper();

    @Override
    public final Object invoke(Object obj) {
        CoinSpec coinSpec = (CoinSpec) obj;
        Intrinsics.checkNotNullParameter(coinSpec, "$this$addAllNoDuplicated");
        return coinSpec.k();
    }

    public CoinSpecMapper() {
        super(1);
    }
}
