/*
 * Takes a list and hands it to the user page's album controller, replacing the data that
 * controller shows.
 */
package app.userdetail;

import com.airbnb.epoxy.Typed2EpoxyController;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumDataHandler extends Lambda implements Function1 {
    public final UserDetailFragment userPage;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Typed2EpoxyController typed2EpoxyController = this.userPage.albumController;
        if (typed2EpoxyController != null) {
            // The album list goes in as the controller's first data item and false as its second.
            typed2EpoxyController.setData(list, false);
            return Unit.INSTANCE;
        }
        // This is reached only while albumController is still null. The Kotlin runtime throws an
        // uninitialized-property exception here, so the throw null after it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("albumController");
        throw null;
    }

    public AlbumDataHandler(UserDetailFragment userDetailFragment) {
        super(1);
        this.userPage = userDetailFragment;
    }
}
