/*
 * Adds fields to Bugly crash reports. For crash type 0 it builds an ordered map of the ad ID,
 * error type and message, client id, a fixed product name and the owner's user-info pairs. When
 * the error type names OutOfMemoryError, it also adds the open file count and thread count read
 * from the process's /proc entries, plus heap max and used sizes in MiB. Every field is logged
 * before the map is returned. Extra binary data is always the UTF-8 bytes of a fixed string.
 * Checked exceptions pass through unchanged via sneakyThrow.
 */
package app.crash;

import android.os.Process;
import android.util.Log;

import app.ids.AdIdCache;

import kotlin.io.CloseableKt;

import kotlin.sequences.SequencesKt;
import kotlin.sequences.Sequence;

import app.holder.ListenerHolder;

import app.ids.AdIdResponse;

import kotlin.io.TextStreamsKt;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.Charsets;
import app.text.StringMatcher;
import app.text.StringUtils;

import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CrashCallback extends CrashReport.CrashHandleCallback {

    /**
     * The initializer whose userInfoProvider is queried on each crash.
     */
    public final BuglyInitializer owner;

    public CrashCallback(final BuglyInitializer owner) {
        this.owner = owner;
    }

    @Override
    public Map<String, String> onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
        // Reading /proc may throw checked exceptions, which are passed on unchanged.
        try {
            Intrinsics.checkNotNullParameter(errorType, "errorType");
            Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
            Intrinsics.checkNotNullParameter(errorStack, "errorStack");

            // A LinkedHashMap keeps insertion order, so the log output lists fields in the order
            // they were added.
            Map<String, String> map = new LinkedHashMap<String, String>();
            // Any other crash type returns an empty map.
            if (crashType == 0) {
                AdIdResponse current = AdIdCache.cached;
                // Falls back to an empty string when no ad ID response is cached or it has no ID.
                String gaId = current == null || current.adId == null ? "" : current.adId;
                map.put("gaId", gaId);
                map.put("errorType", errorType);
                map.put("errorMessage", errorMessage);
                map.put("clientId", ListenerHolder.provider.getId());
                ListenerHolder.provider.getProduct();
                map.put("clientProduct", "titan2");
                // Added after the fixed keys, so a provider entry with the same key replaces the
                // value set above.
                map.putAll(owner.userInfoProvider.invoke());

                // A substring match, so any error type containing OutOfMemoryError gets the extra
                // diagnostics.
                if (StringUtils.contains(errorType, "OutOfMemoryError", false)) {
                    File file = new File("/proc/" + Process.myPid() + "/fd");
                    File[] listFiles = file.listFiles();
                    // Counts the entries in the process's fd directory. A null listing counts as 0
                    // open files.
                    map.put("openFileNum", String.valueOf(listFiles == null ? 0 : listFiles.length));

                    BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(new File("/proc/" + Process.myPid() + "/status")), Charsets.UTF_8), 8192);
                    List<String> list = new ArrayList<String>();
                    // The reader is closed on both paths: with the caught throwable, which is then
                    // rethrown, or normally after all lines are read.
                    try {
                        Sequence lines = TextStreamsKt.lineSequence(reader);
                        for (Iterator iterator = SequencesKt.constrainOnce(lines).iterator(); iterator.hasNext();) {
                            String statusLine = (String) iterator.next();
                            Intrinsics.checkNotNullParameter(statusLine, "it");
                            list.add(statusLine);
                        }
                    } catch (Throwable e) {
                        try {
                            throw e;
                        } finally {
                            CloseableKt.closeFinally(reader, e);
                        }
                    }
                    CloseableKt.closeFinally(reader, null);

                    String line = null;
                    // Takes the first status line that starts with "Threads:". The loop stops at
                    // the first match.
                    for (String s : list) {
                        if (StringMatcher.startsWith(s, "Threads:")) {
                            line = s;
                            break;
                        }
                    }
                    // For example, "Threads:\t42" gives "42". With no such line, an empty string
                    // is trimmed and stored.
                    String trimThreads = StringUtils.trim(StringUtils.removePrefix("Threads:", line == null ? "" : line)).toString();
                    map.put("threadNum", trimThreads);

                    final long vmMemMax = Runtime.getRuntime().maxMemory();
                    // Holds the used heap, total minus free, despite its name.
                    final long vmMemFree = Runtime.getRuntime().totalMemory() - Runtime.getRuntime().freeMemory();
                    // Divides by 1048576 to get whole MiB: a max of 268435456 bytes is stored as
                    // "256".
                    map.put("vmMemMax", String.valueOf(vmMemMax / 1048576L));
                    map.put("vmMemUsed", String.valueOf(vmMemFree / 1048576L));
                }
                // Logs each field under tag CRASH, including those the provider supplied.
                for (Map.Entry<String, String> entry : map.entrySet()) Log.e("CRASH", entry.getKey() + "=" + entry.getValue());
            }
            return map;
        } catch (Throwable e) {
            // Rethrows the original throwable unchanged, without wrapping it.
            throw sneakyThrow(e);
        }
    }

    @Override
    public byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
        Intrinsics.checkNotNullParameter(errorType, "errorType");
        Intrinsics.checkNotNullParameter(errorMessage, "errorMessage");
        Intrinsics.checkNotNullParameter(errorStack, "errorStack");
        try {
            // Returns the fixed text as UTF-8 bytes. Any exception along the way yields null
            // instead.
            Charset charset = Charset.forName("UTF-8");
            Intrinsics.checkNotNullExpressionValue(charset, "forName(charsetName)");
            byte[] bytes = ("Extra data.").getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            return bytes;
        } catch (Exception e) {
            return null;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any throwable is thrown as is. The return type
        // lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
