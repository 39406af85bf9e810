package media;

/**
 * The camera a video call captures from.
 */
public enum CameraSource {
    Front,
    Back
}
