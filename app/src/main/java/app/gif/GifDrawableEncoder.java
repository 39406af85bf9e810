/*
 * A Glide ResourceEncoder that stores a GIF drawable by writing its underlying byte buffer
 * directly to the target file. It reports SOURCE as its strategy, so the original bytes are cached
 * rather than re-encoded output. It also holds a static helper that maps a Kotlin class to a Java
 * class, boxing primitives.
 */
package app.gif;

import android.util.Log;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;

import kotlin.reflect.KClass;

import com.bumptech.glide.load.resource.gif.GifDrawable;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

import com.bumptech.glide.util.ByteBufferUtil;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceEncoder;

import com.bumptech.glide.load.engine.Resource;

public class GifDrawableEncoder implements ResourceEncoder {

    public static GifDrawableEncoder a;

    public GifDrawableEncoder() {}

    public GifDrawableEncoder(int i) {}

    @NonNull
    @Override
    public final EncodeStrategy getEncodeStrategy(@NonNull Options options) {
        // SOURCE matches encode, which writes the drawable's source bytes unchanged.
        return EncodeStrategy.SOURCE;
    }

    /** Returns the boxed Java class for a primitive Kotlin class, otherwise the Java class itself. */
    public static final Class a(KClass<?> kClass) {
      Intrinsics.checkNotNullParameter(kClass, "<this>");
      // Only ClassReference instances are accepted; any other KClass implementation causes a
      // ClassCastException here.
      Class clazz = ((ClassReference) kClass).getJClass();
      if (!clazz.isPrimitive()) {
        return clazz;
      }
      // A primitive is matched by its name and boxed; for example, a KClass for Int gives "int",
      // which returns Integer.class.
      switch (clazz.getName()) {
        case "boolean":
          return Boolean.class;
        case "char":
          return Character.class;
        case "byte":
          return Byte.class;
        case "short":
          return Short.class;
        case "int":
          return Integer.class;
        case "float":
          return Float.class;
        case "long":
          return Long.class;
        case "double":
          return Double.class;
        case "void":
          return Void.class;
        default:
          return clazz;
      }
    }

    @Override
    public final boolean encode(@NonNull Object object, @NonNull File file, @NonNull Options options) {
        boolean result;
        // The resource must wrap a GifDrawable, or the cast throws.
        GifDrawable drawable = (GifDrawable) ((Resource) object).get();

        try {
            // raw GIF bytes held by the drawable's decoder
            ByteBuffer buffer = drawable.getBuffer().asReadOnlyBuffer();
            // The read-only view has its own position, so writing it out leaves the drawable's own
            // buffer position unchanged.
            ByteBufferUtil.toFile(buffer, file);
            result = true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            result = false;
        }

        return result;
    }

}
