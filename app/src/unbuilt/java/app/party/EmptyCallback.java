package app.party;

public final class EmptyCallback extends bd.l_2 implements ad.a_2 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    public EmptyCallback() {
        super(0);
    }

    /**
     * No-op callback; the shared INSTANCE serves wherever nothing should happen.
     */
    @Override
    public final Object C() {
        return pc.m_2.a;
    }
}
