/*
 * Adapts a PartyInfo callback to PartyListPage.onPartyItemClick. invoke casts its argument,
 * rejects a null one, and launches a PartyItemClick task on the page held as the bound receiver,
 * so the click work runs in the page's coroutine scope rather than on the caller.
 */
package cn.jalvatra.android.features.party;

import kotlin.jvm.functions.Function1;

import app.party.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.party.PartyItemClick;

import kotlin.Unit;

import pub.fury.im.data.party.PartyInfo;

import scope.task.CoroutineScopes;

public final class PartyItemClickReference extends FunctionReferenceImpl implements Function1 {

    public PartyItemClickReference(Object obj) {
        // Arity 1, the bound page, the owner class and the method's name and JVM signature are
        // passed to the reference base class.
        super(1, obj, PartyListPage.class, "onPartyItemClick", "onPartyItemClick(Lpub/fury/im/data/party/PartyInfo;)V");
    }

    @Override
    public final Object invoke(Object obj) {
        PartyInfo partyInfo = (PartyInfo) obj;
        Intrinsics.checkNotNullParameter(partyInfo, "p0");
        PartyListPage partyListPage = (PartyListPage) this.receiver;
        int i = PartyListPage.DEFAULT_INDEX;
        partyListPage.getClass();
        // The page is both the scope that launch runs in and the target the PartyItemClick task
        // acts on, together with the clicked party.
        CoroutineScopes.LaunchKt.launch(partyListPage, 0L, new PartyItemClick(partyListPage, partyInfo, null), 7);
        return Unit.INSTANCE;
    }
}
