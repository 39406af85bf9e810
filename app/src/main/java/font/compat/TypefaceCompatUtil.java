/*
 * Static helpers for font loading. They copy a raw resource or a stream into a file, create an
 * empty, uniquely named file in the app's cache directory, map a content URI read-only into
 * memory, and close streams while ignoring IOException. writeResourceToFile builds on
 * writeStreamToFile. TypefaceCompatBase creates a temp file, fills it with these helpers and then
 * deletes it.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {

    public static boolean writeResourceToFile(File file, Resources res, int id) {
        InputStream is = null;
        // A bad id throws from openRawResource before the stream is set; is stays null, and
        // closeQuietly accepts null.
        try {
            is = res.openRawResource(id);
            return writeStreamToFile(is, file);
        } finally {
            closeQuietly(is);
        }
    }

    public static boolean writeStreamToFile(InputStream is, File file) {
        // Allows disk writes on this thread under StrictMode. The previous policy is restored in
        // finally, even when the copy fails.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskWrites();
        FileOutputStream os = null;
        try {
            // false truncates the file, so a reused file holds only this stream's bytes.
            os = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            int readLen;
            // Copies in 1024-byte chunks until read returns -1. A 2,500-byte stream is written as
            // 1024, 1024 and then 452 bytes.
            while ((readLen = is.read(buffer)) != -1) {
                os.write(buffer, 0, readLen);
            }
            // The input stream stays open here; only the output stream is closed.
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: "
                    + e.getMessage());
            return false;
        } finally {
            closeQuietly(os);
            StrictMode.setThreadPolicy(oldPolicy);
        }
    }

    public static File createTempFontFile(Context ctx) {
        File externalCacheDir = ctx.getCacheDir();
        if (externalCacheDir == null) {
            return null;
        }
        // The process and thread ids in the prefix keep concurrent callers from using the same
        // names. Up to 100 suffixes are tried, such as .font1234-5678-0 and then -1. createNewFile
        // fails for names that are already taken, and null is returned once all 100 fail.
        final String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; ++i) {
            final File file = new File(externalCacheDir, prefix + i);
            try {
                boolean created = file.createNewFile();
                if (created) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static MappedByteBuffer mapFontFile(Context ctx, Uri uri) {
        ContentResolver resolver = ctx.getContentResolver();
        // try-with-resources closes the descriptor and the stream after mapping; under
        // FileChannel.map rules the mapping stays valid after its channel closes. An open failure,
        // including FileNotFoundException, results in null.
        try (ParcelFileDescriptor fd = FileDescriptorOpener.openFileDescriptor(resolver, uri, "r", null)) {
            if (fd == null) {
                return null;
            }
            try (FileInputStream fis = new FileInputStream(fd.getFileDescriptor())) {
                FileChannel channel = fis.getChannel();
                long size = channel.size();
                MappedByteBuffer buffer = channel.map(FileChannel.MapMode.READ_ONLY, 0, size);
                return buffer;
            }
        } catch (IOException e) {
            return null;
        }
    }

    public static void closeQuietly(Closeable stream) {
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * Thin wrapper over ContentResolver.openFileDescriptor that passes the cancellation signal
     * through. It throws FileNotFoundException when the URI cannot be opened.
     */
    public static final class FileDescriptorOpener {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver resolver,
                Uri uri, String mode, CancellationSignal cancellationSignal)
                throws FileNotFoundException {
            return resolver.openFileDescriptor(uri, mode, cancellationSignal);
        }
    }
}
