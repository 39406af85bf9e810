// Stand-in for VideoChannel of Agora's video capture framework (io.agora.capture, a module of
// Agora's sample code, never published): the channel that frames from a producer pass through.
// The app runs its start and stop steps by their shrunk static names d(channel) and e(channel).
package io.agora.capture.framework.modules.channels;

import io.agora.capture.video.camera.VideoCaptureFrame;

public class VideoChannel {
    private volatile boolean running;
    private volatile VideoCaptureFrame lastFrame;

    /** Starts the channel (shrunk name of the start step). */
    public static void d(VideoChannel channel) {
        channel.running = true;
    }

    /** Stops the channel and drops its frame (shrunk name of the stop step). */
    public static void e(VideoChannel channel) {
        channel.running = false;
        channel.lastFrame = null;
    }

    public void pushVideoFrame(VideoCaptureFrame frame) {
        if (running) {
            lastFrame = frame;
        }
    }
}
