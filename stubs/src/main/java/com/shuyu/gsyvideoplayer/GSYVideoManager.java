// Stand-in for GSYVideoPlayer's GSYVideoManager (io.github.carguo:gsyvideoplayer, not served here):
// the single playback manager. It knows which player plays now (its listener) and the tag and list
// position that player was given, so lists can tell whether their playing item scrolled away.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;

import java.lang.ref.WeakReference;

public class GSYVideoManager {
    private static GSYVideoManager videoManager;

    /** The playing player's tag and list position; -22 when nothing in a list plays. */
    public String playTag = "";
    public int playPosition = -22;

    private WeakReference<GSYMediaPlayerListener> listener;

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    /** Stops the playing player and forgets it. */
    public static void releaseAllVideos() {
        GSYVideoManager manager = instance();
        GSYMediaPlayerListener current = manager.listener();
        if (current != null) {
            current.onCompletion();
        }
        manager.setListener(null);
        manager.playTag = "";
        manager.playPosition = -22;
    }
}
