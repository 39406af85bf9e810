/*
 * Shows a toast, then passes 500 as the delay to the page's uiHandler.postDelayed with
 * PopToSessionPartyAction, which pops navigation back to the "sessionParty" entry.
 */
package app.party;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class KickedFromPartyAction extends Lambda implements Function0 {
    public final PartySessionPage page;

    public KickedFromPartyAction(PartySessionPage receiver) {
        super(0);
        page = receiver;
    }

    @Override
    public final Object invoke() {
        location.ToastUtils.show("您已退出群聊", false);
        PartySessionPage page = this.page;
        page.uiHandler.postDelayed(500L, new PopToSessionPartyAction(page));
        return Unit.INSTANCE;
    }
}
