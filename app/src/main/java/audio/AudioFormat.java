/*
 * Describes the capture format as sample rate, channel mask and sample width; the default is 22050
 * Hz, mono input, 16 bits per sample.
 */
package audio;

public interface AudioFormat {

    int sampleRate();

    int channelConfig();

    byte bitsPerSample();

    final class DefaultAudioFormat implements AudioFormat {

        @Override
        public final int sampleRate() {
            return 22050;
        }

        @Override
        public final int channelConfig() {
            return android.media.AudioFormat.CHANNEL_IN_MONO;
        }

        @Override
        public final byte bitsPerSample() {
            return 16;
        }

    }

}
