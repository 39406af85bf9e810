/*
 * Handles a picked image by starting an upload in the fragment's view model. Each call launches
 * one ImageUploadCoroutine with the chosen path, the view model and the context carried by the
 * selection.
 */
package app.feed;

import android.content.Context;

import kotlin.jvm.functions.Function1;
import app.localimage.SelectImageContext;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SelectPhotoCallback extends Lambda<Unit> implements Function1<SelectImageContext, Unit> {

    public final NewFeedFragment fragment;

    @Override
    public Unit invoke(SelectImageContext selectImageContext) {
        SelectImageContext i = selectImageContext;

        int index = NewFeedFragment.initialIndex;
        var f = fragment;

        var vm = f.getViewModel();
        Context ctx = i.context;

        {
            String path = i.path;
            // Launched in the view model's scope, so the upload is cancelled when the view model
            // is cleared, not when the fragment's view goes away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(vm), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImageUploadCoroutine(path, vm, ctx, null));
        }

        return Unit.INSTANCE;
    }


    public SelectPhotoCallback(NewFeedFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
