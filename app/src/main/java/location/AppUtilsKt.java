/*
 * Static helpers shared by the location and list code. They cover merging lists by key, combining
 * two LiveData sources into one, formatting timestamps and short numbers, inflating views, hashing
 * text to MD5 hex, and showing toasts. The toast helpers take a failure, a message or a string
 * resource id, and they drop empty or ignorable input. Every helper is stateless; locale and
 * resources are read from the Context or the app at each call.
 */
package location;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;

import com.blankj.utilcode.util.ToastUtils;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.assistant.LiveDataCallbackObserver;
import app.profit.ValueObserver;
import kotlin.jvm.functions.Function1;
import app.format.LogFormatter;

import pub.fury.meta.Failure;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MediatorLiveData;
import kotlin.jvm.functions.Function2;
import com.blankj.utilcode.util.Utils;

public final class AppUtilsKt {

    /**
     * Merges elements into l, keyed by key, so each key appears once. Order follows the
     * LinkedHashMap in insertion mode: put on an existing key replaces the value but keeps its
     * first position. Example with the key as the letter: l=[a1,b1], elements=[b2,c1] gives
     * [a1,b2,c1]. Duplicate keys already inside l also collapse to the last such item, kept at the
     * first one's position. key is invoked once per item.
     */
    public static final void mergeByKey(ArrayList l, List elements, Function1 key) {
        Intrinsics.checkNotNullParameter(elements, "elements");

        // accessOrder false keeps insertion order, not access order, which is what makes the
        // positions above stable.
        LinkedHashMap map = new LinkedHashMap<>(20, 0.75f, false);

        for (Object item : l) {
            Object k = key.invoke(item);
            map.put(k, item);
        }

        for (Object item : elements) {
            Object k = key.invoke(item);
            map.put(k, item);
        }

        // l is cleared and refilled in place, so callers that hold a reference to l see the merged
        // content.
        l.clear();
        Collection v = map.values();
        Intrinsics.checkNotNullExpressionValue(v, "map.values");

        l.addAll(v);
        map.clear();
    }

    /**
     * mergeByKey for any mutable list: elements are added to l, and an element whose key is already
     * in l replaces that entry.
     */
    public static void addAllNoDuplicated(List l, List elements, Function1 key) {
        // Works on an ArrayList copy because mergeByKey takes an ArrayList. The result is then
        // written back, so l must support clear and addAll.
        ArrayList merged = new ArrayList(l);
        mergeByKey(merged, elements, key);
        l.clear();
        l.addAll(merged);
    }

    /**
     * Builds a MediatorLiveData that observes both sources and emits combiner's result for them.
     * The second source's observer wraps CombineSourcesAction, which reads both current values on
     * every change, so a source that has not emitted yet contributes null.
     */
    public static final MediatorLiveData combineLiveData(LiveData first, LiveData liveData, Function2 combiner) {
        Intrinsics.checkNotNullParameter(first, "<this>");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        MediatorLiveData<Object> result = new MediatorLiveData<>();
        CombineLiveDataAction combineLiveDataAction = new CombineLiveDataAction(result, combiner, first, liveData);
        result.addSource(first, new ValueObserver(29, combineLiveDataAction));
        CombineSourcesAction combineSourcesAction = new CombineSourcesAction(result, combiner, first, liveData);
        result.addSource(liveData, new LiveDataCallbackObserver(14, combineSourcesAction));
        return result;
    }

    /** combineLiveData under the name the list pages call it by. */
    public static MediatorLiveData combine(LiveData first, LiveData liveData, Function2 combiner) {
        return combineLiveData(first, liveData, combiner);
    }

    /**
     * t is in seconds and is scaled to milliseconds. A time inside today's local day is shown as
     * "HH:mm"; any other time is shown as "HH:mm dd/MM". For example, 09:05 today gives "09:05",
     * and 23:10 on 3 March of an earlier day gives "23:10 03/03".
     */
    public static final String formatTimestamp(Context c, long t) {
        java.util.Date d = new java.util.Date(t * (long) 1000);
        long time = d.getTime();

        java.util.Calendar cal = java.util.Calendar.getInstance();
        // Fields 11, 13, 12 and 14 are Calendar.HOUR_OF_DAY, SECOND, MINUTE and MILLISECOND.
        // Zeroing them moves cal to local midnight at the start of today.
        cal.set(11, 0);
        cal.set(13, 0);
        cal.set(12, 0);
        cal.set(14, 0);
        long todayStart = cal.getTimeInMillis();

        // The window is [midnight, midnight + 86400000 ms). For the locale, a non-null
        // "CHOOSE_LANGUAGE" value in the "language" preferences wins; otherwise the first locale
        // of the current configuration is used.
        return ((time >= todayStart) && (time < (86400000L + todayStart))) ?
                new SimpleDateFormat("HH:mm", c.getSharedPreferences("language", 0)
                        .getString("CHOOSE_LANGUAGE", (String) null) != null ?
                        new Locale(c.getSharedPreferences("language", 0)
                                .getString("CHOOSE_LANGUAGE", (String) null)
                        ) : c.getResources().getConfiguration().getLocales().get(0)
                ).format(d) :
                new SimpleDateFormat("HH:mm dd/MM", c.getSharedPreferences("language", 0)
                        .getString("CHOOSE_LANGUAGE", (String) null) != null ?
                        new Locale(c.getSharedPreferences("language", 0).getString("CHOOSE_LANGUAGE", (String) null))
                        : c.getResources().getConfiguration().getLocales().get(0)
                ).format(d);
    }

    /**
     * Zero and negative numbers both give "00". Numbers from 1 to 9 go through LogFormatter.format
     * with a "0" prefix argument. Numbers of 10 and above are printed whole, so 123 gives "123"
     * with no truncation.
     */
    public static final String twoDigits(int n) {
        return (n <= 0) ? "00" : (n < 10) ? LogFormatter.format("0", n) : String.valueOf(n);
    }

    public static final <Key, Value> Value getOrNull(Map<Key, ? extends Value> map, Key key) {
        Intrinsics.checkNotNullParameter(map, "<this>");
        // Returns null both for a missing key and for a key that is mapped to null.
        return map.containsKey(key) ? (Value) map.get(key) : null;
    }

    /**
     * With attachToRoot true and a non-null parent, LayoutInflater adds the layout to parent and
     * returns parent itself, not the layout's own root.
     */
    public static final View inflateAttached(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        Intrinsics.checkNotNullParameter(inflater, "<this>");
        View inflate = inflater.inflate(layoutId, parent, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutId, parent, true)");
        return inflate;
    }

    /**
     * parent only supplies layout params here. The inflated view is returned unattached, and the
     * caller must add it.
     */
    public static final View inflateDetached(int i, LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "<this>");
        View inflate = inflater.inflate(i, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutId, parent, false)");
        return inflate;
    }

    /**
     * Inflates layoutId for parent without attaching it (inflateDetached): the caller adds the view
     * itself.
     */
    public static View inflate(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        return inflateDetached(layoutId, inflater, parent);
    }

    /**
     * Hashes the UTF-8 bytes of str and returns 32 lowercase hex characters, two per digest byte.
     */
    public static final String md5(String str) {
        try {
            Intrinsics.checkNotNullParameter(str, "str");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(str.getBytes(kotlin.text.Charsets.UTF_8));
            Intrinsics.checkNotNullExpressionValue(digest, "result");
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking with 255 stops sign extension, so byte -1 becomes "ff" and not
                // "ffffffff". A single digit gets a leading zero, so 0x0a becomes "0a".
                String a = Integer.toHexString(b & 255);
                if (a.length() == 1) {
                    sb.append("0");
                    sb.append(a);
                } else {
                    sb.append(a);
                }
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "with(StringBuilder()) {\n…\n    }\n    toString()\n  }");
            return sb2;
        } catch (Throwable t) {
            // Any exception, such as a NoSuchAlgorithmException from getInstance, is rethrown
            // unchecked and unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Null failures and cancel, timeout, parse and unknown failures are dropped silently. Any
     * other failure shows its message through showToast, where retry picks the long duration.
     */
    public static final <T extends Failure> void showFailure(T failure, boolean retry) {
        if (failure == null) {
            return;
        }
        if ((failure instanceof pub.fury.blast.error.CancelFailure)) {
            return;
        }
        if ((failure instanceof pub.fury.blast.error.TimeoutFailure)) {
            return;
        }
        if ((failure instanceof pub.fury.blast.error.PbParseFailure)) {
            return;
        }
        if ((failure instanceof pub.fury.blast.error.UnknownFailure)) {
            return;
        }
        showToast(failure.message, retry);
    }

    /**
     * Shows nothing for a null, empty or whitespace-only message, or for the literal text "null".
     * Exceptions thrown by ToastUtils are swallowed, so a toast never breaks the caller.
     */
    public static final void showToast(String msg, boolean retry) {
        boolean blank = msg == null || msg.length() == 0;
        if (!blank) {
            if (!kotlin.text.StringsKt.isBlank(msg)) {
                if (!Intrinsics.areEqual(msg, "null")) {
                    try {
                        if (retry) {
                            Object[] objArr = new Object[0];
                            ToastUtils.showLong(msg, objArr);
                        } else {
                            Object[] objArr2 = new Object[0];
                            ToastUtils.showShort(msg, objArr2);
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    /**
     * Ignores a null id and any id of zero or less. A resource that is not found prints its stack
     * trace and shows the numeric id as the text. Other exceptions are swallowed.
     */
    public static void showResToast(Integer num) {
        if (num != null && num.intValue() > 0) {
            try {
                int i = num;
                String m;
                try {
                    String s = Utils.getApp().getString(i);
                    String m2 = com.blankj.utilcode.util.StringUtils.format(s, (Object[]) null);
                    m = m2;
                } catch (Resources.NotFoundException nf) {
                    nf.printStackTrace();
                    m = String.valueOf(i);
                }
                ToastUtils.showShort(m);
            } catch (Exception e) {
            }
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
