/*
 * Suspend function of a page-token string that fetches one page of coin bills from
 * AccountApi.listCoinBills, for the page after the view model's current one. invoke makes a fresh
 * copy bound to the token and continuation through create and then runs that copy's body. The
 * instance built by the one-argument constructor therefore only serves as a template.
 */
package velralor;

import kotlin.jvm.functions.Function2;

import app.account.AccountApi;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.pay.log.ConsumeLogVM$doRealRefresh$2", f = "ConsumeLogVM.kt", l = {}, m = "invokeSuspend")
public final class FetchPageSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, so on the template instance it stays null.
    public Object pageToken;
    public final ConsumeLogVM viewModel;

    public FetchPageSuspendFunction(ConsumeLogVM outerVM, Continuation<? super FetchPageSuspendFunction> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = outerVM;
    }

    /** The fetcher as ConsumeLogVM hands it to callApiV2, before any continuation exists. */
    public FetchPageSuspendFunction(ConsumeLogVM outerVM) {
        this(outerVM, null);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchPageSuspendFunction fetchPageSuspendFunction = new FetchPageSuspendFunction(this.viewModel, (Continuation) continuation);
        fetchPageSuspendFunction.pageToken = obj;
        return (Continuation<Unit>) (Continuation) fetchPageSuspendFunction;
    }

    @Override
    public final Object invoke(Object pageToken, Object continuation) {
        // A token that is not a String fails this cast with ClassCastException.
        return ((FetchPageSuspendFunction) (Object) create((String) pageToken, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value resumed into this body is a failure result.
        ResultKt.throwOnFailure(obj);
        // page is read when the body runs, so page 0 requests page 1 and page 3 requests page 4.
        return AccountApi.instance.listCoinBills((String) this.pageToken, this.viewModel.page + 1);
    }
}
