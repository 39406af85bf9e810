// Stand-in for VideoProducer of Agora's video capture framework (io.agora.capture, a module of
// Agora's sample code, never published): hands frames to its channel. The app runs that step by
// its shrunk static name a(producer, frame).
package io.agora.capture.framework.modules.producers;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.video.camera.VideoCaptureFrame;

public class VideoProducer {
    protected VideoChannel videoChannel;

    public VideoProducer(VideoChannel videoChannel) {
        this.videoChannel = videoChannel;
    }

    /** Pushes one frame to the producer's channel (shrunk name of the push step). */
    public static void a(VideoProducer producer, VideoCaptureFrame frame) {
        VideoChannel channel = producer.videoChannel;
        if (channel != null) {
            channel.pushVideoFrame(frame);
        }
    }
}
