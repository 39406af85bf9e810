/*
 * Runnable that hands one of two static VideoChannel calls to whichever thread runs it, with the
 * choice fixed by the index given at construction.
 */
package app.capture;

import io.agora.capture.framework.modules.channels.VideoChannel;

public final class VideoChannelTask implements Runnable {
    public final int index;
    public final VideoChannel channel;

    public VideoChannelTask(VideoChannel channel, int index) {
        this.index = index;
        this.channel = channel;
    }

    @Override
    public final void run() {
        // Index 0 runs VideoChannel.d; every other value, negatives included, runs VideoChannel.e.
        switch (this.index) {
            case 0:
                VideoChannel.d(this.channel);
                break;
            default:
                VideoChannel.e(this.channel);
                break;
        }
    }
}
