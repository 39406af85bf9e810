package app.profile.ui;

import android.view.View;
import android.view.ViewGroup;
import androidx.viewpager.widget.PagerAdapter;
import java.util.ArrayList;

/**
 * The photo pager of my page (the album, or the avatar when there is none): pages as
 * PhotoPagerAdapter builds them.
 */
public final class AlbumPhotoPagerAdapter extends PagerAdapter {
    public final PhotoPagerAdapter photos;

    public AlbumPhotoPagerAdapter(UserPageFragment page, ArrayList list) {
        this.photos = new PhotoPagerAdapter(page, list);
    }

    @Override
    public int getCount() {
        return photos.getCount();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return photos.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        photos.destroyItem(container, position, object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return photos.isViewFromObject(view, object);
    }
}
