package location;

/**
 * Confirming the rationale dialog simply runs the wrapped action.
 */
public final class RationaleProceedAction extends bd.l_2 implements ad.a_2 {

    public final ad.a_2<pc.m_2> callback;

    public RationaleProceedAction(ad.a_2<pc.m_2> callback) {
        super(0);

        this.callback = callback;
    }

    @Override
    public final Object C() {
        callback.C();
        return pc.m_2.a;
    }
}
