package app.match2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page transformer of the match card pager, chosen by [kind] (the pager passes 0).
 * Kind 0: the card in front keeps its full size; a card sliding in or out shrinks towards
 * {@link #MIN_SCALE} as it moves one page away, so the neighbours read as cards behind it.
 */
public final class MatchPageTransformer implements ViewPager.PageTransformer {
    public static final float MIN_SCALE = 0.9f;

    public final int kind;

    public MatchPageTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void transformPage(View page, float position) {
        if (kind != 0) {
            return;
        }
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
