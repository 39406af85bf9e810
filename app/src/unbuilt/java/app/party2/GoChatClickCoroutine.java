package app.party2;

import android.view.View;

import continuation.Continuation;
import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;
import app.coroutines.CoroutineScope;
import functions.Function0;
import functions.Function2;
import pc.Unit;
import util.CoroutineUtils;

/**
 * The callback is read from the model when the coroutine runs, not when the item was bound. A null
 * onGoChatClick makes the tap a no-op.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.party.member.PartyMemberEpoxyModel$bind$lambda$6$$inlined$OnClick$default$4$1", f = "PartyMemberListController.kt", l = {}, m = "invokeSuspend")
public final class GoChatClickCoroutine extends SuspendLambda implements Function2 { public final View view; public final PartyMemberEpoxyModel model; public GoChatClickCoroutine(View v, Continuation c, PartyMemberEpoxyModel m){super(2,c);view=v;model=m;} @Override public final Continuation<Unit> create(Object o, Continuation<?> c){return (Continuation<Unit>) (Continuation) new GoChatClickCoroutine(view,c,model);} @Override public final Object invoke(Object s, Object c){return ((GoChatClickCoroutine) (Object) create((CoroutineScope) s,(Continuation) c)).invokeSuspend(Unit.INSTANCE);} @Override public final Object invokeSuspend(Object r){CoroutineUtils.throwOnFailure(r);Function0<Unit> f=model.onGoChatClick;if(f!=null){f.invoke();}return Unit.INSTANCE;} }
