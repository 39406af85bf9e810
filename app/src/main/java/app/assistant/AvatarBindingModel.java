/*
 * Epoxy base model for a left-side text row: it uses the adapter_left_text_row layout and, on
 * bind, loads a fixed drawable into the holder's avatar view with Glide, cropped to a circle.
 */
package app.assistant;

import android.widget.ImageView;

import cn.jalvatra.android.R;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import kotlin.jvm.internal.Intrinsics;

public abstract class AvatarBindingModel extends EpoxyModelWithHolder<LeftTextHolder> {

    @Override
    public final int getDefaultLayout() {
        return R.layout.adapter_left_text_row;
    }

    @Override
    public final void bind(LeftTextHolder holder) {
        // The avatar view is read through the holder's delegate using PROPERTIES[1], the avatar
        // property reference.
        Intrinsics.checkNotNullParameter(holder, "holder");
        ((RequestBuilder) Glide.with((ImageView) holder.avatar.getValue(holder, LeftTextHolder.PROPERTIES[1]))
                .load(R.drawable.image_sex_woman_selected).circleCrop()).into((ImageView) holder.avatar.getValue(holder, LeftTextHolder.PROPERTIES[1]));
    }
}
