package app.tagging;

import androidx.fragment.app.Fragment;

/**
 * Gives each routed fragment the tag its fragment transaction and stack entry are filed under.
 */
public interface PathResolver {

    String resolveTag(Fragment fragment);

    /** The tag fragment is filed under (same as resolveTag). */
    default String resolve(Fragment fragment) {
        return resolveTag(fragment);
    }
}
