/*
 * Coroutine body launched when a row's say-hi animation is tapped. It first passes the bound
 * position to the adapter's onSayHiClick callback, if one is set. Then, if the row data says a
 * chat cannot start, it sets the SVGA view to one loop and calls its e method. SayHiClickListener
 * launches it with a null continuation, and create builds a fresh copy with the same view,
 * adapter, position and info for each run.
 */
package app.rallalia;

import android.view.View;

import com.opensource.svgaplayer.SVGAImageView;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.session.rallaLia.OnlineGroupAdapter$onBindViewHolder$lambda$4$$inlined$OnClick$default$1$1", f = "OnlineGroupEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class SayHiClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View svgaView;

    public final OnlineGroupAdapter adapter;

    public final int position;

    public final OnlineGroupInfo info;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The field is typed as View, but SayHiClickListener's constructor takes only an
        // SVGAImageView, so this cast holds for views passed in from there.
        SVGAImageView view = (SVGAImageView) this.svgaView;
        // Read at run time; while it is null, only the animation step below can happen.
        Function1 onSayHiClick = this.adapter.onSayHiClick;
        if (onSayHiClick != null) {
            onSayHiClick.invoke(new Integer(this.position));
        }
        // Uses the canStartChat captured in the row at bind time; the handler set by
        // OnlineGroupEpoxyModel checks the live UserInfo instead.
        if (!this.info.canStartChat) {
            view.setLoops(1);
            view.e();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The body never suspends, so the fresh copy finishes inside this call with Unit as its
        // result.
        return ((SayHiClickCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public SayHiClickCoroutine(View svgaView, Continuation continuation, OnlineGroupAdapter adapter, int position, OnlineGroupInfo info) {
        super(2, continuation);
        this.svgaView = svgaView;
        this.adapter = adapter;
        this.position = position;
        this.info = info;
    }

    @Override
    public final Continuation<Unit> create(Object scope, Continuation<?> continuation) {
        // Each run gets its own instance that carries the same captured values.
        return (Continuation<Unit>) (Continuation) new SayHiClickCoroutine(this.svgaView, continuation, this.adapter, this.position, this.info);
    }
}
