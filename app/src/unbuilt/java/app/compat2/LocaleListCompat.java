/*
 * Wraps a locale list object held in impl and delegates equality, hashing and the text form to it.
 * Instances are built from comma-separated language tags through android.os.LocaleList. The nested
 * helpers create LocaleList values and compare two Locale objects, treating the two pseudo-locales
 * as matching only an identical locale.
 */
package app.compat2;

import android.os.LocaleList;

import app.compat2.f_2;
import app.compat2.g_2;

import java.util.Locale;

public final class LocaleListCompat {
    public final f_2 impl;

    public static final class LocaleListApi {
        public static LocaleList create(Locale... locales) {
            return new LocaleList(locales);
        }

        public static LocaleList getAdjustedDefault() {
            return LocaleList.getAdjustedDefault();
        }

        public static LocaleList getDefault() {
            return LocaleList.getDefault();
        }
    }

    public static final class LocaleUtils {
        public static final Locale[] PSEUDO_LOCALES = {new Locale("en", "XA"), new Locale("ar", "XB")};

        public static Locale forLanguageTag(String languageTag) {
            return Locale.forLanguageTag(languageTag);
        }

        /**
         * Decides in order: equal locales match, different languages never match, and a
         * pseudo-locale on either side fails; otherwise the strings from the j0.c_2 chain decide.
         * For example, en-XA against en shares the language but fails at the pseudo-locale check.
         */
        public static boolean isSameLocale(Locale locale1, Locale locale2) {
            if (locale1.equals(locale2)) {
                return true;
            }
            if (!locale1.getLanguage().equals(locale2.getLanguage())) {
                return false;
            }
            for (Locale anArray : PSEUDO_LOCALES) {
                if (anArray.equals(locale1)) {
                    return false;
                }
            }
            // count works only as a found flag, 0 or 1, for locale2 being a pseudo-locale.
            int count = 0;
            for (Locale anArray : PSEUDO_LOCALES) {
                if (anArray.equals(locale2)) {
                    count = 1;
                    break;
                }
            }
            if (count != 0) {
                return false;
            }
            String maxLocale1 = j0.c_2.c(j0.c_2.a(j0.c_2.b(locale1)));
            // When the chained string for locale1 is empty, the comparison falls back to countries
            // and matches when locale1 has no country or both countries are equal.
            if (maxLocale1.isEmpty()) {
                String country = locale1.getCountry();
                return country.isEmpty() || country.equals(locale2.getCountry());
            }
            return maxLocale1.equals(j0.c_2.c(j0.c_2.a(j0.c_2.b(locale2))));
        }
    }

    /**
     * Shared result that forLanguageTags returns for null or empty input, built from a zero-length
     * locale array.
     */
    public static final LocaleListCompat EMPTY = new LocaleListCompat(new g_2(LocaleListApi.create(new Locale[0])));

    public LocaleListCompat(g_2 impl) {
        this.impl = impl;
    }

    @Override
    public final boolean equals(Object other) {
        boolean match;
        if (other instanceof LocaleListCompat) {
            match = impl.equals(((LocaleListCompat) other).impl);
        } else {
            match = false;
        }
        return match;
    }

    @Override
    public final int hashCode() {
        return impl.hashCode();
    }

    @Override
    public final String toString() {
        return impl.toString();
    }

    public static LocaleListCompat forLanguageTags(String str) {
        if (str == null || str.isEmpty()) {
            return EMPTY;
        }
        // A limit of -1 keeps trailing empty pieces, so en,fr, yields three tags and a locale
        // array of three entries.
        String[] langTags = str.split(",", -1);
        Locale[] locales = new Locale[langTags.length];
        for (int i = 0; i < locales.length; i++) {
            locales[i] = LocaleUtils.forLanguageTag(langTags[i]);
        }
        return new LocaleListCompat(new g_2(LocaleListApi.create(locales)));
    }
}
