package app.localimage;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.list.EpoxyViewHolder;

import bd.s_2;
import bd.z;

import com.airbnb.epoxy.v_2;
import com.bumptech.glide.o_2;
import com.mobile.auth.R;

/**
 * Epoxy model for one gallery thumbnail. The uri and click action are filled in through the
 * GalleryItemView setters.
 */
public abstract class GalleryItemModel extends v_2<GalleryItemModel.Holder> {

    public Uri uri;
    public ad.a_2<pc.m_2> clickListener;

    @Override
    public final int h() {
        return 2131558657;
    }

    public static final class Holder extends EpoxyViewHolder {
        /**
         * The image delegate must stay at index 0, because e() looks it up by that index.
         */
        public static final gd.h_2<Object>[] propertyDelegates;
        public final EpoxyViewHolder.ViewBindingProperty image = EpoxyViewHolder.viewById(R.id_2.image);

        static {
            gd.h_2[] properties = new gd.h_2[1];
            s_2 imageProperty = new s_2(GalleryItemModel.Holder.class, "image", "getImage()Landroid/widget/ImageView;");
            z.a.getClass();
            properties[0] = imageProperty;
            propertyDelegates = properties;
        }
    }

    @Override
    public final void e(Holder holder) {
        bd.k_2.f(holder, "holder");
        gd.h_2<Object> property = Holder.propertyDelegates[0];
        ImageView view = (ImageView) holder.image.getValue(holder, property);
        // Glide loads the uri as a Drawable into the thumbnail view.
        o_2 requestManager = com.bumptech.glide.b_2.f(view);
        Uri uri = this.uri;
        requestManager.getClass();
        ((com.bumptech.glide.n_2) new com.bumptech.glide.n_2<>(requestManager.a, requestManager, Drawable.class, requestManager.b).I(uri).b()).G(view);
        // A new listener is attached on every bind, so it always reads this model's current
        // action.
        view.setOnClickListener(new ClickListener(view, view, this));
    }
}
