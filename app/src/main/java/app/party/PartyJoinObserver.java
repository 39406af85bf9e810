/*
 * Watches a Long value for a PartySessionVM and, once it is positive, launches PartyJoinTask for
 * the captured party in the view model's coroutine scope.
 */
package app.party;

import core.AppGlobals;
import pub.fury.im.data.party.PartyInfo;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Unit;

public final class PartyJoinObserver extends Lambda implements Function1 {
    public final PartySessionVM viewModel;
    public final PartyInfo party;

    public PartyJoinObserver(PartySessionVM partySessionVM, PartyInfo partyInfo) {
        super(1);
        this.viewModel = partySessionVM;
        this.party = partyInfo;
    }

    @Override
    public final Object invoke(Object value) {
        Long time = (Long) value;
        // A null value throws here; zero or negative values do nothing, so only a positive value
        // starts the task, and each positive value starts another one.
        Intrinsics.checkNotNullExpressionValue(time, "it");
        if (time > 0L) {
            PartySessionVM partySessionVM = this.viewModel;
            partySessionVM.getClass();
            BuildersKt.launch(AppGlobals.scopeOf(partySessionVM), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PartyJoinTask(this.party, null));
        }
        return Unit.INSTANCE;
    }
}
