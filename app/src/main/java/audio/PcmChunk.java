/*
 * Wraps one buffer of raw PCM bytes; ByteChunk stores the given array itself.
 */
package audio;

public interface PcmChunk {

    final class ByteChunk implements PcmChunk {

        public final byte[] data;

        public ByteChunk(byte[] data) {
            this.data = data;
        }
    }
}
