/*
 * Epoxy Carousel laid out as a horizontal two-span grid that never shows an overscroll effect,
 * with snapping supplied by GridSnapHelperFactory.
 */
package pub.fury.scaffold.ui.list.carousel;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.Carousel;

public final class GridCarousel extends Carousel {
    public final Carousel.SnapHelperFactory getSnapHelperFactory() {
        return new GridSnapHelperFactory();
    }

    @Override
    public final RecyclerView.LayoutManager createLayoutManager() {
        // The arguments are 2 spans, orientation 0 (horizontal), and not reversed.
        return new GridLayoutManager(getContext(), 2, 0, false);
    }

    public GridCarousel(Context context) {
        super(context);
        setOverScrollMode(2);
    }
}
