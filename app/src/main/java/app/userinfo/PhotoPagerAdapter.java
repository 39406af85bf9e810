/*
 * PagerAdapter that shows one full-size ImageView per PhotoInfo, with the photo loaded by Glide.
 * The list sits in a Ref.ObjectRef that getCount and instantiateItem read on every call, so
 * replacing ref.element changes what is shown. The pager still has to be told through
 * notifyDataSetChanged. Each page object is the ImageView itself, which is what destroyItem
 * removes and what isViewFromObject compares.
 */
package app.userinfo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import cn.jalvatra.android.api.user.PhotoInfo;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.resource.bitmap.FitCenter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PhotoPagerAdapter extends PagerAdapter {
    public final Ref.ObjectRef<List<PhotoInfo>> photos;

    @Override
    public final void destroyItem(final ViewGroup viewGroup, final int n, final Object o) {
        // The object returned by instantiateItem is the view, so removing it is all the cleanup
        // needed.
        viewGroup.removeView((View) o);
    }

    @Override
    public final Object instantiateItem(final ViewGroup viewGroup, final int n) {
        final ImageView imageView = new ImageView(viewGroup.getContext());
        // -1 is MATCH_PARENT for both width and height, so the image fills the page.
        viewGroup.addView((View) imageView, new ViewGroup.LayoutParams(-1, -1));
        // Throws IndexOutOfBoundsException if the list has shrunk below n since getCount was read.
        final PhotoInfo photo = photos.element.get(n);
        // Glide first shows a half-size thumbnail, then the full image scaled by FitCenter.
        Glide.with(imageView).load(photo.getUrl()).thumbnail(0.5f).transform(new FitCenter()).into(imageView);
        return imageView;
    }

    @Override
    public final boolean isViewFromObject(final View view, final Object o) {
        // A non-View object is compared with null, so it never matches a non-null view.
        return Intrinsics.areEqual((Object) view, (Object) ((o instanceof View) ? ((View) o) : null));
    }

    @Override
    public final int getCount() {
        return photos.element.size();
    }

    public PhotoPagerAdapter(Ref.ObjectRef<List<PhotoInfo>> objectRef) {
        super();
        photos = objectRef;
    }

    /** Pages over a fixed list of photos. */
    public PhotoPagerAdapter(List<PhotoInfo> photoList) {
        // Wraps the list in a new ObjectRef; this adapter is its only holder of that ref.
        this(refTo(photoList));
    }

    private static Ref.ObjectRef<List<PhotoInfo>> refTo(List<PhotoInfo> photoList) {
        Ref.ObjectRef<List<PhotoInfo>> ref = new Ref.ObjectRef<>();
        ref.element = photoList;
        return ref;
    }
}
