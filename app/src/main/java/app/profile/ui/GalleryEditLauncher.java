/*
 * Callback run with an UploadedImage that opens the "editGallery" route through the ModalRouter
 * singleton. A ResultRefreshListener bound to this page is attached so it can react when that
 * route returns.
 */
package app.profile.ui;

import app.navigation.ModalRouter;
import app.navigation.NavigationHost;

import app.feed.UploadedImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GalleryEditLauncher extends Lambda implements Function1 {
    public final ProfileEditPage editPage;

    public GalleryEditLauncher(ProfileEditPage editPage) {
        super(1);
        this.editPage = editPage;
    }

    @Override
    public final Object invoke(Object obj) {
        UploadedImage img = (UploadedImage) obj;
        // Throws at once if the image is null. Beyond this check the image is not used to choose
        // the route.
        Intrinsics.checkNotNullParameter(img, "$this$null");
        int flag = ProfileEditPage.DEFAULT_FLAG;
        ProfileEditPage thisPage = editPage;

        // A new listener is built on each call, tied to the page captured in the constructor.
        ResultRefreshListener listener = new ResultRefreshListener(thisPage);
        // The listener is passed as the route's callback, so results from "editGallery" come back
        // to this page.
        NavigationHost.Companion.pushRouteWithCallback(ModalRouter.getInstance(), "editGallery", null, listener, 14);

        return Unit.INSTANCE;
    }
}
