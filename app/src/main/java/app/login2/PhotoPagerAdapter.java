/*
 * Pages a list of photos in a ViewPager, creating one ImageView that fills the pager per position
 * and loading its URL with Glide. The list is read through a shared Ref.ObjectRef on every call,
 * so whatever list the ref's element holds at that moment decides the count and the photo for each
 * position.
 */
package app.login2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import kotlin.jvm.internal.Ref;

import cn.jalvatra.android.api.user.PhotoInfo;

import image.ImageTransformation;

import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import kotlin.jvm.internal.Intrinsics;

public final class PhotoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
    public final Ref.ObjectRef<List<PhotoInfo>> photos;

    public PhotoPagerAdapter(Ref.ObjectRef<List<PhotoInfo>> photos) {
        this.photos = photos;
    }

    @Override // n1.a_2
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so the key can be cast
        // back and removed directly.
        container.removeView((View) object);
    }

    @Override // n1.a_2
    public final int getCount() {
        return this.photos.element.size();
    }

    @Override // n1.a_2
    public final Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // -1 is MATCH_PARENT for both width and height.
        container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        PhotoInfo photoInfo = this.photos.element.get(position);
        ((RequestBuilder) Glide.with(imageView).load(photoInfo.getUrl()).thumbnail(0.5F).transform(new ImageTransformation())).into(imageView);
        return imageView;
    }

    @Override // n1.a_2
    public final boolean isViewFromObject(View view, Object object) {
        // Any key that is not a View compares as null, so it never matches a real page view.
        return Intrinsics.areEqual(view, object instanceof View ? (View) object : null);
    }
}
