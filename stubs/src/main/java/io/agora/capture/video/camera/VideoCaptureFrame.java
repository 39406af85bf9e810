// Stand-in for VideoCaptureFrame of Agora's video capture framework (io.agora.capture, a module of
// Agora's sample code, never published). One captured camera frame; nothing is captured here.
package io.agora.capture.video.camera;

public class VideoCaptureFrame {
    public byte[] image;
    public int width;
    public int height;
    public int rotation;
    public long timestamp;

    public VideoCaptureFrame(byte[] image, int width, int height, int rotation, long timestamp) {
        this.image = image;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
        this.timestamp = timestamp;
    }
}
