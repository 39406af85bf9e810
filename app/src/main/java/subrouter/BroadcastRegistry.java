package subrouter;

import androidx.fragment.app.Fragment;

import app.navigation.StackEntry;

import java.util.List;

/**
 * A page that holds child pages of its own: it is handed the stacks left over once a sub-router
 * has shown it.
 */
public interface BroadcastRegistry {

    void showStacks(List<? extends StackEntry<?>> stacks);

    /**
     * Told by a sub-router each time it has shown a child page.
     */
    interface Listener {
        void onRouteChanged(Fragment fragment, StackEntry<?> stackEntry);
    }

    /**
     * A child page told when a sub-router shows or hides it.
     */
    interface BroadcastListener {
        void onShow();

        void onHide();
    }

    /**
     * A page inside a pager, told when its pager page is shown or left.
     */
    interface PageListener {
        void onPageShown();

        void onPageHidden();
    }
}
