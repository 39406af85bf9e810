/*
 * Supplies the seven ChargeEntry values that ChargeConstants.chargeEntries wraps in a Lazy, so the
 * list is built on first access rather than when the class loads.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;

public final class ChargeEntriesInitializer extends Lambda implements Function0 {
    public static final ChargeEntriesInitializer INSTANCE = new ChargeEntriesInitializer();

    @Override
    public final Object invoke() {
        // The list order is fixed here, with VIP first and WHO_LIKE_ME last.
        return CollectionsKt.listOf(new ChargeEntry[]{ChargeEntry.VIP, ChargeEntry.CALL, ChargeEntry.SAYHI, ChargeEntry.NEARBY, ChargeEntry.CHAT, ChargeEntry.FRIENDS, ChargeEntry.WHO_LIKE_ME});
    }

    public ChargeEntriesInitializer() {
        super(0);
    }
}
