package app.tagging;

import androidx.fragment.app.Fragment;

/**
 * Gives each routed fragment the tag its fragment transaction and stack entry are filed under.
 */
public interface PathResolver {

    String resolveTag(Fragment fragment);
}
