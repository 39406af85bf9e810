package app.tagging;

import androidx.fragment.app.Fragment;

/**
 * Reads the tag a fragment already carries, or makes and records a new one for it.
 */
public interface TagStrategy {

    /** The tag stored in the fragment's arguments, or null when it has none. */
    <T extends Fragment> String readTag(T fragment);

    /** Makes a new tag and stores it in the fragment's arguments. */
    <T extends Fragment> String createTag(T fragment);
}
