/*
 * Runs the image card's click callback as a coroutine body. The image model's click listener
 * builds one with the card view and the model, then launches it; when it resumes, it calls the
 * model's onImageClick if that is set. create copies the captured view and model into a fresh
 * instance on the given continuation, and invoke calls create and then invokeSuspend with Unit.
 * With no suspension points, it finishes on its first resume.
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

@DebugMetadata(c = "cn.jalvatra.android.features.detail.album.UserAlbumImageEpoxyModel$bind$$inlined$OnClick$default$1$1", f = "UserAlbumImageEpoxyModel.kt", l = {}, m = "invokeSuspend")
public final class UserAlbumImageClickCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final UserAlbumImageModel model;

    public UserAlbumImageClickCoroutine(View view, Continuation continuation, UserAlbumImageModel userAlbumImageModel) {
        super(2, continuation);
        this.view = view;
        this.model = userAlbumImageModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UserAlbumImageClickCoroutine userAlbumImageClickCoroutine = (UserAlbumImageClickCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        return userAlbumImageClickCoroutine.invokeSuspend(unit);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new UserAlbumImageClickCoroutine(this.view, continuation, this.model);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown here, so onImageClick is skipped on error.
        ResultKt.throwOnFailure(obj);
        MaterialCardView view = (MaterialCardView) this.view;
        Function0<Unit> function0 = this.model.onImageClick;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }
}
