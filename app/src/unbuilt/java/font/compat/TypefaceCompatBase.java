/*
 * Base strategy for creating Typefaces. Its stream and resource methods copy the font bytes into a
 * temporary cache file through TypefaceCompatUtil, load the file with Typeface.createFromFile and
 * then delete it. findBestMatch scores candidates against Typeface-style flags through a
 * FontStyleAccessor, so the same search works for any font descriptor type. Api29TypefaceCompat
 * overrides these methods.
 */
package font.compat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

import fontprovider.ProviderFontInfo;

public class TypefaceCompatBase {
    public TypefaceCompatBase() {
        new ConcurrentHashMap<>();
    }

    /**
     * Supplies the weight and italic values that findBestMatch scores for a descriptor type.
     */
    public interface FontStyleAccessor<T>{
        int getWeight(T id);
        boolean isItalic(T id);
    }

    // Lower score means a closer match; weight counts more than italic.
    public static <T> T findBestMatch(T[] array, int style, FontStyleAccessor<T> accessor){
        // Bit 0 asks for weight 700 instead of 400, and bit 1 asks for italic.
        int desiredWeight=(style&0x1)==0?400:700;
        boolean desiredItalic=(style&0x2)!=0;
        int bestScore=Integer.MAX_VALUE;
        T bestMatch=null;
        for(T element:array){
            // For style 1 (bold upright), a 700 italic font scores 0*2+1 = 1 and a 600 upright
            // font scores 100*2 = 200, so the italic bold font wins. On ties the earliest element
            // is kept, and an empty array returns null.
            int score=Math.abs(accessor.getWeight(element)-desiredWeight)*2+
                    (accessor.isItalic(element)==desiredItalic?0:1);
            if(bestMatch==null||bestScore>score){
                bestScore=score;
                bestMatch=element;
            }
        }
        return bestMatch;
    }

    public ProviderFontInfo findBestFontInfo(int style, ProviderFontInfo[] fonts){
        return findBestMatch(fonts,style,new FontStyleAccessor<ProviderFontInfo>() {
            @Override
            public int getWeight(ProviderFontInfo id) {
                return id.weight;
            }

            @Override
            public boolean isItalic(ProviderFontInfo id) {
                return id.italic;
            }
        });
    }

    public Typeface createFromFontInfo(Context context,
                                       ProviderFontInfo[] fonts, int style) {
        throw null;
    }

    public Typeface createFromFontFamilyEntry(Context context, c0.e_2.c_2 family,
                                              Resources resources,
                                              int style) {
        throw null;
    }

    public Typeface createFromInputStream(Context context, InputStream is) {
        // Returns null when no temp file can be created or the copy fails. A RuntimeException from
        // createFromFile also leads to null.
        final File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            if (!TypefaceCompatUtil.writeStreamToFile(is, tmpFile)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Deletion runs on every exit after the file was created, whether loading succeeded or
            // not.
            tmpFile.delete();
        }
    }

    public Typeface createFromResource(Context context, Resources resources, int id, String path,
                                       int style) {
        final File tmpFile = TypefaceCompatUtil.createTempFontFile(context);
        if (tmpFile == null) {
            return null;
        }
        try {
            // Same temp-file flow as createFromInputStream, but the bytes come from the raw
            // resource; path and style are ignored.
            if (!TypefaceCompatUtil.writeResourceToFile(tmpFile, resources, id)) {
                return null;
            }
            return Typeface.createFromFile(tmpFile.getPath());
        } catch (RuntimeException e) {
            return null;
        } finally {
            tmpFile.delete();
        }
    }
}
