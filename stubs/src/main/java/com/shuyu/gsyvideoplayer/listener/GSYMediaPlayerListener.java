// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (io.github.carguo:gsyvideoplayer, not served
// here): what GSYVideoManager tells the player that is playing now.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {
    void onCompletion();

    void onVideoPause();

    void onVideoResume();
}
