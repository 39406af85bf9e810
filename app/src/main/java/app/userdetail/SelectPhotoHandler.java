/*
 * Photo-picker callback for the report page. Given the picked image's context and file path, it
 * launches ReportImageUploadCoroutine in the photo view model's scope, so the upload belongs to
 * the view model rather than to the fragment.
 */
package app.userdetail;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.localimage.SelectImageContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class SelectPhotoHandler extends Lambda implements Function1 {
    public final ReportUserFragment userPage;

    @Override
    public final Object invoke(Object obj) {
        SelectImageContext selectImageContext = (SelectImageContext) obj;
        Intrinsics.checkNotNullParameter(selectImageContext, "$this$selectPhoto");
        PhotoListViewModel photoListViewModel = this.userPage.getViewModel();
        Context context = selectImageContext.context;
        String str = selectImageContext.path;
        // getClass() and the two parameter checks make a null view model, context or path throw
        // before any upload is launched.
        photoListViewModel.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "path");
        // launch returns immediately. The upload runs in viewModelScope, which is cancelled when
        // the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(photoListViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportImageUploadCoroutine(str, photoListViewModel, context, null));
        return Unit.INSTANCE;
    }

    public SelectPhotoHandler(ReportUserFragment reportUserFragment) {
        super(1);
        this.userPage = reportUserFragment;
    }
}
