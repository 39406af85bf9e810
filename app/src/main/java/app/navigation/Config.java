package app.navigation;

import androidx.fragment.app.Fragment;

/**
 * The part of a router's host that finds the fragment standing for a stack entry (RouterHost
 * extends it).
 */
public interface Config {

    <T extends Fragment> T findFragment(StackEntry<T> stackEntry);
}
