/*
 * Writes each PCM chunk to a file stream; the stream implementation writes the chunk's whole byte
 * array with no header or framing.
 */
package audio;

import java.io.FileOutputStream;
import java.io.IOException;

public interface ChunkWriter {

    void write(PcmChunk.ByteChunk chunk, FileOutputStream stream) throws IOException;

    final class StreamChunkWriter implements ChunkWriter {

        @Override
        public final void write(PcmChunk.ByteChunk chunk, FileOutputStream stream) throws IOException {
            stream.write(chunk.data);
        }
    }
}
