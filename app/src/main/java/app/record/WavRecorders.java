package app.record;

import java.io.File;

import audio.AudioFormat;
import audio.ChunkWriter;
import audio.Recorder;
import audio.RecordingControl;
import audio.WavWriter;

/**
 * Builds the WAV writer used for voice messages: microphone at the default format (22050 Hz,
 * mono, 16 bit), chunks written unchanged, the level of each chunk logged.
 */
public final class WavRecorders {

    private WavRecorders() {
    }

    public static WavWriter create(String path) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null) {
            dir.mkdirs();
        }
        Recorder.FileRecorder recorder = new Recorder.FileRecorder(
                new RecordingControl.RecordingSession(new AudioFormat.DefaultAudioFormat()),
                new Recorder.Listener() {
                },
                new ChunkWriter.StreamChunkWriter());
        return new WavWriter(recorder, file);
    }
}
