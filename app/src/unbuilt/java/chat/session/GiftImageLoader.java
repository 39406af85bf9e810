package chat.session;

import android.widget.ImageView;

import cn.jalvatra.android.config.GiftSpec;

/**
 * When called with an ImageView, loads spec.imageUrl() into it through Glide. The spec is fixed at
 * construction.
 */
public final class GiftImageLoader extends bd.l_2 implements ad.l_2 {
    public final GiftSpec spec;

    public GiftImageLoader(GiftSpec giftSpec) {
        super(1);
        this.spec = giftSpec;
    }

    @Override
    public final Object m(Object arg) {
        ImageView imageView = (ImageView) arg;
        bd.k_2.f(imageView, "it");
        com.bumptech.glide.b_2.f(imageView).l(this.spec.imageUrl()).G(imageView);
        return pc.m_2.a;
    }
}
