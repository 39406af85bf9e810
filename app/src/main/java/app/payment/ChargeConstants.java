package app.payment;
import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.List;

public final class ChargeConstants {
    /**
     * Wraps ChargeEntriesInitializer in a kotlin.Lazy. The entries and their order come from that
     * initializer.
     */
    public static final Lazy<List<ChargeEntry>> chargeEntries = LazyKt.lazy(ChargeEntriesInitializer.INSTANCE);
}
