/*
 * Completion callback for loading an SVGA animation into a bottom-bar item. On success it sets the
 * animation on the view. It parks it on the last frame if menuItem is the bar's selected item, and
 * on the first frame otherwise. Debug logging under the bar's tag is gated by the flag g_2.b.
 */
package app.media;

import android.util.Log;

import cn.jalvatra.android.widget.CusBottomBar;
import cn.jalvatra.android.widget.CustomMenuItem;

import com.google.gson.internal.g_2;
import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.Intrinsics;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public final class SvgaLoadListener implements SVGAParser.ParseCompletion {
    public final CusBottomBar bottomBar;
    public final CustomMenuItem menuItem;
    public final SVGAImageView svgaView;

    public SvgaLoadListener(SVGAImageView sVGAImageView, CusBottomBar cusBottomBar, CustomMenuItem customMenuItem) {
        this.svgaView = sVGAImageView;
        this.bottomBar = cusBottomBar;
        this.menuItem = customMenuItem;
    }

    @Override
    public final void onComplete(SVGAVideoEntity videoItem) {
        Intrinsics.checkNotNullParameter(videoItem, "videoItem");
        SVGAImageView sVGAImageView = this.svgaView;
        sVGAImageView.setVideoItem(videoItem);
        CusBottomBar cusBottomBar = this.bottomBar;
        CustomMenuItem selectItem = cusBottomBar.getSelectItem();
        String tag = cusBottomBar.tag;
        // The last frame is chosen only when a selected item exists and its id equals menuItem.id;
        // areEqual also treats two null ids as equal.
        if (selectItem != null) {
            String id = this.menuItem.id;
            CustomMenuItem currentItem = cusBottomBar.getSelectItem();
            if (Intrinsics.areEqual(id, currentItem != null ? currentItem.id : null)) {
                sVGAImageView.stepToPercentage(1.0d);
                if (g_2.b) {
                    String str = "load svga in view " + sVGAImageView + " complete and step to end";
                    if (str == null) {
                        return;
                    }
                    Log.d(tag, str.toString());
                }
                return;
            }
        }
        // With no selection or a different item selected, the first frame is shown.
        sVGAImageView.stepToPercentage(0.0d);
        if (g_2.b) {
            String str = "load svga in view " + sVGAImageView + " complete and step to start";
            if (str != null) {
                Log.d(tag, str.toString());
            }
        }
    }

    @Override
    public final void onError() {
        String tag = this.bottomBar.tag;
        if (g_2.b) {
            Log.d(tag, "load svga failed".toString());
        }
    }
}
