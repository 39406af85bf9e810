package fragments;

import android.app.Fragment;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Notifies the registered listeners when this fragment resumes.
 *
 * Holds weak references to the listeners.
 */
public final class ResumeListenerFragment extends Fragment {
    /**
     * Backed by a WeakHashMap, so registering here does not keep a listener alive.
     */
    public final Set<VipModal> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    @Override
    public final void onResume() {
        super.onResume();
        // A listener that changes this set from onResumed makes the loop throw
        // ConcurrentModificationException.
        for (final VipModal listener : listeners) {
            if (listener != null) {
                listener.onResumed();
            }
        }
    }
}
