/*
 * Coroutine body launched by the chat button listener. After rethrowing any failed result, it
 * calls the model's onGoChatClick if that callback is non-null, reading it at run time. Unlike the
 * avatar body, it makes no showSendGift check.
 */
package app.party2;

import android.view.View;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * create rebuilds the lambda with the same view and model for the supplied continuation; the scope
 * passed in is not used.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.party.member.PartyMemberEpoxyModel$bind$lambda$6$$inlined$OnClick$default$4$1", f = "PartyMemberListController.kt", l = {}, m = "invokeSuspend")
public final class GoChatClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> { public final View view; public final PartyMemberEpoxyModel model; public GoChatClickCoroutine(View v, Continuation c, PartyMemberEpoxyModel m){super(2,c);view=v;model=m;} @Override public final Continuation<Unit> create(Object o, Continuation<?> c){return (Continuation<Unit>) (Continuation) new GoChatClickCoroutine(view,c,model);} @Override public final Object invoke(Object s, Object c){return ((GoChatClickCoroutine) (Object) create((CoroutineScope) s,(Continuation) c)).invokeSuspend(Unit.INSTANCE);} @Override public final Object invokeSuspend(Object r){ResultKt.throwOnFailure(r);Function0<Unit> f=model.onGoChatClick;if(f!=null){f.invoke();}return Unit.INSTANCE;} }
