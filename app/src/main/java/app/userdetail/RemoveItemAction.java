/*
 * Callback for a ReportUserFragment that takes an UploadedImage. It removes the image's id from
 * the view model's images, refreshes the photo list and shows a toast from a string resource.
 */
package app.userdetail;

import app.feed.UploadedImage;
import app.permission.AppUiUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction
extends Lambda
implements Function1 {
    public final ReportUserFragment owner;

    public RemoveItemAction(ReportUserFragment reportUserFragment) {
        super(1);
        this.owner = reportUserFragment;
    }

    @Override
    public final Object invoke(Object object) {
        UploadedImage it = (UploadedImage)object;
        ReportUserFragment reportUserFragment = this.owner;
        PhotoListViewModel photoListViewModel = reportUserFragment.getViewModel();
        photoListViewModel.images.remove(Integer.valueOf(it.id));
        // The refresh runs after the removal, so the rebuilt list no longer contains the image.
        photoListViewModel.refreshPhotoList();
        AppUiUtils.showToastFromResource(reportUserFragment.getContext(), 2131886393);
        return Unit.INSTANCE;
    }
}
