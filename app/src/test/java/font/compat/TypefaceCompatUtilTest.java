/*
 * One test writes six bytes into a file made by createTempFontFile, then maps it with mapFontFile
 * through a file Uri. It checks that the whole file is mapped and readable by position.
 */
package font.compat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.MappedByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A downloaded font file is mapped whole, for reading. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TypefaceCompatUtilTest {

    @Test
    public void aFontFileIsMappedWhole() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File file = TypefaceCompatUtil.createTempFontFile(app);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Six bytes, checked later only by count and by the value at index 4.
            out.write(new byte[] {0, 1, 0, 0, 7, 8});
        }

        MappedByteBuffer buffer = TypefaceCompatUtil.mapFontFile(app, Uri.fromFile(file));

        assertNotNull(buffer);
        // Six remaining from position 0 means the mapping covers the whole file.
        assertEquals(6, buffer.remaining());
        // The absolute get(4) reads the fifth byte, 7, without moving the buffer's position.
        assertEquals(7, buffer.get(4));
    }
}
