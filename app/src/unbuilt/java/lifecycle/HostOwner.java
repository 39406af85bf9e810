/*
 * A LifecycleOwner that can also return its ConfirmDialog host.
 */
package lifecycle;

import androidx.lifecycle.LifecycleOwner;

public interface HostOwner extends LifecycleOwner {
    ConfirmDialog getHost();
}
