/*
 * Epoxy model base for one gallery cell. bind loads the model's uri into the cell's image view
 * with Glide, center-cropped, and attaches a ClickListener that later runs clickListener. Holder
 * exposes the image view through a view-binding delegate, and propertyDelegates holds the
 * KProperty that the delegate needs when it is read. GalleryItemView adds the setters, equality
 * and hashing that ModelsBuilder relies on.
 */
package app.localimage;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import app.list.EpoxyViewHolder;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.airbnb.epoxy.EpoxyHolder;
import kotlin.jvm.functions.Function0;

import kotlin.Unit;
import kotlin.reflect.KProperty;
import com.mobile.auth.R;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public abstract class GalleryItemModel extends EpoxyModelWithHolder {

    /**
     * Set through GalleryItemView.setUri and passed unchanged to Glide's load.
     */
    public Uri uri;
    /**
     * Set through setSelectAction; ClickUpdateJob skips it when it is null.
     */
    public Function0<Unit> clickListener;

    @Override
    public final int getDefaultLayout() {
        return 2131558657;
    }

    public static final class Holder extends EpoxyViewHolder {
        public static final KProperty<Object>[] propertyDelegates;
        public final EpoxyViewHolder.ViewBindingProperty image = EpoxyViewHolder.viewById(R.id.image);

        static {
            KProperty[] properties = new KProperty[1];
            PropertyReference1Impl imageProperty = new PropertyReference1Impl(GalleryItemModel.Holder.class, "image", "getImage()Landroid/widget/ImageView;", 0);
            properties[0] = imageProperty;
            propertyDelegates = properties;
        }
    }

    @Override
    public final void bind(EpoxyHolder epoxyHolder) {
        Holder holder = (Holder) epoxyHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Index 0 is the only entry, and it is created in Holder's static block.
        KProperty<Object> property = Holder.propertyDelegates[0];
        ImageView view = (ImageView) holder.image.getValue(holder, property);
        RequestManager requestManager = Glide.with(view);
        Uri uri = this.uri;
        requestManager.getClass();
        ((RequestBuilder) requestManager.asDrawable().load(uri).centerCrop()).into(view);
        // The same view is both the clicked view and the target view, so the 500 ms click block
        // applies to the cell itself.
        view.setOnClickListener(new ClickListener(view, view, this));
    }
}
