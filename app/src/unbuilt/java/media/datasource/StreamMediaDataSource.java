/*
 * MediaDataSource over x0.a_2.f_2 that tracks its own read position and reports an unknown size;
 * close does nothing.
 */
package media.datasource;

import android.media.MediaDataSource;

import java.io.IOException;

public final class StreamMediaDataSource extends MediaDataSource {

    public final x0.a_2.f_2 stream;
    /**
     * The next offset expected to be read. It becomes -1 after a failed read, which makes the next
     * call skip the range check.
     */
    public long position;

    public StreamMediaDataSource(x0.a_2.f_2 dataStream) {
        this.stream = dataStream;
    }

    @Override
    public final int readAt(long pos, byte[] buffer, int offset, int size) throws IOException {
        if (size == 0) {
            return 0;
        }
        if (pos < 0) {
            return -1;
        }
        try {
            long oldPos = this.position;
            x0.a_2.f_2 dataStream = this.stream;
            if (oldPos != pos) {
                // With position 100 and 50 bytes available, a request at 150 returns -1, while a
                // request at 120 calls f(120) and reads from there.
                if (oldPos >= 0 && pos >= oldPos + dataStream.available()) {
                    return -1;
                }
                dataStream.f(pos);
                this.position = pos;
            }
            // At most available() bytes are read, even when size is larger.
            int read = dataStream.read(buffer, offset, size > dataStream.available() ? dataStream.available() : size);
            if (read < 0) {
                this.position = -1;
                return -1;
            }
            this.position += (long) read;
            return read;
        } catch (IOException e) {
            this.position = -1;
            return -1;
        }
    }

    @Override
    public final void close() throws IOException {
    }

    @Override
    public final long getSize() throws IOException {
        // -1 tells the media framework that the size is unknown.
        return -1;
    }
}
