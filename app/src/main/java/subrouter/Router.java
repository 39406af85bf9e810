package subrouter;

import androidx.fragment.app.Fragment;

import app.navigation.StackEntry;

import java.util.List;

/**
 * A router nested in a page: it shows one child page at a time in the page's container.
 */
public interface Router {

    /**
     * The child page now shown, or null before the first navigation completes.
     */
    Fragment getCurrent();

    /**
     * Navigates to a path of "@"-joined segments, the outer one first.
     */
    void navigate(String destination);

    /**
     * Shows the first stack and hands the rest to the page it shows.
     */
    void navigateStacks(List<? extends StackEntry<?>> stacks);
}
