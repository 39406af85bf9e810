package testsupport;

import java.util.Arrays;

import org.robolectric.shadows.ShadowAudioRecord;

/** Robolectric's AudioRecord reads a steady microphone: every read fills its buffer with 0x11, a read every 10 ms. */
public final class SteadyMicrophone {
    private SteadyMicrophone() {
    }

    public static void install() {
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                Arrays.fill(audioData, offsetInBytes, offsetInBytes + sizeInBytes, (byte) 0x11);
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return sizeInBytes;
            }
        });
    }
}
