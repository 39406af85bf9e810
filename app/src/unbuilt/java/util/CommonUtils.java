/*
 * Groups independent static helpers. They parse semicolon-separated "key={value}" result strings,
 * check strings, hash and gzip text, and turn view backgrounds into a GradientDrawable. Others
 * register lifecycle observers through wrapped contexts and build an IV from a Cipher.
 * parseResultMap builds on parseResultPairs, while sha1Hex, notBlank and clearSystemConfig build
 * on isBlank. Many helpers catch exceptions and return a fallback such as "", null or "?", while
 * decodeUrl and toGradientDrawable throw RuntimeException.
 */
package util;

import android.animation.AnimatorSet;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;
import android.view.ContextThemeWrapper;

import androidx.activity.e_2;
import androidx.activity.o_2;
import androidx.lifecycle.t_2;
import androidx.recyclerview.widget.s_2;

import jvminternal.Intrinsics;

import theme.ThemedContextWrapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;

public final class CommonUtils {
    public static final int[] shapeAttrIds;
    public static final int[] themeAttrIds;

    static {
        int[] iArr = {2130969126, 2130969255, 2130969774, 2130969775, 2130969776};
        themeAttrIds = iArr;
        shapeAttrIds = new int[]{2130968964, 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971, 2130968972, 2130968973, 2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 2130968979};
    }

    // The second half of the scratch buffer is copied over the random bytes.
    public static byte[] generateIv(Cipher cipher, String str) {
        SecureRandom random = new SecureRandom();
        // getBlockSize returns 0 for a cipher that is not a block cipher; both arrays are then
        // empty and an empty IV is returned.
        int blockSize = cipher.getBlockSize();
        if (TextUtils.isEmpty(str)) {
            // A null or empty str is replaced by the text of a random double, so strLen is never
            // zero in the modulo below.
            str = String.valueOf(random.nextDouble());
        }
        int strLen = str.length();
        byte[] iv = new byte[blockSize * 2];
        byte[] backendIv = new byte[blockSize];
        random.nextBytes(backendIv);
        // Position 0 is skipped and stays 0. Each later position takes the low seven bits of the
        // code point at i % strLen, and positions from blockSize up are also XORed with a random
        // byte. Example with blockSize 16 and str "ab": position 17 holds 'b' (98) XOR
        // backendIv[1].
        for (int i = 1; i < iv.length; i++) {
            iv[i] = (byte) (str.codePointAt(i % strLen) & 127);
            if (i >= blockSize) {
                iv[i] = (byte) (backendIv[i - blockSize] ^ iv[i]);
            }
        }
        System.arraycopy(iv, blockSize, backendIv, 0, backendIv.length);
        return backendIv;
    }

    public static HashMap<String, String> parseResultMap(payment.BizContext bizContext, String str) {
        int status = s_2.a(6001);
        HashMap hashMap = new HashMap();
        // These defaults survive only when parsing throws: resultStatus and memo are derived by
        // s_2 from 6001, and result is empty.
        hashMap.put("resultStatus", Integer.toString(s_2.b(status)));
        hashMap.put("memo", s_2.c(status));
        hashMap.put("result", "");
        try {
            // On success the parsed map replaces the defaults entirely, so a key absent from str
            // is absent from the result.
            hashMap = parseResultPairs(str);
        } catch (Throwable e) {
            stats.StatsRecorder.recordError(bizContext, "biz", "FormatResultEx", e);
        }
        return hashMap;
    }

    public static HashMap<String, String> parseResultPairs(String str) {
        String[] split = str.split(";");
        HashMap<String, String> hashMap = new HashMap<>();
        for (String str2 : split) {
            // A segment without "={" makes indexOf return -1 and substring throw
            // StringIndexOutOfBoundsException, which parseResultMap catches.
            String substring = str2.substring(0, str2.indexOf("={"));
            String prefix = strings.StringConcat.concat(substring, "={");
            // The value runs from just after "key={" to the last "}" in the segment, and a segment
            // with no "}" throws. For example, "a={1};b={x}" gives {a=1, b=x}; a repeated key
            // keeps its last value.
            hashMap.put(substring, str2.substring(prefix.length() + str2.indexOf(prefix), str2.lastIndexOf("}")));
        }
        return hashMap;
    }

    public static void logPair(String str, String str2) {
        if (str2 == null) {
            str2 = "";
        }
        String.format("[%s][%s]", str, str2);
    }

    public static void logStackTrace(Throwable th) {
        try {
            StringWriter stringWriter = new StringWriter();
            th.printStackTrace(new PrintWriter(stringWriter));
            stringWriter.toString();
        } catch (Throwable th2) {
        }
    }

    // Clears the property and deletes its copy in the .SystemConfig folder of external storage.
    public static String clearSystemConfig(String str) {
        try {
            System.clearProperty(str);
        } catch (Throwable th) {
        }
        String result = "";
        // Inside this block the result stays "" only after an existing file has been deleted. If
        // o_2.c() is false, the file is missing or a call throws, result becomes null.
        if (isBlank("")) {
            String relativePath = e_2.b(new StringBuilder(".SystemConfig"), File.separator, str);
            try {
                if (o_2.c()) {
                    String absolutePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                    File file = new File(absolutePath, relativePath);
                    if (file.exists()) {
                        // The boolean from delete is not checked, so "" comes back whether or not
                        // the file was removed.
                        file.delete();
                        return result;
                    }
                }
            } catch (Exception e) {
            }
            result = null;
        }
        return result;
    }

    public static String extractResultField(String str, String str2) {
        try {
            // The key matches only at the start of str or right after ";", and the value runs only
            // up to the first "}". Example: str "a={1};b={2}" with key "b" yields "2". The key
            // text becomes part of the regular expression as given.
            Matcher matcher = Pattern.compile("(^|;)" + str2 + "=\\{([^}]*?)\\}").matcher(str);
            if (matcher.find()) {
                return matcher.group(2);
            }
        } catch (Throwable th) {
            logStackTrace(th);
        }
        // "?" comes back both when the key is not found and when compiling or matching throws.
        return "?";
    }

    public static final void addLifecycleObserver(Context context, androidx.lifecycle.s_2 observer) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(observer, "observer");
        // Walks down through ContextThemeWrapper and ThemedContextWrapper base contexts until it
        // reaches a t_2, then registers the observer there. Any other context ends the walk and
        // the observer is not added.
        if (context instanceof t_2) {
            ((t_2) context).O().a(observer);
        } else if (context instanceof ContextThemeWrapper) {
            Context baseContext = ((ContextThemeWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext, "this.baseContext");
            addLifecycleObserver(baseContext, observer);
        } else if (context instanceof ThemedContextWrapper) {
            Context baseContext2 = ((ThemedContextWrapper) context).getBaseContext();
            Intrinsics.checkNotNullExpressionValue(baseContext2, "this.baseContext");
            addLifecycleObserver(baseContext2, observer);
        }
    }

    public static String parseAssignedValue(String str) {
        // Only the text between the first and second "=" is used. For example, "k=\"v\"" gives v
        // and "a=b=c" gives b, while "k=" gives null because split drops trailing empty strings.
        String[] split = str.split("=");
        if (split.length > 1) {
            String str2 = split[1];
            if (str2.contains("\"")) {
                return str2.replaceAll("\"", "");
            }
            return str2;
        }
        return null;
    }

    public static String decodeUrl(String str) {
        try {
            // URLDecoder turns "+" into a space and throws IllegalArgumentException on a malformed
            // % escape; that exception is not caught here.
            return URLDecoder.decode(str, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Error decoding url", e);
        }
    }

    public static final void stopAnimatorSet(AnimatorSet animatorSet) {
        Intrinsics.checkNotNullParameter(animatorSet, "<this>");
        // end() moves the animations to their final values and notifies listeners; removing the
        // listeners first keeps the later cancel() from calling them.
        animatorSet.end();
        animatorSet.removeAllListeners();
        animatorSet.cancel();
    }

    public static final GradientDrawable toGradientDrawable(Drawable drawable) {
        GradientDrawable gradientDrawable;
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        if (drawable instanceof GradientDrawable) {
            // A GradientDrawable is returned as the same object, so changing the result changes
            // the original background.
            gradientDrawable = (GradientDrawable) drawable;
        } else if (drawable instanceof ColorDrawable) {
            // A ColorDrawable yields a new GradientDrawable that carries only its color.
            gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(((ColorDrawable) drawable).getColor());
            return gradientDrawable;
        } else if (drawable instanceof InsetDrawable) {
            Drawable drawable2 = ((InsetDrawable) drawable).getDrawable();
            if (drawable2 == null) {
                gradientDrawable = null;
            } else if (drawable2 instanceof RippleDrawable) {
                Drawable rippleContent = ((RippleDrawable) drawable2).getDrawable(0);
                Intrinsics.checkNotNullExpressionValue(rippleContent, "innerDrawable.getDrawable(0)");
                gradientDrawable = toGradientDrawable(rippleContent);
            } else {
                gradientDrawable = toGradientDrawable(drawable2);
            }
            if (gradientDrawable == null) {
                // Only an inset without an inner drawable reaches this; inner drawables that
                // cannot be converted throw inside the recursive call.
                throw new RuntimeException("Error reading background... Use a shape or a color in xml!");
            }
        } else if (drawable instanceof StateListDrawable) {
            // Only the drawable for the current state is examined.
            if (!(((StateListDrawable) drawable).getCurrent() instanceof GradientDrawable)) {
                throw new RuntimeException("Error reading background... Use a shape or a color in xml!");
            }
            gradientDrawable = (GradientDrawable) ((StateListDrawable) drawable).getCurrent();
        } else if (drawable instanceof LayerDrawable) {
            // Only the bottom layer, index 0, is converted; the layers above it are dropped.
            Drawable drawable3 = ((LayerDrawable) drawable).getDrawable(0);
            Intrinsics.checkNotNullExpressionValue(drawable3, "drawable.getDrawable(0)");
            return toGradientDrawable(drawable3);
        } else {
            throw new RuntimeException("Error reading background... Use a shape or a color in xml!");
        }
        return gradientDrawable;
    }

    public static final boolean requiresBody(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        // The comparison is case-sensitive: "GET" and "HEAD" give false, while "get" or "POST"
        // give true.
        return !Intrinsics.areEqual(str, "GET") && !Intrinsics.areEqual(str, "HEAD");
    }

    public static String getMapValue(Map map, String str) {
        String str2 = "";
        if (map == null) {
            return str2;
        }
        // A null map, a missing key or a null value all give ""; a value that is not a String
        // throws ClassCastException.
        String str3 = (String) map.get(str);
        return str3 != null ? str3 : str2;
    }

    public static boolean isBlank(String str) {
        if (str != null) {
            int length = str.length();
            if (length != 0) {
                // Returns false at the first character that Character.isWhitespace rejects, so "
                // \t" is blank and " a" is not; null and empty strings count as blank.
                for (int i = 0; i < length; i++) {
                    if (!Character.isWhitespace(str.charAt(i))) {
                        return false;
                    }
                }
                return true;
            }
        }
        return true;
    }

    public static boolean equalsSafe(String str, String str2) {
        if (str == null) {
            return str2 == null;
        } else {
            return str.equals(str2);
        }
    }

    public static boolean notBlank(String str) {
        return !isBlank(str);
    }

    public static String sha1Hex(String str) {
        try {
            if (isBlank(str)) {
                return null;
            }
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            instance.update(str.getBytes("UTF-8"));
            byte[] digest = instance.digest();
            StringBuilder stringBuilder = new StringBuilder();
            for (byte valueOf : digest) {
                // %02x on a Byte prints negative values as unsigned, so -1 becomes "ff" and the
                // result is always 40 lowercase hex digits.
                stringBuilder.append(String.format("%02x", new Object[]{Byte.valueOf(valueOf)}));
            }
            return stringBuilder.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String gzipBase64(String str) {
        try {
            // The 4-byte prefix holds str.length() little-endian, which counts chars, not UTF-8
            // bytes. For example, "abc" gives 03 00 00 00, and non-ASCII text makes the two counts
            // differ.
            byte[] array = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(str.length()).array();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(str.length());
            OutputStream gZIPOutputStream = new GZIPOutputStream(byteArrayOutputStream);
            gZIPOutputStream.write(str.getBytes("UTF-8"));
            // Closing the gzip stream writes its trailer, so toByteArray must come after it or the
            // data would be cut short.
            gZIPOutputStream.close();
            byteArrayOutputStream.close();
            byte[] bArr = new byte[(byteArrayOutputStream.toByteArray().length + 4)];
            System.arraycopy(array, 0, bArr, 0, 4);
            System.arraycopy(byteArrayOutputStream.toByteArray(), 0, bArr, 4, byteArrayOutputStream.toByteArray().length);
            // Flag 8 is Base64.URL_SAFE, so "-" and "_" replace "+" and "/"; padding and line
            // breaks stay because NO_PADDING and NO_WRAP are not set.
            return Base64.encodeToString(bArr, 8);
        } catch (Exception e) {
            return "";
        }
    }
}
