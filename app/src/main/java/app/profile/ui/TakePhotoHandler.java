/*
 * Handles the result of taking a photo. On success it reads the file path from the result and
 * starts the same avatar upload, on the edit page's coroutine scope, that a local image pick
 * starts.
 */
package app.profile.ui;

import android.content.Context;

import app.result.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import scope.task.CoroutineScopes;

public final class TakePhotoHandler extends Lambda implements Function1 {
    public final ProfileEditPage host;

    public TakePhotoHandler(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }

    @Override
    public final Object invoke(Object obj) {
        Result result = (Result) obj;
        // Any result that is not Success is ignored without notice.
        if (result instanceof Result.Success) {
            // The success value is taken as a String path to the captured image.
            String path = (String) ((Result.Success) result).value;
            int requestCode = ProfileEditPage.REQUEST_CODE;
            ProfileEditPage page = this.host;
            Context context = page.getContext();
            // A detached fragment has no context, so the upload is skipped.
            if (context != null) {
                CoroutineScopes.DefaultImpls.launch$default(page, 200L, new AvatarUploadCoroutine(page, context, path, null), 3);
            }
        }
        return Unit.INSTANCE;
    }
}
