/*
 * Pops the gallery sheet through ModalRouter.popFragment. GallerySelectorFragment schedules it
 * 1000 ms after its Boolean permission callback runs.
 */
package app.localimage;

import androidx.fragment.app.Fragment;

import app.navigation.ModalRouter;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ReloadAction extends Lambda implements Function0 {
    public final GallerySelectorFragment fragment;

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        // The pop is skipped when the fragment is no longer added or is not visible, since the
        // delay can outlast the sheet.
        if (fragment.isAdded() && fragment.isVisible()) {
            ModalRouter.getInstance().popFragment(fragment, null);
        }

        return Unit.INSTANCE;
    }

    public ReloadAction(final GallerySelectorFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
