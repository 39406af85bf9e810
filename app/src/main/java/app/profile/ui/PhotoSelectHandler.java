/*
 * Handles an image picked from local storage by starting an avatar upload for its path on the edit
 * page's own coroutine scope, with a 200 ms argument passed to the scope's launch helper.
 */
package app.profile.ui;

import android.content.Context;

import app.localimage.SelectImageContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import scope.task.CoroutineScopes;

public final class PhotoSelectHandler extends Lambda implements Function1 {
    public final ProfileEditPage host;

    public PhotoSelectHandler(ProfileEditPage profileEditPage) {
        super(1);
        this.host = profileEditPage;
    }

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectContext = (SelectImageContext) obj;
        int requestCode = ProfileEditPage.REQUEST_CODE;
        ProfileEditPage page = this.host;
        Context context = page.getContext();
        // getContext returns null once the fragment is detached. In that case the pick is dropped
        // and no upload starts.
        if (context != null) {
            // The upload coroutine receives the page, its context and the picked file path.
            CoroutineScopes.DefaultImpls.launch$default(page, 200L, new AvatarUploadCoroutine(page, context, selectContext.path, null), 3);
        }
        return Unit.INSTANCE;
    }
}
