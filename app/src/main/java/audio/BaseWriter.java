package audio;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Base of the file writers: holds the output file, the stream opened on it and the recorder that
 * fills it. startRecording() runs the recorder's blocking write loop on the writer's own thread;
 * the subclass finishes the file once the recorder is stopped.
 */
public abstract class BaseWriter implements app.audio.WavRecorder {

    public final Recorder.FileRecorder recorder;
    public final File file;
    public FileOutputStream stream;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    public BaseWriter(Recorder.FileRecorder recorder, File file) {
        this.recorder = recorder;
        this.file = file;
    }

    /**
     * Opens (and truncates) the file, then starts pulling audio into it until the recorder is
     * stopped.
     */
    public void startRecording() {
        try {
            stream = new FileOutputStream(file);
        } catch (IOException e) {
            throw new RuntimeException("Error in opening the record file", e);
        }
        final FileOutputStream out = stream;
        executor.submit(() -> {
            try {
                recorder.write(out);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        });
    }
}
