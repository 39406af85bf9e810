/*
 * Turns timestamps and counts into short display text in Chinese. It produces relative times such
 * as "5分钟前" or "昨天 HH:mm", counts compacted into thousands and ten-thousands, second counts as
 * durations or mm:ss clocks, and epoch values as "yyyy-MM-dd HH:mm:ss". Relative formatting always
 * goes through text: formatMillisRelative formats with formatMillis, and formatRelativeTime parses
 * that text back with the shared fullDateFormat. The SimpleDateFormat fields are static and shared
 * by every caller. Each formatter uses the default locale and time zone in force when it is built.
 */
package app.permission;

import android.content.Context;
import app.solver.StringBuilders;
import kotlin.jvm.internal.Intrinsics;
import app.text.FloatPatterns;
import app.text.RegexWrapper;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public final class DateUtils {
    private static final Pattern mail = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");

    /**
     * Parses "yyyy-MM-dd HH:mm:ss" text and picks the wording by distance from now. On the same
     * calendar day, under an hour gives minutes with a floor of 1, otherwise whole hours, so 30
     * seconds ago gives "1分钟前" and 90 minutes ago gives "1小时前". One local day back gives "昨天 "
     * plus HH:mm, and any other day gives "yyyy-MM-dd HH:mm".
     */
    public static final String formatRelativeTime(String dateText) {
        Date date = null;
        try {
            date = fullDateFormat.parse(dateText);
        } catch (ParseException ignored) {

        }

        // A parse failure leaves date null, so bad or empty text returns "" instead of throwing.
        if (date == null) {
            return "";
        } else {
            Calendar current = Calendar.getInstance();
            Date time = current.getTime();
            SimpleDateFormat dayFormat = dateFormat;
            // Comparing both dates as "yyyy-MM-dd" strings decides whether they share a day; only
            // different calendar days take the day-number path below.
            if (!Intrinsics.areEqual(dayFormat.format(time), dayFormat.format(date))) {
                long dayMillis = 86400000L;
                // Day numbers come from millis shifted by the local zone offset, so day boundaries
                // here are local midnights. A dayDiff of 0 still falls back to minutes or hours ago.
                long dateDays = (date.getTime() + current.getTimeZone().getOffset(date.getTime())) / dayMillis;
                int dayDiff = (int)((current.getTimeInMillis() + current.getTimeZone().getOffset(current.getTimeInMillis())) / dayMillis - dateDays);
                // For a date at 23:50 and now at 00:10 the next day, the day numbers differ by 1,
                // so the result is "昨天 23:50" although only 20 minutes passed. A negative dayDiff,
                // meaning a date on a later day, also takes the full "yyyy-MM-dd HH:mm" form.
                dateText = dayDiff != 0 ? (dayDiff != 1 ? minuteFormat.format(date) : "昨天 " + timeFormat.format(date)) : (((int)((current.getTimeInMillis() - date.getTime()) / 3600000L) == 0) ? (Math.max((current.getTimeInMillis() - date.getTime()) / 60000L, 1) + "分钟前") : ((int)((current.getTimeInMillis() - date.getTime()) / 3600000L) + "小时前"));
            } else {
                // Integer division truncates, so 119 minutes still counts as 1 hour.
                int hours = (int)((current.getTimeInMillis() - date.getTime()) / 3600000L);
                if (hours == 0) {
                    dateText = Math.max((current.getTimeInMillis() - date.getTime()) / 60000L, 1) + "分钟前";
                } else {
                    dateText = hours + "小时前";
                }
            }

            return dateText;
        }
    }

    /**
     * A null context gives "". Counts of at least 10000 are divided by 10000 and counts of at
     * least 1000 by 1000, then shown with one decimal followed by a unit string from resources;
     * for example 12345 gives "1.2" plus the ten-thousands unit. Counts from 1 to 999 are shown as
     * they are, and zero or negatives give "".
     */
    public static final String formatCount(Context context, long count) {
        String s = "";
        if (context == null) {
            s = "";
        } else {
            long divisor = 10000;
            if (count / divisor >= 1L) {
                // %.1f rounds, so 19999 gives "2.0" rather than "1.9", and the decimal mark
                // follows the default locale.
                String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{(float) count / 10000f}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "");
                s = StringBuilders.of(formatted).append(context.getString(2131887104)).toString();
            } else if (count / 1000 >= 1L) {
                String formatted = String.format("%.1f", Arrays.copyOf(new Object[]{(float) count / 1000f}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted, "");
                s = StringBuilders.of(formatted).append(context.getString(2131887103)).toString();
            } else if (count > 0) {
                s = String.valueOf(count);
            }
        }
        return s;
    }

    /**
     * Resource-free form of formatCount using "w" and "k" suffixes: 25000 gives "2.5w", 1500 gives
     * "1.5k", 999 gives "999", and 0 or below gives "".
     */
    public static String formatCompactCount(long count) {
        String formatted;
        if (count / 10000L >= 1L) {
            formatted = String.format("%.1f", Arrays.copyOf(new Object[]{count / 10000f}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "");
            return formatted + "w";
        } else if (count / 1000L >= 1L) {
            formatted = String.format("%.1f", Arrays.copyOf(new Object[]{count / 1000f}, 1));
            Intrinsics.checkNotNullExpressionValue(formatted, "");
            return formatted + "k";
        } else return count > 0L ? String.valueOf(count) : "";
    }

    /**
     * Returns the float only for text the shared float pattern fully matches. Null, non-matching
     * text or a NumberFormatException all fall back to 0f, so callers cannot tell "0" from bad
     * input.
     */
    public static final float parseFloatOrZero(String text) {
        if (text != null) {
            Float parsed;
            try {
                // only text that the float pattern accepts is parsed
                RegexWrapper regex = FloatPatterns.floatRegex;
                if (regex.pattern.matcher(text).matches()) {
                    parsed = Float.parseFloat(text);
                } else {
                    parsed = null;
                }
            } catch (NumberFormatException ignored) {
                parsed = null;
            }

            if (parsed != null) {
                return parsed;
            }
        }

        return 0f;
    }

    /**
     * Splits seconds into hours, minutes and seconds and joins only the parts above zero: 3725
     * gives "1小时2分钟5秒", 3600 gives "1小时", and 0 or any negative value gives "".
     */
    public static final String formatDuration(final int totalSeconds) {
        int totalMinutes = totalSeconds / 60;
        int minutes = totalMinutes % 60;
        int seconds = totalSeconds % 60;
        int hours = totalMinutes / 60;
        String s = "";
        if (hours > 0) {
            s = "" + hours + "小时";
        }

        if (minutes > 0) {
            s = s + minutes + "分钟";
        }

        if (seconds > 0) {
            s = s + seconds + "秒";
        }

        return s;
    }

    /**
     * Minutes are not wrapped at 60, and each part is padded to at least two digits: 125 gives
     * "02:05" and 3725 gives "62:05".
     */
    public static final String formatClock(final int totalSeconds) {
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;
        String minutesText = String.format("%02d", Arrays.copyOf(new Object[]{minutes}, 1));
        Intrinsics.checkNotNullExpressionValue(minutesText, "");
        String secondsText = String.format("%02d", Arrays.copyOf(new Object[]{seconds}, 1));
        Intrinsics.checkNotNullExpressionValue(secondsText, "");
        return StringBuilders.of(minutesText + ":").append(secondsText).toString();
    }

    /**
     * Multiplying by 1000L widens to long before the product, so large second counts do not
     * overflow int. A fresh formatter is built on each call instead of using the shared one.
     */
    public static final String formatUnixSeconds(int seconds) {
        Date date = new Date(seconds * 1000L);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }

    public static final String formatMillis(long millis) {
        Date date = new Date(millis);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String format = simpleDateFormat.format(date);
        Intrinsics.checkNotNullExpressionValue(format, "");
        return format;
    }

    /**
     * Round-trips through text, so milliseconds are dropped before the relative wording is chosen;
     * for example 12:00:00.900 is treated as 12:00:00.
     */
    public static final String formatMillisRelative(long millis) {
        return formatRelativeTime(formatMillis(millis));
    }

    /** Same as formatMillis: the time as "yyyy-MM-dd HH:mm:ss" text, for formatRelative. */
    public static String fromMillis(long millis) {
        return formatMillis(millis);
    }

    /** Same as formatRelativeTime ("yyyy-MM-dd HH:mm:ss" text to "n分钟前" and the like). */
    public static String formatRelative(String dateText) {
        return formatRelativeTime(dateText);
    }

    /**
     * A moment's view count as its row shows it after the time (DiscoverFeedModel's releaseTime,
     * which setViewCounts writes): formatCount's text, e.g. 321 gives "321".
     */
    public static String formatTime(Context context, long viewCount) {
        return formatCount(context, viewCount);
    }

    /** A record's time (unix seconds) as "yyyy-MM-dd HH:mm:ss" text (fullDateFormat). */
    public static String formatTime(long seconds) {
        // Uses the shared fullDateFormat, unlike formatUnixSeconds, which builds its own formatter
        // with the same pattern, so the output text matches.
        return fullDateFormat.format(new Date(seconds * 1000L));
    }

    /**
     * Serves as both formatRelativeTime's parser and formatTime's formatter. Its pattern must
     * match the text formatMillis produces, or relative formatting returns "".
     */
    public static final SimpleDateFormat fullDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Used only to compare calendar days as text.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    public static final SimpleDateFormat minuteFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
}
