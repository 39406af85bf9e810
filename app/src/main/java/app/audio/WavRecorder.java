package app.audio;

/**
 * A {@link Recorder} that writes a WAV file; finishing closes the file with its final header.
 */
public interface WavRecorder extends Recorder {

    void finishRecording();
}
