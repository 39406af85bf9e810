/*
 * Pops the page's navigator back to the back-stack entry whose route is "sessionParty", using
 * SessionPartyPredicate to test each entry.
 */
package app.party;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class PopToSessionPartyAction extends Lambda implements Function0 {
    public final PartySessionPage page;

    public PopToSessionPartyAction(PartySessionPage receiver) {
        super(0);
        page = receiver;
    }

    @Override
    public final Object invoke() {
        page.getNavigator().popTo(SessionPartyPredicate.INSTANCE);
        return Unit.INSTANCE;
    }
}
