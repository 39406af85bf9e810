/*
 * Page-load progress callback: it logs the value when the logging guard is on, moves the progress
 * bar to that value, and shows the bar for anything below 100, removing it from layout at exactly
 * 100.
 */
package app.webpage;

import android.util.Log;
import android.webkit.WebView;
import android.widget.ProgressBar;

import app.format.LogFormatter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ProgressHandler extends Lambda implements Function2 {
    public final ProgressBar progressBar;
    public final Object invoke(Object obj, Object obj2) {
        WebView webView = (WebView) obj;
        int intValue = ((Number) obj2).intValue();
        if (com.google.gson.internal.g_2.a) {
            String strFormat = LogFormatter.format("progress ", intValue);
            if (strFormat != null) {
                Log.v("WEB/ROUTER", strFormat.toString());
            }
        }
        // A null bar skips the UI update but still allows the log above.
        ProgressBar progressBar = this.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(intValue);
            // For example, 35 leaves the bar visible at 35 and 100 sets it to GONE; a later load
            // that reports 10 makes it visible again.
            if (intValue == 100) {
                progressBar.setVisibility(8);
            } else {
                progressBar.setVisibility(0);
            }
        }
        return Unit.INSTANCE;
    }
    public ProgressHandler(ProgressBar progressBar) {
        super(2);
        this.progressBar = progressBar;
    }
}
