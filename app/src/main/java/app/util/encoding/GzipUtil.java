/*
 * Compresses a byte array to gzip format and expands it back, copying through a 4096-byte buffer
 * between in-memory streams. Neither method keeps state, and each returns a new array. Every
 * stream is closed in a finally block that swallows close errors, so only exceptions from the copy
 * itself reach the caller.
 */
package app.util.encoding;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class GzipUtil {
    public static byte[] compress(byte[] input) throws IOException {
        ByteArrayOutputStream out = null;
        ByteArrayInputStream in = null;
        GZIPOutputStream gzip = null;

        try {
            in = new ByteArrayInputStream(input);
            out = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(out);

            byte[] buffer = new byte[4096];
            int n = 0;
            while ((n = in.read(buffer)) != -1) {
                gzip.write(buffer, 0, n);
            }
            gzip.flush();
            // finish writes the remaining deflate data and the gzip trailer; flush alone does not
            // add the trailer, so calling toByteArray before finish would return incomplete
            // output.
            gzip.finish();
            return out.toByteArray();
        } finally {
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
            try {
                if (gzip != null)
                    gzip.close();
            } catch (Exception e) {
            }
        }
    }

    public static byte[] decompress(byte[] input) throws IOException {
        ByteArrayInputStream in = null;
        ByteArrayOutputStream out = null;
        GZIPInputStream gzip = null;

        try {
            in = new ByteArrayInputStream(input);
            // The GZIPInputStream constructor reads the gzip header at once, so input that is not
            // gzip fails here with an IOException before any output exists.
            gzip = new GZIPInputStream(in);
            byte[] buffer = new byte[4096];
            int n = 0;
            out = new ByteArrayOutputStream();

            // read returns -1 only at the end of the compressed data; corrupt or truncated input
            // surfaces as an IOException from read.
            while ((n = gzip.read(buffer, 0, buffer.length)) != -1) {
                out.write(buffer, 0, n);
            }
            out.flush();
            return out.toByteArray();
        } finally {
            try {
                if (out != null)
                    out.close();
            } catch (Exception e) {
            }
            try {
                if (gzip != null)
                    gzip.close();
            } catch (Exception e) {
            }
            try {
                if (in != null)
                    in.close();
            } catch (Exception e) {
            }
        }
    }
}
