package svga;

import android.content.Context;

import com.opensource.svgaplayer.SVGAParser;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * The SVGA parser the bottom bar keeps (the app's own parser class; the renamer gave it this name).
 * {@link #decode} takes either an http(s) URL or the name of a file in the app's assets.
 */
public final class MobileLoginPage extends SVGAParser {

    public MobileLoginPage(Context context) {
        super(context);
    }

    /** Parses source with parser and hands the result (or the error) to callback on the main thread. */
    public static void decode(MobileLoginPage parser, String source, SVGAParser.ParseCompletion callback) {
        if (source != null && (source.startsWith("http://") || source.startsWith("https://"))) {
            URL url;
            try {
                url = new URL(source);
            } catch (MalformedURLException e) {
                callback.onError();
                return;
            }
            parser.decodeFromURL(url, callback);
        } else {
            parser.decodeFromAssets(source, callback);
        }
    }
}
