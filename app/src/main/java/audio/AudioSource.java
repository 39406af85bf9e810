/*
 * Opens the device microphone as an AudioRecord built from a given format, using 16-bit PCM
 * encoding and the smallest buffer the platform accepts for that format, and exposes the record
 * and format to the recording classes.
 */
package audio;

import android.media.AudioRecord;
import android.media.MediaRecorder;

public interface AudioSource {

    class AudioSourceImpl implements AudioSource {

        public final AudioFormat format;
        public final AudioRecord audioRecord;
        public final int bufferSize;

        public AudioSourceImpl(AudioFormat.DefaultAudioFormat format) {
            this.format = format;
            // Computed first because the AudioRecord below is created with exactly this buffer
            // size.
            this.bufferSize = AudioRecord.getMinBufferSize(format.sampleRate(), format.channelConfig(), android.media.AudioFormat.ENCODING_PCM_16BIT);
            this.audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, format.sampleRate(), format.channelConfig(), android.media.AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        }

        @Override
        public final AudioRecord getAudioRecord() {
            return audioRecord;
        }

        @Override
        public final AudioFormat getFormat() {
            return format;
        }
    }

    AudioRecord getAudioRecord();

    AudioFormat getFormat();

}
