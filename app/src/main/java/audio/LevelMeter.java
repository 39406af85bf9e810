/*
 * Runnable posted to the main thread for each chunk: it reads the chunk as little-endian 16-bit
 * samples, finds the largest one and logs a decibel level scaled down by 200.
 */
package audio;

import android.util.Log;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

public final class LevelMeter implements Runnable {

    public final Recorder.BaseRecorder recorder;
    public final PcmChunk chunk;

    @Override
    public final void run() {
        PcmChunk.ByteChunk chunk = (PcmChunk.ByteChunk) this.chunk;

        int rmsEnergy = 0;

        final byte[] data = chunk.data;
        final double mMaxDb = 0.6;
        final int height = 200;

        // An odd trailing byte is dropped, because the short view holds only length / 2 samples.
        final short[] buf = new short[data.length / 2];
        final ByteBuffer bbuf = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        final ShortBuffer sbuf = bbuf.asShortBuffer();
        sbuf.get(buf);

        // peak sample of the chunk
        for (int i = 0; i < buf.length; i++) {
            if(rmsEnergy < buf[i]) {
                rmsEnergy = buf[i];
            }
        }

        final double normalized = rmsEnergy / mMaxDb;
        final double db = 20 * Math.log10(normalized);
        // Example: peak 3000 gives 3000 / 0.6 = 5000, then 20 × log10(5000) ≈ 73.98, truncated to
        // 73, then 73 / 200 = 0.365.
        final double level = (int) db / (double) height;

        Log.d("animateVoice", String.valueOf(level));
    }

    public LevelMeter(final Recorder.BaseRecorder recorder, final PcmChunk.ByteChunk chunk) {
        this.recorder = recorder;
        this.chunk = chunk;
    }
}
