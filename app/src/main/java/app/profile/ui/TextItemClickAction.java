/*
 * Coroutine body run when the voice row in the user page header is tapped. If the captured string
 * is present, it plays it through VoicePlayer.playRemoteUrl, keyed by the page's user id, with a
 * HeaderVoiceListener bound to the row and page. TextItemClickListener creates the first instance,
 * and create copies view, text and page into a new one for each run.
 */
package app.profile.ui;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import app.voice.VoicePlayer;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "cn.jalvatra.android.features.profile.MyUserPage$initHeaderInfo$$inlined$OnClick$default$2$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class TextItemClickAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final String text;
    public final UserPageFragment page;

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The view must be a LinearLayout, or the cast throws.
        LinearLayout it = (LinearLayout) this.view;
        String str = this.text;
        // With no text nothing plays, and the tap has no effect.
        if (str != null) {
            Context ctx = it.getContext();
            UserPageFragment userPage = this.page;
            // String.valueOf turns the page's userId into its text form for the call.
            VoicePlayer.playRemoteUrl(ctx, String.valueOf(userPage.userId), str, new HeaderVoiceListener(it, userPage), 16);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TextItemClickAction(this.view, completion, this.text, this.page);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The scope argument is only cast; the instance is created and run at once with Unit as
        // the resumed value.
        return ((TextItemClickAction) (Object) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    public TextItemClickAction(View view, Continuation continuation, String str, UserPageFragment userPageFragment) {
        super(2, continuation);
        this.view = view;
        this.text = str;
        this.page = userPageFragment;
    }
}
