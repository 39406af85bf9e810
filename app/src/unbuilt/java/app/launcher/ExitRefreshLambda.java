package app.launcher;

public final class ExitRefreshLambda extends bd.l_2 implements ad.a_2 {
    public final HomePage launcher;

    @Override
    public final Object C() {
        // This hides the exchange card on every call, whatever its current state.
        launcher.setExchangeCardVisible(false);
        return pc.m_2.a;
    }

    public ExitRefreshLambda(HomePage homePage) {
        super(0);
        this.launcher = homePage;
    }
}
