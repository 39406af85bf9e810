package app.party;

public final class SessionPartyPredicate extends bd.l_2 implements ad.l_2 {
    /**
     * Holds no state, so one shared instance serves every popTo call.
     */
    public static final SessionPartyPredicate INSTANCE = new SessionPartyPredicate();

    public SessionPartyPredicate() {
        super(1);
    }

    @Override
    public final Object m(Object o) {
        app.navigation.StackEntry backStackEntry = (app.navigation.StackEntry) o;
        bd.k_2.f(backStackEntry, "$this$popTo");
        // True only for the "sessionParty" route.
        return bd.k_2.a(backStackEntry.getRoute(), "sessionParty");
    }
}
