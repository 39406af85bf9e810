package androidx.appcompat.widget;

/**
 * The app's own R8 helper (no appcompat class): name() of the unboxed charge-type enum the
 * charge screens report in their "view_charge" event (app.payment.PageReasonEvent,
 * RealtimeEventLambda). The callers pass 1 for the coins screens and 2 for the VIP screens.
 */
public final class r0_2 {

    private r0_2() {
    }

    /** The enum constant's name for its unboxed value (ordinal + 1). */
    public static String b(int type) {
        if (type == 1) {
            return "COIN";
        }
        if (type == 2) {
            return "VIP";
        }
        throw null;
    }
}
