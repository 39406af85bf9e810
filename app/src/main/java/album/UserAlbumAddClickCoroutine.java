/*
 * Runs the add card's click callback as a coroutine body. The add model's click listener builds
 * one with the card view and the model, then launches it; when it resumes, it reads the model's
 * onAddClick and calls it if set. create copies the captured view and model into a fresh instance
 * bound to the given continuation, and invoke calls create and then invokeSuspend with Unit. The
 * body has no suspension points, so it completes on its first resume.
 */
package album;

import kotlin.coroutines.jvm.internal.DebugMetadata;

import android.view.View;

import com.google.android.material.card.MaterialCardView;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;

@DebugMetadata(c = "cn.jalvatra.android.features.detail.album.UserAlbumAddEpoxyModel$bind$$inlined$OnClick$default$1$1", f = "UserAlbumAddEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class UserAlbumAddClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final UserAlbumAddModel model;

    public UserAlbumAddClickCoroutine(View view, Continuation continuation, UserAlbumAddModel userAlbumAddModel) {
        super(2, continuation);
        this.view = view;
        this.model = userAlbumAddModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserAlbumAddClickCoroutine userAlbumAddClickCoroutine = (UserAlbumAddClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return userAlbumAddClickCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserAlbumAddClickCoroutine(this.view, continuation, this.model);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so the callback is never invoked after an
        // error.
        ResultKt.throwOnFailure(obj);
        MaterialCardView view = (MaterialCardView) this.view;
        Function0<Unit> function0 = this.model.onAddClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
