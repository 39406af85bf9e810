package app.payment;
import kotlin.Lazy;
import kotlin.LazyKt;

public final class ChargeConstants {
    /**
     * Wraps ChargeEntriesInitializer in pc.i_2. The entries and their order come from that
     * initializer.
     */
    public static final Lazy chargeEntries = LazyKt.lazy(ChargeEntriesInitializer.INSTANCE);
}
