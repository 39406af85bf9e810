/*
 * Drives a recording. write starts the session, reads the AudioRecord into a reused buffer while
 * the session flag stays set, and hands each read to the ChunkWriter. stop clears the flag, then
 * stops and releases the AudioRecord. write blocks until stop runs, so stop has to be called from
 * another thread. When a listener is set, a level meter is posted to the main thread for each
 * read.
 */
package audio;

import android.media.AudioRecord;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;


public interface Recorder {

    abstract class BaseRecorder implements Recorder {

        public final MainHandler handler;
        public final Listener listener;
        public final RecordingControl session;

        public BaseRecorder(RecordingControl.RecordingSession session,
                            Listener listener) {
            this.handler = new MainHandler();
            this.session = session;
            this.listener = listener;
        }

        @Override
        public final void write(FileOutputStream stream) throws IOException {

            final RecordingControl session = this.session;

            final AudioRecord audioRecord = session.startRecording();
            final int bufferSize = session.getBufferSize();

            // write works only on a FileRecorder, because the writer is held there; any other
            // subclass fails this cast.
            final FileRecorder recorded = (FileRecorder) this;

            // One buffer of the session's buffer size is reused for every read, so a full read is
            // written straight from it.
            final PcmChunk.ByteChunk chunk = new PcmChunk.ByteChunk(new byte[bufferSize]);
            final RecordingControl session2 = recorded.session;
            while (session2.isRecording()) {

                final int read = audioRecord.read(chunk.data, 0, bufferSize);

                // skip ERROR_INVALID_OPERATION (-3) and ERROR_BAD_VALUE (-2)
                if (-3 == read || -2 == read) {
                    continue;
                }

                if (recorded.listener != null) {
                    MainHandler.mainHandler.post(new LevelMeter(recorded, chunk));
                }
                // Only the bytes filled by this read are written.
                if (read >= 0 && read < bufferSize) {
                    // Example: if a 1764-byte buffer receives 1000 bytes, a 1000-byte copy is
                    // written, so bytes left over from earlier reads are not written.
                    recorded.writer.write(new PcmChunk.ByteChunk(Arrays.copyOf(chunk.data, read)), stream);
                    continue;
                }
                recorded.writer.write(chunk, stream);
            }

        }

        @Override
        public final void stop() {

            // Clearing the flag first lets the write loop exit after its current read; after
            // release, the AudioRecord cannot be started again.
            session.stop();
            final AudioRecord audioRecord1 = session.getAudioRecord();

            audioRecord1.stop();
            audioRecord1.release();
        }

        @Override
        public final RecordingControl getSession() {
            return session;
        }
    }

    void write(FileOutputStream stream) throws IOException;

    void stop();

    RecordingControl getSession();

    final class FileRecorder extends BaseRecorder {
        public final ChunkWriter writer;

        public FileRecorder(RecordingControl.RecordingSession session, Listener listener, ChunkWriter.StreamChunkWriter writer) {
            super(session, listener);
            this.writer = writer;
        }
    }

    interface Listener {

    }
}
