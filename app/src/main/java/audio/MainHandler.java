/*
 * Shares one Handler on the main looper, so posted runnables run on the UI thread.
 */
package audio;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

}
