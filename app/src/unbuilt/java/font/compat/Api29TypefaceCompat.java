/*
 * Builds Typefaces with the android.graphics.fonts Font and FontFamily builders instead of
 * temporary files. Provider fonts are opened through content-resolver descriptors, and resource
 * fonts through Resources. Each font that loads joins a single FontFamily; findBestFont picks the
 * member closest to the requested style flags, and that member's style is given to
 * CustomFallbackBuilder. Fonts that fail with IOException are skipped, and null is returned if
 * none loads or anything else throws, while the stream and best-info methods simply throw.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

import fontprovider.ProviderFontInfo;

public final class Api29TypefaceCompat extends TypefaceCompatBase{

    /**
     * Counts the weight difference in steps of 100 and adds 2 for a slant mismatch. A 700 italic
     * target scores 5 against 400 upright and 2 against 700 upright. Integer division drops
     * partial steps, so 450 against 400 scores 0.
     */
    public static int styleDistance(FontStyle id, FontStyle other){
        return Math.abs(id.getWeight()-other.getWeight())/100+
                (id.getSlant()==other.getSlant()?0:2);
    }

    public static Font findBestFont(FontFamily family, int style) {
        // Bit 0 of style selects bold (700) and bit 1 selects italic, as in Typeface.BOLD and
        // ITALIC; style 3 asks for bold italic.
        FontStyle target = new FontStyle((style&0x1)!=0? FontStyle.FONT_WEIGHT_BOLD:FontStyle.FONT_WEIGHT_NORMAL,
                (style&0x2)!=0? FontStyle.FONT_SLANT_ITALIC:FontStyle.FONT_SLANT_UPRIGHT);
        // Starting from index 0 needs a non-empty family, which FontFamily.Builder ensures because
        // it begins with one font. The strict comparison keeps the earliest font when scores tie.
        Font bestFont = family.getFont(0);
        int bestScore = styleDistance(target, bestFont.getStyle());
        for (int i = 1; i < family.getSize(); ++i) {
            Font candidate = family.getFont(i);
            int score = styleDistance(target, candidate.getStyle());
            if (score < bestScore) {
                bestScore = score;
                bestFont = candidate;
            }
        }
        return bestFont;
    }

    @Override
    public ProviderFontInfo findBestFontInfo(int style, ProviderFontInfo[] fonts) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromFontInfo(Context context, ProviderFontInfo[] fonts, int style) {
        ContentResolver resolver = context.getContentResolver();
        try {
            FontFamily.Builder familyBuilder=null;
            for(ProviderFontInfo font:fonts){
                // Each descriptor is closed once its Font is built. A null descriptor or an
                // IOException skips that entry.
                try(ParcelFileDescriptor fd=resolver.openFileDescriptor(font.uri,"r",null)){
                    if(fd==null) continue;
                    Font f=new Font.Builder(fd).setWeight(font.weight).setSlant(font.italic?
                            FontStyle.FONT_SLANT_ITALIC:FontStyle.FONT_SLANT_UPRIGHT)
                            .setTtcIndex(font.ttcIndex).build();
                    // The first font that loads starts the builder and later ones are added.
                    // addFont rejects a duplicate style with IllegalArgumentException, which the
                    // outer catch turns into null.
                    if(familyBuilder==null) familyBuilder=new FontFamily.Builder(f);
                    else familyBuilder.addFont(f);
                }
                catch(IOException ignored) {}
            }
            if(familyBuilder==null) return null;
            FontFamily family=familyBuilder.build();
            Font bestFont=findBestFont(family, style);
            // The Typeface takes its style from the closest member rather than from the raw
            // request.
            return new Typeface.CustomFallbackBuilder(family)
                    .setStyle(bestFont.getStyle()).build();
        }
        catch(Exception er) {
            return null;
        }
    }

    @Override
    public Typeface createFromFontFamilyEntry(Context context, c0.e_2.c_2 family,
                                              Resources resources,
                                              int style) {
        try{
            FontFamily.Builder familyBuilder=null;
            // Same assembly as createFromFontInfo, except that each entry is loaded from resources
            // together with its variation settings.
            for(c0.e_2.d_2 font:family.a){
                try{
                    Font f=new Font.Builder(resources,font.f).setWeight(font.b)
                            .setSlant(font.c?FontStyle.FONT_SLANT_ITALIC:
                                    FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(font.e)
                            .setFontVariationSettings(font.d).build();
                    if(familyBuilder==null) familyBuilder=new FontFamily.Builder(f);
                    else familyBuilder.addFont(f);
                }
                catch(IOException ignored) {}
            }
            if(familyBuilder==null) return null;
            FontFamily f_family=familyBuilder.build();
            Font bestFont=findBestFont(f_family,style);
            return new Typeface.CustomFallbackBuilder(f_family)
                    .setStyle(bestFont.getStyle()).build();
        }
        catch(Exception er) {
            return null;
        }
    }

    @Override
    public Typeface createFromInputStream(Context context, InputStream is) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public Typeface createFromResource(Context context, Resources resources, int id, String path,
                                       int style) {
        try{
            // A single resource font forms its own family. path and style are ignored, and the
            // font's own style is used.
            Font f=new Font.Builder(resources,id).build();
            FontFamily family=new FontFamily.Builder(f).build();
            return new Typeface.CustomFallbackBuilder(family).setStyle(f.getStyle()).build();
        }
        catch(Exception er) {
            return null;
        }
    }
}
