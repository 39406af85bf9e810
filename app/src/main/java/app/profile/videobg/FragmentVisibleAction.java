/*
 * A callback that asks ModalRouter to show for VideoSelectPage, but only while the page is added
 * and visible.
 */
package app.profile.videobg;

import androidx.fragment.app.Fragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.navigation.ModalRouter;

public final class FragmentVisibleAction extends Lambda implements Function0 {
    public final VideoSelectPage fragment;

    @Override
    public final Object invoke() {
        Fragment fragment = (Fragment) this.fragment;
        // Checked when the callback is invoked, so a call made after the page has been removed or
        // hidden does nothing.
        if (fragment.isAdded() && (fragment.isVisible())) {
            ModalRouter.getInstance().show(fragment, null);
        }
        return Unit.INSTANCE;
    }

    public FragmentVisibleAction(VideoSelectPage videoSelectPage) {
        super(0);
        this.fragment = videoSelectPage;
    }
}
