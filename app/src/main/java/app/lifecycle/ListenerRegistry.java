/*
 * Holds the process-wide static list of ActivityLifecycleListener instances and a static
 * hostActClass value.
 */
package app.lifecycle;

import java.util.ArrayList;

public final class ListenerRegistry {

    public final static ArrayList<ActivityLifecycleListener> listeners = new ArrayList<>();
    public static Class<?> hostActClass;

}
