/*
 * Coroutine body that replaces one member, found by id, with an updated copy in the view model's
 * member LiveData. It works on a private copy of the current list, swaps the matching entry and
 * then publishes a read-only list, so observers receive a new value. create and invoke are the
 * hooks that build and start a fresh instance for each launch.
 */
package app.party2;

import cn.jalvatra.android.api.user.UserInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.collections.CollectionsKt;

@DebugMetadata(c = "cn.jalvatra.android.features.party.member.PartyMemberListVM$changeToSayStatus$1", f = "PartyMemberListVM.kt", l = {}, m = "invokeSuspend")
public final class ChangeToSayStatusAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PartyMemberListViewModel viewModel;
    public final long userId;

    public ChangeToSayStatusAction(PartyMemberListViewModel partyMemberListViewModel, long userId, Continuation<? super ChangeToSayStatusAction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = partyMemberListViewModel;
        this.userId = userId;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure handed in on resumption. The body has no suspension points, so it
        // runs from start to end in one call.
        ResultKt.throwOnFailure(result);
        PartyMemberListViewModel partyMemberListViewModel = this.viewModel;
        List<UserInfo> members = partyMemberListViewModel.members.getValue();
        Object found = null;
        // A null value means nothing has been loaded yet. It becomes an empty copy, so the search
        // finds nothing and the method returns without writing.
        ArrayList mutableMembers = members != null ? new ArrayList(members) : new ArrayList();
        Iterator it = mutableMembers.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            Object next = it.next();
            // The first match wins. If the same id appears twice, only the earlier entry is
            // updated.
            if (((UserInfo) next).getId() == this.userId) {
                found = next;
                break;
            }
        }
        UserInfo userInfo = (UserInfo) found;
        if (userInfo == null) {
            return Unit.INSTANCE;
        }
        // The arguments to UserInfo.copy are passed as they stand. The result takes the old
        // entry's slot.
        UserInfo updated = UserInfo.copy(userInfo, false, true, -257);
        // Replacing in place keeps the member at the same position in the list.
        mutableMembers.set(mutableMembers.indexOf(userInfo), updated);
        // Publishes a read-only copy rather than the working ArrayList. LiveData.setValue has to
        // run on the main thread.
        partyMemberListViewModel.members.setValue(CollectionsKt.toList(mutableMembers));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each launch gets a fresh instance carrying the same view model and id.
        return (Continuation<Unit>) (Continuation) new ChangeToSayStatusAction(this.viewModel, this.userId, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        // Builds that instance and runs its body at once, with Unit as the incoming result.
        return ((ChangeToSayStatusAction) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
