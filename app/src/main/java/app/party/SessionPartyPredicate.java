/*
 * Back-stack test used by popTo that returns a boxed true for an entry whose route is
 * "sessionParty". A null route compares unequal instead of throwing. One stateless INSTANCE is
 * shared.
 */
package app.party;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SessionPartyPredicate extends Lambda implements Function1 {
    public static final SessionPartyPredicate INSTANCE = new SessionPartyPredicate();

    public SessionPartyPredicate() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        app.navigation.StackEntry backStackEntry = (app.navigation.StackEntry) o;
        Intrinsics.checkNotNullParameter(backStackEntry, "$this$popTo");
        return Intrinsics.areEqual(backStackEntry.getRoute(), "sessionParty");
    }
}
