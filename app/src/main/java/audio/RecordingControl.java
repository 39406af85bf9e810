/*
 * Adds a recording flag to an audio source. startRecording starts the AudioRecord and sets the
 * flag, stop only clears the flag, and the write loop polls isRecording to know when to end.
 */
package audio;

import android.media.AudioRecord;

public interface RecordingControl extends AudioSource {

    void stop();

    AudioRecord startRecording();

    boolean isRecording();

    int getBufferSize();

    final class RecordingSession extends AudioSourceImpl implements RecordingControl {

        /**
         * Volatile, so a stop called from another thread is seen by the reading loop on its next
         * check.
         */
        public volatile boolean recording;
        /**
         * Field initializers run after the superclass constructor, so bufferSize is already set
         * here.
         */
        public final int recordBufferSize = bufferSize;

        public RecordingSession(AudioFormat.DefaultAudioFormat defaultAudioFormat) {
            super(defaultAudioFormat);
        }

        @Override
        public final void stop() {
            this.recording = false;
        }

        @Override
        public final AudioRecord startRecording() {
            final AudioRecord audioRecord = this.audioRecord;

            audioRecord.startRecording();

            this.recording = true;

            return audioRecord;
        }

        @Override
        public final boolean isRecording() {
            return this.recording;
        }

        @Override
        public final int getBufferSize() {
            return this.recordBufferSize;
        }
    }
}
