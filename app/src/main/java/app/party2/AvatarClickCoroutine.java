/*
 * Coroutine body launched by the avatar click listener. Once resumed, it rethrows any failed
 * result. It then calls the model's avatar callback, but only while the model's showSendGift flag
 * is true and the callback is non-null. Both values are read when the body runs, not when the
 * click happened.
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
 * create copies the captured view and model into a fresh instance bound to the new continuation
 * and ignores the scope argument; invoke chains create and invokeSuspend with Unit.
 */
@DebugMetadata(c = "cn.jalvatra.android.features.party.member.PartyMemberEpoxyModel$bind$lambda$6$$inlined$OnClick$default$2$1", f = "PartyMemberListController.kt", l = {}, m = "invokeSuspend")
public final class AvatarClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> { public final View view; public final PartyMemberEpoxyModel model; public AvatarClickCoroutine(View v, Continuation c, PartyMemberEpoxyModel m){super(2,c);view=v;model=m;} @Override public final Continuation<Unit> create(Object o, Continuation<?> c){return (Continuation<Unit>) (Continuation) new AvatarClickCoroutine(view,c,model);} @Override public final Object invoke(Object s, Object c){return ((AvatarClickCoroutine) (Object) create((CoroutineScope) s,(Continuation) c)).invokeSuspend(Unit.INSTANCE);} @Override public final Object invokeSuspend(Object r){ResultKt.throwOnFailure(r);PartyMemberEpoxyModel m=model;if(m.showSendGift){Function0<Unit> f=m.onAvatarClick;if(f!=null){f.invoke();}} return Unit.INSTANCE;} }
