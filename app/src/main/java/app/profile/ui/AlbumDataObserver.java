/*
 * Takes a list and hands it to the page's album controller with a second argument of true, then
 * returns Unit, so it can be passed wherever a one-argument Kotlin function is expected.
 */
package app.profile.ui;

import com.airbnb.epoxy.Typed2EpoxyController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlbumDataObserver extends Lambda implements Function1 {
    public final UserPageFragment page;

    public AlbumDataObserver(UserPageFragment userPageFragment) {
        super(1);
        this.page = userPageFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Typed2EpoxyController albumController = this.page.albumController;
        // albumController is set elsewhere on the page. If this runs before that happens, Kotlin's
        // uninitialized-property exception is thrown and the throw null after it is never reached.
        if (albumController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("albumController");
            throw null;
        }
        albumController.setData(list, Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
