/*
 * Shared static state: an atomic playing flag that starts false, and a fixed seven-entry
 * callNoticeDelays array.
 */
package app.voice;

import java.util.concurrent.atomic.AtomicBoolean;

public final class PlaybackConstants {

    public static final AtomicBoolean playing = new AtomicBoolean(false);

    public static final long[] callNoticeDelays = new long[]{0L, 300L, 500L, 300L, 500L, 600L, 1500L};
}
