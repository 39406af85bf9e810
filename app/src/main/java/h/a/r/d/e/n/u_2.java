/*
 * Loads the native library named meme during static initialization and declares native entry
 * points backed by it. If loading fails, class initialization fails.
 */
package h.a.r.d.e.n;

public class u_2 {
    static {
        System.loadLibrary("meme");
    }

    public static native int c(Object context);

    public static native String d(Object context, String input);

    public static native byte[] dd(Object context, byte[] input);

    public static native String e(Object context, String input);

    public static native byte[] ee(Object context, byte[] input);
}
