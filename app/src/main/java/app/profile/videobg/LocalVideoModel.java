/*
 * Row model for the local-video picker list. bind fills a LocalVideoViewHolder from info: it loads
 * the thumbnail with Glide, shows the size and duration texts, and puts a throttled
 * LocalVideoClickListener2 on the row that leads to onDetailClick. The holder's views are reached
 * through thumbProperties, whose indices 0, 1 and 2 are thumbnail, size and duration.
 */
package app.profile.videobg;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.list.EpoxyViewHolder;
import cn.jalvatra.android.R;
import cn.jalvatra.android.features.profile.videobg.LocalVideo;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.reflect.KProperty;

public abstract class LocalVideoModel extends EpoxyModelWithHolder<LocalVideoViewHolder> {

    public LocalVideo info;

    public Function0<Unit> onDetailClick;

    @Override
    public final void bind(LocalVideoViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        LocalVideo loc = this.info;
        // With no info, bind sets nothing on the row, not even its click listener.
        if (loc == null) {
            return;
        }
        View item = holder.item;
        // item is set only in LocalVideoViewHolder.bindView. Binding before that throws
        // UninitializedPropertyAccessException.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        item.setOnClickListener(new LocalVideoClickListener2(item, item, this));
        KProperty<Object>[] properties = LocalVideoViewHolder.thumbProperties;
        EpoxyViewHolder.ViewBindingProperty thumbImg = holder.thumbImg$delegate;
        RequestManager requestManager = Glide.with((ImageView) thumbImg.getValue(holder, properties[0]));
        // The thumbnail is loaded from the video's Uri and center-cropped into the image view.
        Uri uri = loc.getUri();
        ((RequestBuilder) requestManager.load(uri).centerCrop())
                .into((ImageView) thumbImg.getValue(holder, properties[0]));
        String sizeTxt = (String) loc.sizeText.getValue();
        ((TextView) holder.sizeTv$delegate.getValue(holder, properties[1])).setText(sizeTxt);
        String durTxt = (String) loc.durationText.getValue();
        ((TextView) holder.durationTv$delegate.getValue(holder, properties[2])).setText(durTxt);
        // The debug log is written only while g_2.a is true.
        if (com.google.gson.internal.g_2.a) {
            Log.v("VIDEO", "display video: " + loc.displayName + " " + sizeTxt + " " + durTxt + " " + loc.getUri());
        }
    }

    @Override
    public final int getDefaultLayout() {
        return R.layout.item_video_select;
    }
}
