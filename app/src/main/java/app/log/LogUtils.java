package app.log;

import com.tencent.mm.opensdk.utils.Log;

public final class LogUtils {

    /**
     * Logs an exception.
     * @param e The exception to log
     * @param sb The StringBuilder to use for formatting
     * @param tag The tag to use for logging
     */
    public static void logError(Exception e, StringBuilder sb, String tag) {
        // Log the exception using the provided StringBuilder and tag
        sb.append(e.getMessage());
        // Appends to the caller's builder, which keeps the text afterwards; a null message appends
        // "null".
        Log.e(tag, sb.toString());
    }
}
