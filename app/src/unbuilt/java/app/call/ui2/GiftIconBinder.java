package app.call.ui2;

import android.widget.ImageView;

import cn.jalvatra.android.config.GiftSpec;

/**
 * Loads the gift icon from spec into the given ImageView.
 */
public final class GiftIconBinder extends bd.l_2 implements ad.l_2 {
    public final GiftSpec spec;

    public GiftIconBinder(GiftSpec giftSpec) {
        super(1);
        this.spec = giftSpec;
    }

    @Override
    public final Object m(Object obj) {
        ImageView view = (ImageView) obj;
        com.bumptech.glide.b_2.f(view).l(this.spec.getIconUrl()).G(view);
        return pc.m_2.a;
    }
}
