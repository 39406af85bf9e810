package app.chat3;

import location.AppUtilsKt;
import pub.fury.meta.Failure;

/**
 * Shows the failure if one is present, then always calls onDone. A null failure only triggers
 * onDone.
 */
public final class FailureHandler extends bd.l_2 implements ad.l_2 {
    public final ad.a_2<pc.m_2> $onDone;

    public FailureHandler(ad.a_2<pc.m_2> onDone) {
        super(1);
        this.$onDone = onDone;
    }

    @Override
    public final Object m(Object obj) {
        Failure failure = (Failure) obj;
        if (failure != null) {
            AppUtilsKt.showFailure(failure, false);
        }
        this.$onDone.C();
        return pc.m_2.a;
    }
}
