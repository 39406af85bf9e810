package media;

import android.view.ViewGroup;

/**
 * A call screen's two video slots; the engine puts its render views into them. Either may be
 * null while the screen has no view.
 */
public interface VideoContainer {
    ViewGroup getLocalViewGroup();

    ViewGroup getRemoteViewGroup();
}
