package androidx.recyclerview.widget;

/**
 * The app's own R8 helper (no recyclerview class): name() of the unboxed page-type enum the
 * charge screens report as "page_type" (app.payment.PageReasonEvent, RealtimeEventLambda). The
 * modal sheets (CoinsModal, VipModal) pass 1, the full pages (CoinsPage, VipPage) pass 2.
 */
public final class s_2 {

    private s_2() {
    }

    /** The enum constant's name for its unboxed value (ordinal + 1). */
    public static String e(int pageType) {
        if (pageType == 1) {
            return "MODAL";
        }
        if (pageType == 2) {
            return "PAGE";
        }
        throw null;
    }
}
