/*
 * Pager callback for the gallery that handles only page selection: it updates the indicator and
 * warms Glide's cache for the page after the selected one.
 */
package app.media;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

import listutils.ListUtils;
import com.bumptech.glide.request.target.PreloadTarget;

public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    public final GalleryFragment host;

    public PageChangeListener(GalleryFragment galleryFragment) {
        this.host = galleryFragment;
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    // Preloads the next page's thumbnail and full image.
    @Override
    public final void onPageSelected(int i) {
        int index = GalleryFragment.DEFAULT_INDEX;
        GalleryFragment galleryFragment = this.host;
        galleryFragment.updatePageIndicator(i);
        galleryFragment.requireArguments().getBoolean("fromUserDetail");
        // getOrNull returns null past the end, so nothing is preloaded on the last page; selecting
        // index 4 of 5, for example, looks up index 5.
        String str = (String) ListUtils.getOrNull(i + 1, ((GalleryAdapter) galleryFragment.adapter.getValue()).images);
        if (str == null) {
            return;
        }
        // The thumbnail at the same index is preloaded only when it is present and non-empty,
        // ahead of the full image.
        String str2 = (String) ListUtils.getOrNull(i + 1, (ArrayList) galleryFragment.thumbnails.getValue());
        boolean z = true;
        if (str2 != null && str2.length() != 0) {
            z = false;
        }
        if (!z) {
            RequestBuilder thumbnailRequest = (RequestBuilder) Glide.with(Utils.getApp().getApplicationContext()).load(str2).priority(Priority.IMMEDIATE);
            thumbnailRequest.getClass();
            thumbnailRequest.preload();
        }
        // The full image follows at HIGH, below the thumbnail's IMMEDIATE, and also goes through
        // the application context.
        RequestBuilder imageRequest = (RequestBuilder) Glide.with(Utils.getApp().getApplicationContext()).load(str).priority(Priority.HIGH);
        imageRequest.getClass();
        imageRequest.preload();
    }
}
