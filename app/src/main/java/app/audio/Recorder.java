package app.audio;

/**
 * A voice recording a page holds while the user speaks (the say-hi voice page): it starts writing to its file.
 */
public interface Recorder {

    void startRecording();
}
