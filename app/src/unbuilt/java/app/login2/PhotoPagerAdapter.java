package app.login2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import bd.y_2;

import cn.jalvatra.android.api.user.PhotoInfo;

import image.ImageTransformation;

import java.util.List;

/**
 * Reads photos.a on every call rather than caching it, so the page count follows the current list.
 */
public final class PhotoPagerAdapter extends n1.a_2 {
    public final y_2<List<PhotoInfo>> photos;

    public PhotoPagerAdapter(y_2<List<PhotoInfo>> photos) {
        this.photos = photos;
    }

    @Override // n1.a_2
    public final void a(ViewGroup container, int position, Object object) {
        // Removes the same ImageView that e added and returned as the page key.
        container.removeView((View) object);
    }

    @Override // n1.a_2
    public final int c() {
        return this.photos.a.size();
    }

    @Override // n1.a_2
    public final Object e(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        // -1 by -1 is MATCH_PARENT on both axes, so each photo fills the page.
        container.addView(imageView, new ViewGroup.LayoutParams(-1, -1));
        // position must lie within the list's range, or List.get throws IndexOutOfBoundsException.
        PhotoInfo photoInfo = this.photos.a.get(position);
        ((com.bumptech.glide.n_2) com.bumptech.glide.b_2.f(imageView).l(photoInfo.getUrl()).K(0.5F).x(new ImageTransformation(), true)).G(imageView);
        return imageView;
    }

    @Override // n1.a_2
    public final boolean f(View view, Object object) {
        // The page key is the ImageView itself, so a view matches only the object created for it.
        return bd.k_2.a(view, object instanceof View ? (View) object : null);
    }
}
